package ixtador

import app.attachments.ArticleHtmlRenderer
import app.binding.viewBinding
import app.common.Router
import app.common.WebViewConfig
import io.reactivex.rxjava3.subjects.PublishSubject
import app.html.InstructorMapper
import app.rx.toErrorResult
import app.threads.runOnMainThread
import app.util4.ViewUtilsBase
import app.webview.setupWebView
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.FragmentIxtaDorBinding
import com.ixnolor.android.core.application.ui.units.types.base.AbstractUnitFragment
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import org.koin.android.ext.android.inject
import java.lang.ref.WeakReference
import java.net.URL

open class IxtaDorFragment: AbstractUnitFragment(R.layout.fragment_unit_empty) {

    private val binding by viewBinding(FragmentIxtaDorBinding::bind)
    private val viewModel: IxtaDorViewModel by inject()
    private val settings: ArticleHtmlRenderer by inject()
    private val webViewHelper: Router by inject()
    private val clientHolder: ClientHolder by inject()
    private val disposables = PublishSubject.create<Any>()

    final override fun getViewModel(): IxtaDorViewModel = viewModel
    companion object



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a page nothing is rendered and the unit is never marked completed.
        val unitModel = viewModel.webState.page ?: return

        // Built for every unit but subscribed only when the unit has no URL. Each emission marks
        // the model completed before markAsLoaded runs.
        val unitIsDisplayed = disposables.toErrorResult()
                .doOnNext { unitModel.isCompleted = true }
                .flatMap(getViewModel()::markAsLoaded)

        unitModel.url?.let { url ->
            if (viewModel.webState.loadedUrl == null) {
                // A missing html body renders as an empty document.
                val renderedHtml = InstructorMapper.renderHtml(
                    unitModel.html ?: "",
                    settings,
                    false
                )
                // Relative links and assets in the HTML resolve against the unit's own URL.
                val baseUrl = url.toString()
                viewModel.webState.webView?.let {
                    configureWebView(it)
                    it.loadDataWithBaseURL(
                        baseUrl,
                        renderedHtml,
                        "text/html",
                        "UTF-8",
                        null
                    )
                }
                // Marks the content as loaded so it is not rendered again.
                viewModel.webState.loadedUrl = URL("https://already_opened")
            }
        } ?: run {
            // A unit without a URL counts as finished once the stream emits.
            unitIsDisplayed.subscribe { notifyFinished() }
                .apply(compositeDisposable::add)
        }
        runOnMainThread { viewModel.webState.webView?.requestLayout() }
    }

    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.webState.webView?.let {
            // Points the wrapper at the current activity, falling back to the application context
            // when the fragment has none.
            viewModel.webState.contextWrapper.setBaseContext(activity ?: viewModel.appContext)

            webViewHelper.attach(it, binding.root, null)
        }
    }

    fun configureWebView(webView: WebView) {
        // The WebView outlives this fragment, so its callbacks hold only a weak reference to it.
        val unitFragmentWeakReference = WeakReference(this)

        val webViewConfig = WebViewConfig(
            isMultiWindow = false,
            isDesktopMode = false,
            useChromeClientForHttps = getViewModel().webState.page?.autoPlay ?: false,
            useNestedScroll = false,
            isOpenUrl = false,
            isMobileWebsiteName = true,
            webViewCallback = null,
            overrideForMobileLabels = true,
            usePortraitOrientationVideo = null,
            enableSwipeRefresh = false,
            enableFullScreenPlayback = true,
        )

        setupWebView(
            webViewHelper, webView, webViewConfig, { unitFragmentWeakReference.get()?.refresh() }, null,
            { unitFragmentWeakReference.get()?.refresh() }
        )
    }

    /**
     * Both WebView callbacks end here, so they have no effect.
     */
    final override fun refresh() {
        // do nothing
    }


    final override fun onDestroyView() {
        super.onDestroyView()
        // Detaching lets the retained WebView be attached again to the next view.
        viewModel.webState.webView?.let(ViewUtilsBase::removeFromParent)
    }
}
