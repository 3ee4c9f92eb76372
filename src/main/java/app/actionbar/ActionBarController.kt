package app.actionbar

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.ActionBar
import app.ui.events.UnitActionBar

/**
 * Swaps the activity's action bar between its own title and a screen's custom view, and back. Where
 * the activity has none (MainActivity), a unit page's custom view takes the unit screen's
 * alternative bottom toolbar instead.
 */
class ActionBarController(private val actionBar: ActionBar?, private val unitBar: UnitActionBar? = null) {

    fun showCustomView(view: View) {
        (view.parent as? android.view.ViewGroup)?.removeView(view)
        if (actionBar == null) {
            unitBar?.bindingRef?.get()?.containerAlternativeBottomToolbar?.run {
                removeAllViews()
                addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
                visibility = View.VISIBLE
            }
            return
        }
        actionBar.setDisplayShowTitleEnabled(false)
        actionBar.setDisplayShowCustomEnabled(true)
        actionBar.customView = view
    }

    fun restore() {
        if (actionBar == null) return unitBar?.hideAlternativeToolbar() ?: Unit
        actionBar.setDisplayShowCustomEnabled(false)
        actionBar.setDisplayShowTitleEnabled(true)
    }
}
