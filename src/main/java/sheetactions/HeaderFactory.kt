/*
 * Builds a sheet header that is only a padded black TextView showing the title. It never reports
 * itself expanded, and its binding, state-change and dismiss callbacks do nothing.
 */
package sheetactions

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ixnolor.android.application.R
import com.ixnolor.android.core.application.util.impl.DefaultSheetView
import sheet.SheetHeader

/** A sheet's top with its [title]. */
class HeaderFactory(private val kind: Int, context: Context, title: CharSequence) : SheetHeader {

    private val root: TextView = TextView(context).apply {
        text = title
        setTextColor(ContextCompat.getColor(context, R.color.black))
        val padding = (16 * resources.displayMetrics.density).toInt()
        // The bottom padding is half the rest. At density 3.0 that gives 48 px on three sides and
        // 24 px at the bottom.
        setPadding(padding, padding, padding, padding / 2)
    }

    override fun getView(): View = root

    override fun bindView(sheet: DefaultSheetView) = Unit

    override fun onStateChanged(sheet: DefaultSheetView) = Unit

    override fun isExpanded(): Boolean = false

    override fun onDismiss() = Unit
}
