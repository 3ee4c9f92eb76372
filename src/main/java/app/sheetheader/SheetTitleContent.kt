/*
 * Builds a sheet header as a vertical layout holding an optional small centered handle bar and an
 * optional full-width divider line, both in the divider color. Its sheet callbacks do nothing, and
 * it never reports itself as expanded.
 */
package app.sheetheader

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.ixnolor.android.application.R
import com.ixnolor.android.core.application.util.impl.DefaultSheetView
import sheet.SheetHeader

/** A sheet's top: a handle when the sheet can be dragged, and a divider under it. */
class SheetTitleContent(context: Context, isDraggable: Boolean, showDivider: Boolean) : SheetHeader {

    private val root = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        // Sizes are given in dp and multiplied by the screen density. For example, at density 2
        // the handle is 64 by 8 pixels, with 16-pixel margins above and below.
        val density = resources.displayMetrics.density
        if (isDraggable) {
            addView(View(context).apply {
                setBackgroundColor(ContextCompat.getColor(context, R.color.divider))
            }, LinearLayout.LayoutParams((32 * density).toInt(), (4 * density).toInt()).apply {
                gravity = android.view.Gravity.CENTER_HORIZONTAL
                setMargins(0, (8 * density).toInt(), 0, (8 * density).toInt())
            })
        }
        if (showDivider) {
            addView(View(context).apply {
                setBackgroundColor(ContextCompat.getColor(context, R.color.divider))
            }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, density.toInt().coerceAtLeast(1)))
        }
    }

    override fun getView(): View = root

    override fun bindView(sheet: DefaultSheetView) = Unit

    override fun onStateChanged(sheet: DefaultSheetView) = Unit

    override fun isExpanded(): Boolean = false

    override fun onDismiss() = Unit
}
