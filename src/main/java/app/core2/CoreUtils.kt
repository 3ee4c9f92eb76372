package app.core2

import Tc.I_2
import Tc.J_2
import Ud.E_2
import app.databinding.y0_2
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import fd.f_2
import java.io.File
import rg.d_2
import app.model.q_2
import u2.e_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

object CoreUtils {

    @JvmStatic
    fun setupWebView(
        configurator: J_2,
        webView: WebView,
        options: I_2 = I_2(),
        loadCallback: Function0,
        navigationCallback: Tb.c_2? = null,
        urlCallback: Function1,
        eventCallback: Gc.e_2? = null,
        resourceCallback: Tb.d_2? = null,
    ) {
        // The configurator must be an fd.e_2, otherwise this throws ClassCastException.
        val configuratorImpl = configurator as fd.e_2
        // An existing view tagged "progress" is reused, so repeated setup on the same WebView
        // never adds a second progress bar.
        val progressGroup = webView.findViewWithTag<ViewGroup>("progress")
        var progressBinding: y0_2? = if (progressGroup == null) null else y0_2.b(progressGroup)
        if (options.e && progressBinding == null) {
            // Without an inflater the chrome client gets a null progress binding and no bar is
            // shown.
            val inflater = webView.context.applicationContext.getSystemService("layout_inflater") as? LayoutInflater
            if (inflater != null) {
                val progressView = inflater.inflate(2131558764, webView, false)
                webView.addView(progressView)
                val binding = y0_2.b(progressView)
                // The tag lets the next setup call find this view instead of inflating another.
                binding.a.setTag("progress")
                progressBinding = binding
            }
        }
        webView.webChromeClient = f_2(progressBinding, options, configuratorImpl.d, configuratorImpl.e)

        // Serve bundled assets under the "/assets/" path.
        val handlers = ArrayList<O.b_2>()
        handlers.add(O.b_2("/assets/", H1.a_2(webView.context)))
        val matchers = ArrayList<H1.b_2>()
        for (pair in handlers) {
            matchers.add(H1.b_2(pair.a as String, pair.b as H1.a_2))
        }
        val assetLoader = H1.c_2()
        assetLoader.a_3 = matchers

        val eventWrapper = fd.c_2(eventCallback, 0)
        val loadWrapper = fd.c_2(loadCallback, 1)
        val navigationWrapper = fd.c_2(navigationCallback, 2)
        val resourceWrapper = E_2(resourceCallback, 1)
        webView.webViewClient = fd.a_2(
            configuratorImpl.a,
            configuratorImpl.c,
            assetLoader,
            options,
            urlCallback,
            eventWrapper,
            loadWrapper,
            navigationWrapper,
            resourceWrapper,
        )

        val settings = webView.settings
        settings.javaScriptEnabled = options.c
        settings.loadWithOverviewMode = true
        settings.mediaPlaybackRequiresUserGesture = false
        settings.domStorageEnabled = true
        settings.displayZoomControls = false
        val zoomEnabled = options.g
        settings.setSupportZoom(zoomEnabled)
        // File access stays off, so bundled files reach the page only through the asset loader's
        // "/assets/" path.
        settings.allowFileAccess = false
        settings.useWideViewPort = options.h
        settings.setGeolocationEnabled(false)
        settings.setNeedInitialFocus(false)
        settings.loadsImagesAutomatically = true
        settings.builtInZoomControls = zoomEnabled
        val multipleWindows = options.f
        // Opening windows from script follows the same switch, so popups are either fully allowed
        // or fully blocked.
        settings.setSupportMultipleWindows(multipleWindows)
        settings.javaScriptCanOpenWindowsAutomatically = multipleWindows
        settings.userAgentString = if (options.m) gb.a_2.a.value as String else ""
    }

    @JvmStatic
    fun isExpired(item: q_2): Boolean {
        val now = id.b_2.c()
        val timestamp = item.t()
        var expired = true
        if (timestamp != null) {
            val minutes = item.M()
            // Minutes are multiplied by 60, so now and timestamp are compared in the same
            // seconds-based unit. Timestamp 1000 with 5 minutes stays valid while now <= 1300.
            // Null minutes count as 0, and a null timestamp leaves the item expired.
            if (now <= timestamp + (minutes ?: 0) * 60) {
                expired = false
            }
        }
        return expired
    }
}
