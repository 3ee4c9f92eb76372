/*
 * Sets up a WebView for unit content and checks whether an instructor-led session has ended.
 * setupWebView reuses or inflates a progress view and passes it to the chrome client. It then
 * hands an asset loader and the caller's callbacks to the web view client, and applies settings
 * read from WebViewConfig. isExpired compares the clock's current seconds with the session's start
 * plus its duration. The other helpers only inspect a unit's layouts list.
 */
package app.core

import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.util.Pair
import androidx.webkit.WebViewAssetLoader
import app.R
import app.databinding.ViewWebProgressBinding
import app.model.IltSession
import app.model.IltSessionDetails
import app.model.UnitPresentation
import app.useragent.UserAgentProvider
import common.Clock
import webview.UnitWebChromeClient
import webview.UnitWebViewClient
import webview.WebViewConfig
import webview.WebViewUtil

object CoreUtils {

    @JvmStatic
    fun setupWebView(
        configurator: WebViewUtil,
        webView: WebView,
        options: WebViewConfig = WebViewConfig(),
        loadCallback: Function0<*>,
        navigationCallback: Function1<String?, *>? = null,
        urlCallback: Function1<Any?, *>,
        eventCallback: Function1<String?, *>? = null,
        resourceCallback: Function1<String?, *>? = null,
    ) {
        // Looking the progress view up by tag first means a repeat setup on the same WebView
        // reuses it instead of adding a second one.
        val progressGroup = webView.findViewWithTag<ViewGroup>("progress")
        var progressBinding: ViewWebProgressBinding? = if (progressGroup == null) null else ViewWebProgressBinding.bind(progressGroup)
        // A view is inflated only for isOpenUrl. If no inflater is available, the binding stays
        // null and the chrome client receives null.
        if (options.isOpenUrl && progressBinding == null) {
            val inflater = webView.context.applicationContext.getSystemService("layout_inflater") as? LayoutInflater
            if (inflater != null) {
                val progressView = inflater.inflate(R.layout.view_web_progress, webView, false)
                webView.addView(progressView)
                val binding = ViewWebProgressBinding.bind(progressView)
                // This tag is what lets the lookup above find the view on a later call.
                binding.root.setTag("progress")
                progressBinding = binding
            }
        }
        webView.webChromeClient = UnitWebChromeClient(progressBinding, options)

        // Serve bundled assets under the "/assets/" path.
        val handlers = ArrayList<Pair<String, WebViewAssetLoader.PathHandler>>()
        handlers.add(Pair("/assets/", WebViewAssetLoader.AssetsPathHandler(webView.context)))
        // The builder gets only the single "/assets/" handler; the built loader goes to the web
        // view client.
        val assetLoader = WebViewAssetLoader.Builder()
        for (pair in handlers) {
            assetLoader.addPathHandler(pair.first as String, pair.second as WebViewAssetLoader.PathHandler)
        }

        webView.webViewClient = UnitWebViewClient(
            assetLoader.build(),
            options,
            urlCallback,
            eventCallback,
            loadCallback,
            navigationCallback,
            resourceCallback,
        )

        val settings = webView.settings
        settings.javaScriptEnabled = options.javaScriptEnabled
        settings.loadWithOverviewMode = true
        settings.mediaPlaybackRequiresUserGesture = false
        settings.domStorageEnabled = true
        settings.displayZoomControls = false
        // Desktop mode turns on zoom support, built-in zoom controls and a wide viewport together.
        val zoomEnabled = options.isDesktopMode
        settings.setSupportZoom(zoomEnabled)
        settings.allowFileAccess = false
        settings.useWideViewPort = options.isDesktopMode
        settings.setGeolocationEnabled(false)
        settings.setNeedInitialFocus(false)
        settings.loadsImagesAutomatically = true
        settings.builtInZoomControls = zoomEnabled
        // Multiple-window support and script-opened windows are always switched on or off
        // together.
        val multipleWindows = options.isMultiWindow
        settings.setSupportMultipleWindows(multipleWindows)
        settings.javaScriptCanOpenWindowsAutomatically = multipleWindows
        settings.userAgentString = if (options.isMobileWebsiteName) UserAgentProvider.userAgent.value else ""
    }

    @JvmStatic
    fun isExpired(item: IltSessionDetails): Boolean {
        val now = Clock.nowSeconds()
        val timestamp = item.startTime
        // A session with no start time always counts as expired.
        var expired = true
        if (timestamp != null) {
            val minutes = item.durationMinutes
            // With start 1000 and 30 minutes, the session ends at 1000 + 1800 = 2800, so a now of
            // 2800 is still live. A null duration counts as 0, so expiry comes right after the
            // start.
            if (now <= timestamp + (minutes ?: 0) * 60) {
                expired = false
            }
        }
        return expired
    }

    /** Whether the instructor-led unit lists any session. */
    @JvmStatic
    fun hasPrimaryChild(unit: UnitPresentation): Boolean = !unit.layouts.isNullOrEmpty()

    /** The session the learner registered for (its schedule marked), if any. */
    @JvmStatic
    fun findSelectedChild(unit: UnitPresentation): IltSession? =
        unit.layouts?.filterIsInstance<IltSession>()?.firstOrNull { it.schedule?.isRecurring == true }
}
