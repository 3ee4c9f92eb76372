package html

import android.text.Html
import android.text.Spanned
import androidx.core.text.HtmlCompat

/** Parses HTML into styled text, images through [imageGetter] when one is given. */
object HtmlParser {
    @JvmStatic
    fun fromHtml(html: String, imageGetter: Html.ImageGetter?): Spanned =
        HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY, imageGetter, null)
}
