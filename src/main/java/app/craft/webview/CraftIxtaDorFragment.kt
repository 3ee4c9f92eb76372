/*
 * Hosts a unit page that lives in a web view held by the view model, and sets the unit's action
 * bar from the view model's completion status. onActivityCreated attaches that web view to this
 * fragment's root and onDestroyView detaches it, so the web view can outlive the fragment's views.
 * When unit info is present, onViewCreated loads the page url once and reloads on each loadSubject
 * event. It also reruns refresh on every completion event and once from a posted task, and refresh
 * only calls applyCompletionStatus.
 */
package app.craft.webview

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.subjects.PublishSubject
import app.ui.events.UnitActionBar
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.FragmentIxtaDorBinding
import com.ixnolor.android.core.application.ui.units.Style
import com.ixnolor.android.core.application.ui.units.types.base.AbstractUnitFragment
import app.craft.webview.CraftViewModel.CompletionStatus
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import results.toResult
import webview.WebViewUtil

@Suppress("LeakingThis")
open class CraftIxtaDorFragment : AbstractUnitFragment(R.layout.fragment_ixta_dor) {
    companion object {
        val BINDING_FUNCTION: (View) -> FragmentIxtaDorBinding = FragmentIxtaDorBinding::bind

        @JvmField
        val factory = fragments.FragmentCompanion()
    }

    private val binding by viewBinding(FragmentIxtaDorBinding::bind)

    @get:JvmName("viewModelDelegate") // getViewModel() is the page's own accessor
    private val viewModel: CraftViewModel by viewModel()

    final override fun getViewModel(): CraftViewModel = viewModel

    private val webViewHelper: WebViewUtil by inject()

    /**
     * PublishSubject keeps no past events, so an onNext sent before onViewCreated has subscribed,
     * or while the unit info is null, is dropped.
     */
    @JvmField
    val loadSubject: PublishSubject<Unit> = PublishSubject.create()

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no unit info nothing is subscribed, and the action bar is never refreshed from
        // here.
        viewModel.state.unitInfo?.let { unitInfo ->
            // Each load event opens the unit's page in the web view again.
            compositeDisposable.add(loadSubject.toResult().map { unitInfo }.subscribe { viewModel.state.webView?.loadUrl((it.craft?.headerText ?: "").trim()) })

            val completions = viewModel.completionSubject.toResult()

            // Replayed and ref-counted so the single page url reaches each subscriber.
            val pageUrls = Flowable.just((viewModel.state.url ?: "").trim()).replay().refCount()
            val onPageUrl: (String) -> Unit = { viewModel.state.webView?.loadUrl(it) }
            compositeDisposable.add(pageUrls.subscribe(onPageUrl))

            compositeDisposable.add(
                completions.subscribe { refresh() }
            )

            // Posting puts the first refresh on the main thread's queue, so it runs after
            // onViewCreated returns rather than inside it.
            view.post {
                refresh()
            }
        }
    }

    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.state.webView?.let {
            // The wrapper's base context is pointed at the current activity, or at the application
            // when there is none, before the web view is attached.
            viewModel.state.contextWrapper.setBaseContext(activity ?: viewModel.application)

            webViewHelper.attach(it, binding.root, null)
        }
    }

    final override fun refresh() {
        applyCompletionStatus()
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        viewModel.state.webView?.let(webViewHelper::detach)
    }

    fun applyCompletionStatus() {
        val completionStatus = viewModel.state.completionStatus
        // The button is made visible first for every status, and the branches then only style,
        // message or enable it.
        getUnitViewHolder()?.actionButton?.visibility = View.VISIBLE
        when (completionStatus) {
            CompletionStatus.INCOMPLETE -> {
                getUnitViewHolder()?.let { UnitActionBar.showMessageRes(it, R.string.craft_unit_incomplete) }
                getUnitViewHolder()?.applyStyle(Style.NORMAL)
                getUnitViewHolder()?.actionButton?.isEnabled = false
            }

            CompletionStatus.COMPLETE -> {
                getUnitViewHolder()?.showDefaultAction()
            }

            CompletionStatus.FAILED -> {
                getUnitViewHolder()?.let { UnitActionBar.showMessageRes(it, R.string.craft_unit_failed) }
                getUnitViewHolder()?.applyStyle(Style.ERROR)
                getUnitViewHolder()?.actionButton?.isEnabled = false
            }
        }
    }
}
