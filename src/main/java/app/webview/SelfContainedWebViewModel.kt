package app.webview

import android.content.Context
import android.content.MutableContextWrapper
import android.net.Uri
import android.webkit.WebView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import schedulers.SchedulerProvider

/**
 * The self-contained web screen's state, which outlives its views: the web view (made on the
 * application context, and moved to the current activity while shown) and the address of the file.
 */
class SelfContainedWebViewModel(val baseContext: Context, val schedulers: SchedulerProvider) {

    class State(context: Context) {
        val contextWrapper = MutableContextWrapper(context)
        var webView: WebView? = null
        var url: Uri? = null
        var pendingLoad = false
        /** True when the web view is shown, false for the file viewer, null before either. */
        var loadingVisible: Boolean? = null
    }

    val state = State(baseContext)

    /** An address to show in the web view, from an event the screen receives. */
    fun toAction(event: Any): Uri = Uri.parse(event.toString())

    /** Loads [uri] in the web view (on the main thread, where web views live). */
    fun process(uri: Uri): Single<ResultState> =
        Single.fromCallable { showPage(uri) }.subscribeOn(AndroidSchedulers.mainThread())

    /** Loads [uri] in the web view, which is made on first use; the screen then shows the web view. */
    fun showPage(uri: Uri): ResultState {
        val webView = state.webView ?: WebView(state.contextWrapper).also {
            it.settings.javaScriptEnabled = true
            state.webView = it
        }
        webView.loadUrl(uri.toString())
        state.loadingVisible = true
        return ResultState(null, false)
    }
}
