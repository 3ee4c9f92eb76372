/*
 * Shows either a WebView held in the view model's state or a child file-viewer fragment, and
 * switches between them by visibility. A URL load runs only while the fragment is resumed.
 * Otherwise loadUrl sets pendingLoad, and onResume loads the state's URL later. The WebView is
 * detached in onPause and reattached in onResume or onActivityCreated. Events from the relay
 * become view-model actions, are processed on the io scheduler, and each result sets the visible
 * layout on the main thread.
 */
package app.webview

import android.os.Bundle
import android.view.View
import app.base.BaseFragment
import com.ixnolor.android.application.R
import databinding.FragmentSelfContainedWebviewBinding
import events.EventRelay
import app.ui.fileviewer.UnifiedFileViewerFragment
import app.ui.fileviewer.newInstance
import io.reactivex.rxjava3.kotlin.addTo
import org.koin.android.ext.android.inject
import app.database.migrations.DatabaseMigrations.parseRequest
import webview.WebViewUtil as Router
import schedulers.SchedulerProvider
import streams.asEventStream
import threading.Processors
import viewbinding.viewBinding
import views.removeFromParent

class SelfContainedWebViewFragment : BaseFragment(R.layout.fragment_self_contained_webview) {
    private val binding by viewBinding(FragmentSelfContainedWebviewBinding::bind)
    private val viewModelLazy: Lazy<SelfContainedWebViewModel> = inject()
    private val webViewLoaderLazy: Lazy<Router> = inject()
    private val contextHolder = EventRelay()
    private val fragmentTagLazy = lazy { UnifiedFileViewerFragment::class.java.simpleName }
    private val viewModel: SelfContainedWebViewModel by viewModelLazy
    var uriLoader: UriLoader?
        get() = argumentsSetup as? UriLoader
        set(value) { argumentsSetup = value }
    /**
     * Returns false after stepping back through the WebView's history. It returns true once it has
     * handed the press to the base class, which also happens when no WebView exists.
     */
    override fun onBackPressed(): Boolean {
        val webView = viewModel.state.webView
        return if (webView != null) {
            if (webView.canGoBack()) {
                webView.goBack()
                false
            } else {
                super.onBackPressed()
                true
            }
        } else {
            super.onBackPressed()
            true
        }
    }

    private fun attachWebView() {
        val webView = viewModel.state.webView ?: return
        val overriddenContext = activity
        // The shared context wrapper is pointed at the current activity while one is attached, and
        // falls back to the view model's base context otherwise.
        viewModel.state.contextWrapper.baseContext = overriddenContext ?: viewModel.baseContext
        webViewLoaderLazy.value.attach(webView, binding.webViewContainer, null)
    }

    override fun onResume() {
        super.onResume()
        // Puts back the WebView that onPause detached, when the web layout is the one in use.
        if (viewModel.state.loadingVisible == true && viewModel.state.webView?.parent == null) {
            attachWebView()
        }
        if (viewModel.state.pendingLoad) {
            viewModel.state.url?.toString()?.let {
                loadUrl(it)
            }
        }
    }

    private fun loadUrl(url: String) {
        // Only the flag is kept, not this string. onResume reloads from state.url, so whatever URL
        // the state holds at that point is the one loaded.
        if (!isResumed) {
            viewModel.state.pendingLoad = true
            return
        }

        viewModel.state.pendingLoad = false
        // pendingLoad is already cleared here, so a URL that parseRequest rejects is dropped and
        // is not retried on resume.
        val urlParameters = parseRequest(url, "") ?: return
        setLoadingVisible(true)
        val fragment = UnifiedFileViewerFragment.newInstance(urlParameters)
        val transaction = childFragmentManager.beginTransaction().apply {
            // Replacing under a fixed tag means each new load swaps out the previous viewer
            // instead of stacking another one.
            replace(binding.fileViewerContainer.id, fragment, fragmentTagLazy.value)
            setReorderingAllowed(true)
        }
        try {
            transaction.commit()
        } catch (e: Throwable) {
            // A failed commit leaves the current content in place.
        }
    }

    /**
     * True shows the file viewer and hides the web layout, and false does the reverse. The
     * progress bar is hidden in both cases.
     */
    private fun setLoadingVisible(visible: Boolean) {
        binding.fileViewerContainer.visibility = if (visible) View.VISIBLE else View.GONE
        binding.webViewLayout.visibility = if (visible) View.GONE else View.VISIBLE
        binding.progressBar.visibility = View.GONE
    }

    override fun onPause() {
        super.onPause()
        viewModel.state.webView?.removeFromParent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.progressBar.visibility = View.VISIBLE
        binding.backButton.setOnClickListener { requireActivity().onBackPressed() }

        // Emitted once in place of an error, after which the stream ends and no later events reach
        // the layout.
        val initialEvent = ResultState(null, false)

        contextHolder.asEventStream().events
            .map { viewModel.toAction(it) }
            .observeOn(viewModel.schedulers.io())
            .flatMapSingle { viewModel.process(it) }
            .observeOn(SchedulerProvider.mainThread())
            .onErrorReturnItem(initialEvent)
            .replay(1)
            .refCount()
            .subscribe { setLoadingVisible(it.isLoading) }
            .addTo(compositeDisposable)
        // The initial load is posted rather than run inline. If the fragment is not resumed when
        // it runs, loadUrl turns it into a pending load.
        Processors.post {
            viewModel.state.url?.toString()?.let(::loadUrl)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A null flag leaves the layout untouched. True reattaches the WebView and then passes
        // false, which shows the web layout.
        viewModel.state.loadingVisible?.let {
            if (it) attachWebView()
            setLoadingVisible(!it)
        }
    }

    companion object
}
