/*
 * Shows a view, or hides it while it keeps its layout space.
 */
package extensions

import android.view.View

fun View.toVisible() {
    visibility = View.VISIBLE
}

fun View.toInvisible() {
    visibility = View.INVISIBLE
}
