package app.craft.webview

import android.os.Bundle
import android.view.View
import app.binding.viewBinding
import app.common.PageUrl
import app.controllers.WebViewHelper
import app.extensions.mapToEventStream
import app.extensions.toEventStream
import app.flows.RefCountFlowable
import app.flows.ReplayBufferSupplier
import app.flows.ReplayFlowable
import app.runtime.CrashReportState
import app.stream.Stream
import io.reactivex.rxjava3.subjects.PublishSubject
import app.threading.runOnMainThread
import app.ui.events.UnitActionBar
import app.util.sanitizeUrl
import app.webkit.removeFromParent
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.FragmentIxtaDorBinding
import com.ixnolor.android.core.application.ui.units.UnitScreenProxy.Style
import com.ixnolor.android.core.application.ui.units.types.base.AbstractUnitFragment
import com.ixnolor.android.core.application.ui.units.types.craft.CraftUnitViewModel.CompletionStatus
import io.reactivex.rxjava3.core.BackpressureStrategy
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@Suppress("LeakingThis")
open class CraftIxtaDorFragment : AbstractUnitFragment(R.layout.fragment_unit_empty) {
    companion object {
        val BINDING_FUNCTION = CrashReportState(5)
    }

    private val binding by viewBinding(FragmentIxtaDorBinding::bind)

    final override val viewModel: CraftViewModel by viewModel()

    private val webViewHelper: WebViewHelper by inject()

    private val unitActionBar: UnitActionBar by inject()

    private val loadSubject = PublishSubject.create<Unit>()

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing is wired up when unitInfo is null.
        viewModel.state.unitInfo?.let { unitInfo ->
            toEventStream(loadSubject).map { unitInfo }

            val completions = mapToEventStream(viewModel.completionEvents) { it.completed }

            val pageFlow = Stream.just(PageUrl(sanitizeUrl(viewModel.state.url ?: "")))
                .toFlowable(BackpressureStrategy.LATEST)
            io.reactivex.rxjava3.internal.functions.b_2.b(1, "bufferSize")
            // Replayed and ref-counted so the single page url reaches each subscriber, with LATEST
            // keeping only the newest under backpressure.
            val pageUrls = RefCountFlowable(ReplayFlowable.create(pageFlow, ReplayBufferSupplier()))
            // Does nothing when the state has no web view.
            val onPageUrl: (PageUrl) -> Unit = { viewModel.state.webView?.loadUrl(it.url) }
            compositeDisposable.add(
                pageUrls.subscribe(
                    onPageUrl,
                    io.reactivex.rxjava3.internal.functions.b_2.e,
                    io.reactivex.rxjava3.internal.functions.b_2.c
                )
            )

            compositeDisposable.add(
                completions.subscribe { refresh() }
            )

            // refresh touches views, so it runs on the main thread.
            runOnMainThread {
                refresh()
            }
        }
    }

    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.state.webView?.let {
            // Falls back to the application context when no activity is attached.
            viewModel.state.webContext.setBaseContext(activity ?: viewModel.application)

            webViewHelper.facartViewCustomJsInterface(it, binding.root, null)
        }
    }

    final override fun refresh() {
        applyCompletionStatus()
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // The web view outlives this view, so it is detached here to be re-parented later.
        viewModel.state.webView?.removeFromParent()
    }

    /**
     * The action button is always shown. INCOMPLETE and FAILED disable it and show a message,
     * while COMPLETE does not set isEnabled here.
     */
    fun applyCompletionStatus() {
        val completionStatus = viewModel.state.status
        getUnitViewHolder()?.actionButton?.visibility = View.VISIBLE
        when (completionStatus) {
            CompletionStatus.INCOMPLETE -> {
                getUnitViewHolder()?.showMessage(2131887222)
                getUnitViewHolder()?.applyStyle(Style.NORMAL)
                getUnitViewHolder()?.actionButton?.isEnabled = false
            }

            CompletionStatus.COMPLETE -> {
                getUnitViewHolder()?.showDefaultAction()
            }

            CompletionStatus.FAILED -> {
                getUnitViewHolder()?.showMessage(2131886395)
                getUnitViewHolder()?.applyStyle(Style.ERROR)
                getUnitViewHolder()?.actionButton?.isEnabled = false
            }
        }
    }
}
