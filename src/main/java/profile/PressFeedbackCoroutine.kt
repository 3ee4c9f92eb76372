/*
 * Waits config.longPressTimeout, then shrinks the pressed view to 92% on both axes and stops touch
 * interception one level above parentView. invoke runs invokeSuspend on the given continuation, so
 * while the delay is pending it may return the suspended marker instead of a result.
 */
package profile

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The press job PressScaleListener launches on the view's lifecycle scope ([completion] is unused). */
internal class PressFeedbackCoroutine(
    private val config: PressScaleListener,
    private val pressedView: View,
    private val parentView: View,
    completion: Continuation<Unit>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    suspend fun invokeSuspend() {
        delay(config.longPressTimeout)
        pressedView.scaleX = 0.92f
        pressedView.scaleY = 0.92f
        // This goes through parentView.parent, so the request targets parentView's own parent and
        // not parentView itself.
        parentView.parent.requestDisallowInterceptTouchEvent(true)
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        ::invokeSuspend.startCoroutineUninterceptedOrReturn(continuation)
}
