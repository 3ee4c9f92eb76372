package app.html

import app.attachments.ArticleHtmlRenderer

object InstructorMapper {

    /** A unit's HTML body as a whole page in the app's article style. */
    @JvmStatic
    fun renderHtml(html: String, renderer: ArticleHtmlRenderer, zoom: Boolean): String = renderer.buildDocument(html, zoom)
}
