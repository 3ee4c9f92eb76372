package app.webview

import android.net.Uri
import org.koin.java.KoinJavaComponent

/**
 * Hands a new self-contained web screen its address when the screen is created: a web page goes
 * into the web view, anything else to the file viewer.
 */
class UriLoader(private val fragment: SelfContainedWebViewFragment, private val uri: Uri, private val useWebView: Boolean) : () -> Unit {
    override fun invoke() {
        val viewModel = KoinJavaComponent.get<SelfContainedWebViewModel>(SelfContainedWebViewModel::class.java)
        if (useWebView) {
            viewModel.showPage(uri)
        } else {
            viewModel.state.url = uri
            viewModel.state.loadingVisible = false
        }
    }
}
