/*
 * Spinner whose selection is pinned to the first entry whatever position is asked for. It also
 * tracks whether a click opened it: performClick sets clickPending, and regaining window focus
 * clears it.
 */
package com.ixnolor.android.core.application.legacy.ui.branch_selector

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner
import callbacks.SelectionCallbacks

class BranchSelectorSpinner(
        context: Context,
        attrs: AttributeSet?
) : AppCompatSpinner(context, attrs) {

    private var clickPending = false

    fun setCallbacks(callbacks: SelectionCallbacks) {
        // callbacks are ignored
    }

    override fun setSelection(position: Int) {
        // the first entry is always selected
        super.setSelection(0)
    }

    override fun setSelection(position: Int, animate: Boolean) {
        // the first entry is always selected
        super.setSelection(0, animate)
    }

    override fun performClick(): Boolean {
        clickPending = true
        return super.performClick()
    }

    /**
     * Only regaining focus ends a pending click; losing focus, such as when the dropdown opens,
     * leaves it set.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (clickPending && hasFocus) {
            clickPending = false
        }
    }

}
