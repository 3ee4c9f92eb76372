package webview

/** How a unit page's web view is set up (see CoreUtils.setupWebView). */
data class WebViewConfig @JvmOverloads constructor(
    val isMultiWindow: Boolean = false,
    val isDesktopMode: Boolean = false,
    val useChromeClientForHttps: Boolean = false,
    val useNestedScroll: Boolean = false,
    val isOpenUrl: Boolean = false,
    val isMobileWebsiteName: Boolean = true,
    /** Opens a window the page asks for (pop-ups), where multiple windows are on. */
    val webViewCallback: Function<*>? = null,
    val overrideForMobileLabels: Boolean = false,
    /** (web view, URL, request) → true when the page's code handles a link itself and the web view does not load it. */
    val usePortraitOrientationVideo: Any? = null,
    val enableSwipeRefresh: Boolean = false,
    val enableFullScreenPlayback: Boolean = false,
    val javaScriptEnabled: Boolean = true,
)
