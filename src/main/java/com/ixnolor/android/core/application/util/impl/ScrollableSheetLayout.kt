package com.ixnolor.android.core.application.util.impl

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

/**
 * The card of a [DefaultSheetView]. While frozen (during the slide-in) it lays out no more; the
 * layout it missed runs when it is unfrozen.
 */
class ScrollableSheetLayout
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var freezeLayout = false

    private var layoutMissed = false

    fun setFreezeLayout(freeze: Boolean) {
        freezeLayout = freeze
        if (!freeze && layoutMissed) {
            layoutMissed = false
            requestLayout()
        }
    }

    /** Keeps the content [margin] pixels below the top, clear of the close button. */
    fun setCloseButtonMargin(margin: Float) {
        for (i in 0 until childCount) {
            val child = getChildAt(i) as? LinearLayout ?: continue
            (child.layoutParams as ViewGroup.MarginLayoutParams).topMargin = margin.toInt()
            child.requestLayout()
        }
    }

    override fun requestLayout() {
        if (freezeLayout) {
            layoutMissed = true
            return
        }
        super.requestLayout()
    }
}
