/*
 * Connects a WebView to the SSO login flow. setupWebView stores the screen's callbacks, turns on
 * JavaScript, DOM storage and cookies, and installs this client. Every navigation and page start
 * is checked by handleResult. When the address carries token and username, or error, the result
 * goes to the view model and the navigation is stopped. Only main-frame failures are reported,
 * through the screen's error callback, or to the view model when no callback is set. HTTP
 * authentication handlers are kept here and in the view model's saved state before they are passed
 * to the screen.
 */
package app.sso

import android.graphics.Bitmap
import android.net.Uri
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.core.bridge.CloseEvent
import app.core.bridge.ContentEvent
import app.core.bridge.DownloadRequest
import com.ixnolor.android.core.domain.entities.server.LoginSSOError
import sso.SsoLoginFailure
import sso.SsoLoginSuccess
import sso.SsoLoginViewModel

/**
 * The SSO web view's client. It reports loading and errors to the screen showing the WebView (or,
 * with no screen, to the view model), hands an HTTP authentication request to the screen's sheet,
 * and catches the school's final redirect: `token` and `username` in the address sign in,
 * `error` (one of [LoginSSOError]) fails.
 */
class WebClient(private val viewModel: SsoLoginViewModel) : WebViewClient() {

    /** The pending HTTP authentication request of the page. */
    @JvmField
    var loadUrlCallback: HttpAuthHandler? = null

    /**
     * These stay null until setupWebView runs. Until then, page start and finish go unreported,
     * and report falls back to the view model.
     */
    private var config: SsoWebConfig? = null
    private var pageStarted: (() -> Unit)? = null
    private var pageFinished: (() -> Unit)? = null
    private var pageError: ((DownloadRequest) -> Unit)? = null
    private var httpAuthRequest: ((HttpAuthHandler) -> Unit)? = null

    fun setupWebView(
        webView: WebView,
        requireConfig: SsoWebConfig,
        onPageStarted: () -> Unit,
        onPageFinished: () -> Unit,
        onPageError: (DownloadRequest) -> Unit,
        onHttpAuthRequest: (HttpAuthHandler) -> Unit,
    ) {
        // This must run before the WebView loads the SSO page. Otherwise no callbacks are set and
        // this client is not yet installed on the view.
        config = requireConfig
        pageStarted = onPageStarted
        pageFinished = onPageFinished
        pageError = onPageError
        httpAuthRequest = onHttpAuthRequest
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        CookieManager.getInstance().setAcceptCookie(true)
        webView.webViewClient = this
    }

    fun attachToParent(webView: WebView, parent: ViewGroup, params: ViewGroup.LayoutParams?) {
        (webView.parent as? ViewGroup)?.removeView(webView)
        parent.addView(
            webView,
            params ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
        )
    }

    /**
     * Returning true stops the WebView from loading the final redirect, so the school's result
     * page is never shown.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        handleResult(request.url.toString())

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        // A null address is reported as a normal start. The start of a final redirect is not
        // reported.
        if (url == null || !handleResult(url)) pageStarted?.invoke()
    }

    override fun onPageFinished(view: WebView, url: String?) {
        pageFinished?.invoke()
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        // Errors from subresources and frames are ignored, so a failing image or script does not
        // replace the page with the error view.
        if (!request.isForMainFrame) return
        val code = error.errorCode
        // Host lookup, connection and timeout failures become CloseEvent, which MessageFactory
        // shows as no connection. Any other code, such as a TLS failure, keeps its code and
        // description.
        report(
            if (code == ERROR_HOST_LOOKUP || code == ERROR_CONNECT || code == ERROR_TIMEOUT) CloseEvent
            else ContentEvent(code, error.description?.toString()),
        )
    }

    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
        // For example, a 404 on the page becomes ContentEvent(404, "Not Found").
        if (request.isForMainFrame) report(ContentEvent(errorResponse.statusCode, errorResponse.reasonPhrase))
    }

    override fun onReceivedHttpAuthRequest(view: WebView, handler: HttpAuthHandler, host: String?, realm: String?) {
        loadUrlCallback = handler
        // The handler is also kept in the saved state, so it outlives the rebuild of the screen's
        // views.
        viewModel.savedState.handler = handler
        httpAuthRequest?.invoke(handler)
    }

    private fun report(error: DownloadRequest) {
        // A set callback returns Unit, which is non-null, so the view model gets the error only
        // when no callback is set.
        pageError?.invoke(error) ?: viewModel.onPageError(error)
    }

    /** Ends the screen when [url] is the school's final redirect; true when it was. */
    private fun handleResult(url: String): Boolean {
        val uri = Uri.parse(url)
        // Opaque addresses such as mailto: have no query, and asking them for parameters throws.
        if (uri.isOpaque) return false
        val token = uri.getQueryParameter("token")
        val username = uri.getQueryParameter("username")
        val error = uri.getQueryParameter("error")
        when {
            // The success check comes first. For example, ?token=abc&username=jo gives
            // "abc/username/jo" even if error is also present.
            !token.isNullOrEmpty() && !username.isNullOrEmpty() ->
                viewModel.onResult(SsoLoginSuccess("$token/username/$username"))
            !error.isNullOrEmpty() ->
                viewModel.onResult(SsoLoginFailure(LoginSSOError.values().firstOrNull { it.name == error } ?: LoginSSOError.unknown))
            else -> return false
        }
        return true
    }
}
