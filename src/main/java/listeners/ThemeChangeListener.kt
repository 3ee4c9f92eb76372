/*
 * Draws the current window into a bitmap, stores it with a weak reference to the host in
 * ThemeSnapshotHolder's shared state, then starts the snapshot activity with no transition
 * animation.
 */
package listeners

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import com.ixnolor.android.core.application.ui.ThemeChangeSnapshotActivity
import theme.ThemeSnapshotHolder
import java.lang.ref.WeakReference

/**
 * Answers THEME_CHANGE_TRIGGERED: takes a picture of the screen and opens
 * ThemeChangeSnapshotActivity over it, which applies the new theme to the activity.
 */
class ThemeChangeListener(
    private val activity: Activity,
    private val activityRef: WeakReference<out Activity>,
) : (Map<*, *>?) -> Unit {

    override fun invoke(data: Map<*, *>?) {
        // If the weakly held activity is already gone, nothing is stored or started.
        val host = activityRef.get() ?: return
        val root = host.window.decorView
        // Before layout the view has zero size, and createBitmap throws on zero dimensions. In
        // that case no picture is taken, and any bitmap already in the holder stays.
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            ThemeSnapshotHolder.state.bitmap = bitmap
        }
        ThemeSnapshotHolder.state.activityRef = WeakReference(host)
        activity.startActivity(Intent(activity, ThemeChangeSnapshotActivity::class.java))
        activity.overridePendingTransition(0, 0)
    }
}
