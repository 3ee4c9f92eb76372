package webview

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.webkit.WebViewAssetLoader

/**
 * The web view client of CoreUtils.setupWebView: serves the bundled assets under "/assets/", tells
 * the page's callbacks when a load starts, becomes visible, finishes or fails, and leaves a link to
 * the config's usePortraitOrientationVideo predicate (true: the page's code handles it, the web view
 * does not load it).
 */
class UnitWebViewClient(
    private val assetLoader: WebViewAssetLoader,
    private val options: WebViewConfig,
    private val errorCallback: Function1<Any?, *>,
    private val commitCallback: Function1<String?, *>?,
    private val loadCallback: Function0<*>,
    private val navigationCallback: Function1<String?, *>?,
    private val resourceCallback: Function1<String?, *>?,
) : WebViewClient() {

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? =
        assetLoader.shouldInterceptRequest(request.url)

    @Suppress("UNCHECKED_CAST")
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val overrides = options.usePortraitOrientationVideo as? Function3<WebView, String, Any?, Any?> ?: return false
        return overrides(view, request.url.toString(), request) == true
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        navigationCallback?.invoke(url)
    }

    override fun onPageCommitVisible(view: WebView, url: String?) {
        commitCallback?.invoke(url)
    }

    override fun onPageFinished(view: WebView, url: String?) {
        loadCallback.invoke()
    }

    override fun onLoadResource(view: WebView, url: String?) {
        resourceCallback?.invoke(url)
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        if (request.isForMainFrame) errorCallback.invoke(auth.AuthState(error))
    }
}
