package webview

import android.os.Message
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.databinding.ViewWebProgressBinding
import app.navigation.PopUpCreated

/**
 * The chrome client of CoreUtils.setupWebView: shows the page's loading progress on [progress] (when
 * the web view has one) and hands a page's request for a new window to the config's webViewCallback.
 */
class UnitWebChromeClient(
    private val progress: ViewWebProgressBinding?,
    private val options: WebViewConfig,
) : WebChromeClient() {

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        val bar = progress?.root ?: return
        bar.progress = newProgress
        bar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
        val openWindow = options.webViewCallback as? Function4<WebView, Boolean, Boolean, Message, Any?> ?: return false
        return openWindow(view, isDialog, isUserGesture, resultMsg) is PopUpCreated
    }
}
