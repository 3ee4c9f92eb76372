package app.scorm

import android.os.Bundle
import android.view.View
import app.ui.events.UnitActionBar
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.FragmentIxtaDorBinding
import com.ixnolor.android.core.application.ui.units.Style
import com.ixnolor.android.core.application.ui.units.types.base.AbstractUnitFragment
import common.SearchState
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import results.ErrorResult
import webview.WebViewUtil

/**
 * A SCORM unit: the package, unpacked on the phone, plays from the local web server in the view
 * model's web view; what the package reports through the JavaScript bridge sets the unit's status.
 */
class ScormUnitFragment : AbstractUnitFragment(R.layout.fragment_ixta_dor) {

    private val binding by viewBinding(FragmentIxtaDorBinding::bind)

    private val webViewUtil: WebViewUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DependencyProvider(this, 0).invoke() as WebViewUtil }

    @get:JvmName("viewModelDelegate") // getViewModel() is the page's own accessor
    private val viewModel: ScormUnitViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DependencyProvider(this, 1).invoke() as ScormUnitViewModel }

    override fun getViewModel(): ScormUnitViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The package reports through the JavaScript bridge, off the main thread; the page's views are touched on it.
        val main = AndroidSchedulers.mainThread()
        viewModel.statusSubject.observeOn(main).subscribe { ScormStatusAction(this, 1).invoke(it) }.addTo(compositeDisposable)
        viewModel.progressSubject.observeOn(main).subscribe { ScormStatusAction(this, 2).invoke(it) }.addTo(compositeDisposable)
        viewModel.completionSubject.observeOn(main).subscribe { ScormStatusAction(this, 3).invoke(it) }.addTo(compositeDisposable)
        val unitInfo = viewModel.state.unitInfo ?: return
        // The launch page is built (once) and opened.
        @Suppress("UNCHECKED_CAST")
        val launch = ScormWebViewAction(viewModel, 2).invoke(RefreshParams(unitInfo)) as ErrorResult<SearchState>
        launch.doOnNext { ScormWebViewAction(viewModel, 0).invoke(it) }
            .subscribe { ScormStatusAction(this, 0).invoke(it) }
            .addTo(compositeDisposable)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.state.hostWebView?.let {
            viewModel.state.contextWrapper.setBaseContext(activity ?: viewModel.application)
            webViewUtil.attach(it, binding.root, null)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.state.hostWebView?.let(webViewUtil::detach)
    }

    /** The package stopped the session's time tracking. */
    fun stopTracking() {
        viewModel.timeTrackingEnabled = false
    }

    fun setRefreshing(refreshing: Boolean) {
        binding.root.isEnabled = !refreshing
    }

    /** The package reported its status: the action bar shows it while this unit is the one displayed (the bar is the unit screen's, shared by its pages). */
    fun finishSession() {
        if (isUnitDisplayed()) refresh()
    }

    override fun refresh() {
        val bar = getUnitViewHolder() ?: return
        bar.actionButton.visibility = View.VISIBLE
        when (viewModel.state.completionStatus) {
            ScormUnitViewModel.CompletionStatus.COMPLETE -> bar.showDefaultAction()
            ScormUnitViewModel.CompletionStatus.FAILED -> {
                UnitActionBar.showMessageRes(bar, R.string.craft_unit_failed)
                bar.applyStyle(Style.ERROR)
                bar.actionButton.isEnabled = false
            }
            else -> {
                UnitActionBar.showMessageRes(bar, R.string.craft_unit_incomplete)
                bar.applyStyle(Style.NORMAL)
                bar.actionButton.isEnabled = false
            }
        }
    }
}
