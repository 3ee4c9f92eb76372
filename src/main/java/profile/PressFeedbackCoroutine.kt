package profile

import android.view.View
import kotlinx.coroutines.delay

internal class PressFeedbackCoroutine(
    private val config: PressScaleListener,
    private val pressedView: View,
    private val parentView: View
) {
    /**
     * Scales to 92% only after longPressTimeout; cancelling during the delay leaves the view's
     * scale unchanged.
     */
    suspend fun invokeSuspend() {
        delay(config.longPressTimeout)
        pressedView.scaleX = 0.92f
        pressedView.scaleY = 0.92f
        parentView.parent.requestDisallowInterceptTouchEvent(true)
    }
}
