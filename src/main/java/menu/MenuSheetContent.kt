package menu

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ixnolor.android.core.application.R
import com.ixnolor.android.core.application.util.impl.DefaultSheetView
import sheet.SheetView
import ui.sheet.SheetItem
import ui.sheet.SheetItemGroup

/**
 * A sheet's menu: one row a [SheetItem], in the order given, with a line between a [SheetItemGroup]
 * and what follows; a null entry or a group's null item shows nothing. Tapping a row runs its action.
 * A row with a badge shows a dot after its title, and a selectable row is drawn bold.
 */
class MenuSheetContent(context: Context, entries: List<Any?>) : SheetView {

    private val density = context.resources.displayMetrics.density

    private val view = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        // The course details' sheet itself is transparent: the rows carry the screen's background
        setBackgroundColor(ContextCompat.getColor(context, R.color.background))
        entries.forEachIndexed { index, entry ->
            when (entry) {
                is SheetItem -> addView(row(context, entry))
                is SheetItemGroup -> {
                    entry.items.filterNotNull().forEach { addView(row(context, it)) }
                    if (index < entries.size - 1) addView(divider(context))
                }
            }
        }
    }

    private fun row(context: Context, item: SheetItem): View = TextView(context).apply {
        text = item.title
        textSize = 16f
        gravity = Gravity.CENTER_VERTICAL
        minHeight = (48 * density).toInt()
        val padding = (16 * density).toInt()
        setPadding(padding, 0, padding, 0)
        if (item.selectable) setTypeface(typeface, Typeface.BOLD)
        if (item.showBadge) {
            val size = (8 * density).toInt()
            setCompoundDrawablesRelative(null, null, GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(0xFFE53935.toInt())
                setBounds(0, 0, size, size)
            }, null)
            compoundDrawablePadding = size
        }
        setOnClickListener { item.action?.invoke() }
    }

    private fun divider(context: Context): View = View(context).apply {
        setBackgroundColor(0x1F000000)
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, density.toInt().coerceAtLeast(1))
    }

    override fun getView(): View = view

    override fun bindView(sheet: DefaultSheetView) = Unit

    override fun onStateChanged(sheet: DefaultSheetView) = Unit
}
