package theme

import android.app.Activity
import android.graphics.Bitmap
import java.lang.ref.WeakReference

/**
 * The picture of the screen taken when the theme changes: ThemeChangeSnapshotActivity shows it
 * while MainActivity is re-created in the new theme, which shows it too and fades it out.
 */
object ThemeSnapshotHolder {

    @JvmField
    val state = State()

    class State {
        @JvmField var bitmap: Bitmap? = null
        @JvmField var activityRef: WeakReference<Activity> = WeakReference(null)
        /** Closes the snapshot activity once the new theme is shown. */
        @JvmField var onDismiss: (() -> Unit)? = null
    }
}
