package app.util

import androidx.core.text.HtmlCompat

/** HTML as the plain text it shows. */
fun htmlToText(html: String): String = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim()
