package app.common

import android.content.Context
import app.attachments.ArticleHtmlRenderer

/** The head of a unit's HTML page: the article styles, the theme's colours and the fonts. */
class HtmlBuilder(private val renderer: ArticleHtmlRenderer, private val context: Context) {

    /** Fonts embedded as data URLs, so the page needs no server for them. */
    val fontSettings: Boolean = true

    fun buildCssStyles(allowZoom: Boolean): String = renderer.styleBlock(false, allowZoom)

    fun buildCssOverrides(): String = renderer.getThemeStyle(context)

    fun buildFontStyles(embedded: Boolean): String = if (embedded) renderer.fontFaceEncodedCss() else renderer.fontFaceRawCss()
}
