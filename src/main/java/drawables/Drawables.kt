package drawables

import android.graphics.drawable.Drawable

/** Lets go of the view this drawable was drawn in, so a detached view is not kept alive. */
fun Drawable.release() {
    callback = null
}
