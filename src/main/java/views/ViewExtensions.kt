package views

import android.view.View
import android.view.ViewGroup

/** Takes the view out of its parent; nothing happens when it has none. */
fun View.removeFromParent() {
    (parent as? ViewGroup)?.removeView(this)
}
