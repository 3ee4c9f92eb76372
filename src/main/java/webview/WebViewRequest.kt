package webview

/** A page a web view is asked to open, with what is known of it. */
class WebViewRequest(@JvmField val info: Info) {

    /** The page's address; whether to ask the server if it is HTML, and the answer. */
    class Info(@JvmField val url: String?, @JvmField val checkContentType: Boolean) {
        @JvmField
        var isHtml: Boolean = true
    }
}

/** A page's address once checked (null when it is no valid URL), and whether it is HTML. */
data class ResolvedUrl(val url: String?, val isHtml: Boolean)
