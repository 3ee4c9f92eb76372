package app.testreport

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ixnolor.android.application.R
import databinding.FragmentTestReportBinding
import io.reactivex.rxjava3.disposables.Disposable

/**
 * A test unit's report: each question with the answers given and its result, in the view model's
 * web view. The unit is set by [pendingAction] when the screen is made.
 */
class TestReportScope : BaseFragment(R.layout.fragment_test_report) {

    /** Run once when the fragment is created: hands the unit to the view model. */
    @JvmField
    var pendingAction: Function0<*>? = null

    @JvmField
    val viewModelLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, TestReportDependencyProvider(this, 1))

    val viewModel: TestReportViewModel get() = viewModelLazy.value as TestReportViewModel

    private val binding: FragmentTestReportBinding by viewBinding(vbFactory = { root: View ->
        TestReportBindingFunction.bindFunction.invoke(root) as FragmentTestReportBinding
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pendingAction?.invoke()
        pendingAction = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.leftButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        // The report is of the unit: its name heads the screen, as the unit's own screen.
        binding.toolbar.title = viewModel.state.unit?.name
        val webView = viewModel.state.webView ?: return
        (webView.parent as? ViewGroup)?.removeView(webView)
        binding.webViewContainer.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The report is built from the unit and shown once every question's result is in.
        val unit = TestReportFlowFunction(viewModel, 0).invoke(Unit)
        compositeDisposable.add(TestReportFlowFunction(viewModel, 1).invoke(unit) as Disposable)
    }

    override fun onDestroyView() {
        binding.webViewContainer.removeAllViews()
        super.onDestroyView()
    }
}
