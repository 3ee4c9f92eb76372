/*
 * Shows an HTML string as styled text in a sheet, parsing it once when built; the same TextView is
 * returned each time, and binding or state changes leave it untouched.
 */
package app.html

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.ixnolor.android.core.application.util.impl.DefaultSheetView
import sheet.SheetView

/** A sheet's content showing [html] as formatted text. */
class HtmlSheetContent(private val html: String, context: Context) : SheetView {

    private val view = TextView(context).apply {
        text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
        // Without this movement method, links render but do not respond to taps.
        movementMethod = LinkMovementMethod.getInstance()
    }

    override fun getView(): View = view

    override fun bindView(sheet: DefaultSheetView) {}

    override fun onStateChanged(sheet: DefaultSheetView) {}
}
