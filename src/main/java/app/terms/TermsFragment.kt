package app.terms

import android.os.Bundle
import android.view.View
import app.base.BaseFragment
import app.callback.Router
import app.providers.LoginNavigation
import app.ui.helpers.EmptyOrErrorView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.FragmentTermsBinding
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The school's terms of service, shown when the school asks for them. Accepting goes back to the
 * screen under it; declining signs out and opens the login screen with its notice.
 */
class TermsFragment : BaseFragment(R.layout.fragment_terms) {

    val viewModel: TermsViewModel by viewModel()
    private val binding by viewBinding(FragmentTermsBinding::bind)
    private val router: Router by inject()

    /** Shown in place of the terms when they could not be loaded. */
    @JvmField
    val errorViewLazy: Lazy<EmptyOrErrorView> = lazy {
        EmptyOrErrorView(requireContext()).also {
            it.imageResId = R.drawable.ic_error_no_connection
            it.labelText = getString(R.string.error_no_connection)
            it.alpha = 0f
            binding.termsContainer.addView(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLoading(true)
        compositeDisposable.add(
            viewModel.loadTerms()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ terms ->
                    setLoading(false)
                    binding.termsWebView.loadDataWithBaseURL(null, terms, "text/html", "utf-8", null)
                }, {
                    setLoading(false)
                    errorViewLazy.value.alpha = 1f
                })
        )
        compositeDisposable.add(
            binding.acceptButton.clicks()
                .doOnNext { setLoading(true) }
                .switchMap { viewModel.accept().observeOn(AndroidSchedulers.mainThread()).doOnError { setLoading(false) }.onErrorComplete() }
                .subscribe { router.navigateBack() }
        )
        compositeDisposable.add(
            binding.rejectButton.clicks().subscribe {
                viewModel.reject()
                router.navigate(LoginNavigation.`loginScreen$default`(1, "", "TermsOfServiceRejected"))
            }
        )
    }

    /** Shows the progress and keeps the answer buttons off while the school is asked. */
    fun setLoading(loading: Boolean) {
        binding.termsLoading.visibility = if (loading) View.VISIBLE else View.GONE
        binding.acceptButton.isEnabled = !loading
        binding.rejectButton.isEnabled = !loading
    }

    companion object
}
