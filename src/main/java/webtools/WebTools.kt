package webtools

import android.webkit.WebView
import app.core.CoreUtils
import web.WebViewArguments
import webview.WebViewConfig
import webview.WebViewUtil

/** Sets [webView] up as [arguments] say, with the page's commit, failure and finish told to the callbacks. */
fun WebViewUtil.setupWebView(
    webView: WebView,
    arguments: WebViewArguments,
    onPageCommitVisible: () -> Unit,
    onPageDidFailAction: () -> Unit,
    onPageFinishedLoading: (WebView, String?) -> Unit,
) {
    CoreUtils.setupWebView(
        this,
        webView,
        WebViewConfig(isMultiWindow = arguments.handleTargetBlankLinksInWebView, isOpenUrl = arguments.showProgressBar),
        { onPageFinishedLoading(webView, webView.url) },
        null,
        { onPageDidFailAction() },
        { onPageCommitVisible() },
        null,
    )
}
