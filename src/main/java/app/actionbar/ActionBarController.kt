package app.actionbar

import android.view.View
import androidx.appcompat.app.ActionBar

/** Swaps the activity's action bar between its own title and a screen's custom view, and back. */
class ActionBarController(private val actionBar: ActionBar) {

    fun showCustomView(view: View) {
        (view.parent as? android.view.ViewGroup)?.removeView(view)
        actionBar.setDisplayShowTitleEnabled(false)
        actionBar.setDisplayShowCustomEnabled(true)
        actionBar.customView = view
    }

    fun restore() {
        actionBar.setDisplayShowCustomEnabled(false)
        actionBar.setDisplayShowTitleEnabled(true)
    }
}
