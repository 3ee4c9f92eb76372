package app.ui.helpers

import android.view.View
import android.view.ViewTreeObserver

/** Runs [action] once, as soon as the view is laid out and shown (at once when it already is). */
fun View.awaitVisible(action: () -> Unit) {
    if (isShown && isLaidOut) return action()
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (!isShown) return
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            action()
        }
    })
}
