/*
 * Shows a unit's HTML in a WebView kept in the injected view model's state, and reports the unit
 * as seen. The WebView is rendered into once per state, attached to the layout root in
 * onActivityCreated and detached in onDestroyView, so it outlasts each view of the fragment.
 * handleDisplay pushes a value into a subject, and for a unit without a URL the chain built in
 * onViewCreated marks the unit completed, passes it to markAsLoaded and then begins the unit's
 * view.
 */
package ixtador

import app.attachments.ArticleHtmlRenderer
import by.kirich1409.viewbindingdelegate.viewBinding
import webview.WebViewUtil
import webview.WebViewConfig
import io.reactivex.rxjava3.subjects.PublishSubject
import app.html.InstructorMapper
import results.toResult
import app.core.CoreUtils
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.FragmentIxtaDorBinding
import com.ixnolor.android.core.application.ui.units.types.base.AbstractUnitFragment
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import org.koin.android.ext.android.inject
import java.lang.ref.WeakReference
import java.net.URL

open class IxtaDorFragment: AbstractUnitFragment(R.layout.fragment_ixta_dor) {

    private val binding by viewBinding(FragmentIxtaDorBinding::bind)
    fun requireBinding() = binding
    @get:JvmName("viewModelDelegate") // getViewModel() is the page's own accessor
    private val viewModel: IxtaDorViewModel by inject()
    private val settings: ArticleHtmlRenderer by inject()
    private val webViewHelper: WebViewUtil by inject()
    @JvmField
    val disposables: PublishSubject<Any> = PublishSubject.create()

    final override fun getViewModel(): IxtaDorViewModel = viewModel
    companion object
    {
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without unit data the view is left empty and nothing is subscribed.
        val unitModel = viewModel.state.data ?: return

        // Each value from handleDisplay sets isCompleted before markAsLoaded runs, and nothing
        // flows until the subscribe further down.
        val unitIsDisplayed = disposables.toResult()
                .doOnNext { unitModel.isCompleted = true }
                .flatMap(getViewModel()::markAsLoaded)

        val url = unitModel.url
        // A unit's own HTML (a content unit's, which has no URL) is rendered too.
        if (url != null || unitModel.html != null) {
            if (viewModel.state.loadedUrl == null) {
                // With a URL but no HTML, an empty string is rendered, with the URL as the base
                // that relative links resolve against.
                val renderedHtml = InstructorMapper.renderHtml(
                    unitModel.html ?: "",
                    settings,
                    false
                )
                val baseUrl = url?.toString()
                viewModel.state.webView?.let {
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
                viewModel.state.loadedUrl = URL("https://already_opened")
            }
        }
        // Only units without a URL subscribe, so for a unit with a URL the values from
        // handleDisplay are not acted on here.
        if (url == null) {
            unitIsDisplayed.subscribe { beginUnitView() }
                .apply(compositeDisposable::add)
        }
        // Posted, so the layout request runs on a later pass of the main thread instead of during
        // view creation.
        view.post { viewModel.state.webView?.requestLayout() }
    }

    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.state.webView?.let {
            // Falls back to the application context when the fragment has no activity;
            // onDestroyView resets it, so the wrapper stops pointing at the activity once the view
            // is gone.
            viewModel.state.contextWrapper.setBaseContext(activity ?: viewModel.appContext)

            webViewHelper.attach(it, binding.root, null)
        }
    }

    fun configureWebView(webView: WebView) {
        // The callbacks hold the fragment only weakly, so a WebView kept in the view model does
        // not keep a destroyed fragment alive; once the fragment is collected they do nothing.
        val unitFragmentWeakReference = WeakReference(this)

        // useChromeClientForHttps follows the unit's autoPlay flag, and is false when the state
        // has no data.
        val webViewConfig = WebViewConfig(
            isMultiWindow = false,
            isDesktopMode = false,
            useChromeClientForHttps = getViewModel().state.data?.autoPlay ?: false,
            useNestedScroll = false,
            isOpenUrl = false,
            isMobileWebsiteName = true,
            webViewCallback = null,
            overrideForMobileLabels = true,
            usePortraitOrientationVideo = null,
            enableSwipeRefresh = false,
            enableFullScreenPlayback = true,
        )

        CoreUtils.setupWebView(
            webViewHelper, webView, webViewConfig, { unitFragmentWeakReference.get()?.refresh() }, null,
            { _: Any? -> unitFragmentWeakReference.get()?.refresh() }
        )
    }

    /** A unit with nothing to load is finished once it is shown. */
    override fun handleDisplay() {
        super.handleDisplay()
        // Feeds the chain built in onViewCreated.
        disposables.onNext(Unit)
    }

    final override fun refresh() {
        // do nothing
    }


    final override fun onDestroyView() {
        super.onDestroyView()
        viewModel.state.webView?.let(webViewHelper::detach)
        viewModel.state.contextWrapper.setBaseContext(viewModel.appContext)
    }
}
