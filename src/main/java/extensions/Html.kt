package extensions

import app.core.bridge.InstabugUtils

/** Plain question text as HTML: its line breaks kept as `<br/>`. */
fun String.formatHtml(): String = with(InstabugUtils) { this@formatHtml.convertNewlinesToBr() }
