package viewutils

import android.view.View
import android.view.ViewGroup

/** The view's top and bottom margins together (0 without margin layout params). */
fun View.verticalMargins(): Int =
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.topMargin + it.bottomMargin } ?: 0
