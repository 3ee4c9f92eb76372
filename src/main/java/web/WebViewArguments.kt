package web

/** How a question's web view is set up: with a progress bar, and whether links opening a new window open in it. */
class WebViewArguments(
    @JvmField val showProgressBar: Boolean = false,
    @JvmField val handleTargetBlankLinksInWebView: Boolean = false,
)
