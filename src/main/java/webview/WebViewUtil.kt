package webview

import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout

/**
 * The web views of the unit pages outlive their fragments (they belong to the pages' view models):
 * this puts one into a page's container, takes it out again, and lets it go for good.
 */
class WebViewUtil : services.Router {

    fun attach(webView: WebView, container: ViewGroup, layoutParams: ViewGroup.LayoutParams?) {
        detach(webView)
        container.addView(
            webView,
            layoutParams ?: FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
        )
    }

    fun attachWebView(webView: WebView, container: android.view.View, layoutParams: ViewGroup.LayoutParams?) = attach(webView, container as ViewGroup, layoutParams)

    fun detach(webView: WebView) {
        (webView.parent as? ViewGroup)?.removeView(webView)
    }

    fun release(webView: WebView) {
        detach(webView)
        webView.stopLoading()
        webView.destroy()
    }
}
