package insets

import android.app.Activity
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import java.lang.ref.WeakReference

/**
 * Runs once before the first frame: hides the system bars when [hidden], else shows them, and asks
 * for the insets again so the screens are padded by what the bars take.
 */
class SystemBarsPreDrawAction(
    private val rootView: View,
    private val activityRef: WeakReference<out Activity>,
    private val hidden: Boolean,
) : Runnable {

    override fun run() {
        val activity = activityRef.get() ?: return
        val controller = WindowInsetsControllerCompat(activity.window, rootView)
        if (hidden) {
            controller.hide(WindowInsetsCompat.Type.systemBars())
        } else {
            controller.show(WindowInsetsCompat.Type.systemBars())
        }
        ViewCompat.requestApplyInsets(rootView)
    }
}
