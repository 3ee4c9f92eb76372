package textformat

import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment

/** HTML text shown in a page's text views. */
object HtmlText {

    @JvmStatic
    fun setHtml(fragment: Fragment, view: TextView, html: String) {
        view.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}
