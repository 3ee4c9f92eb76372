package markup

import androidx.core.text.HtmlCompat

/** A message from the server as plain text: its markup dropped, its ends trimmed. */
object TextSanitizer {

    @JvmStatic
    fun sanitize(text: String): String = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim()
}
