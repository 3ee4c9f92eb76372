package passwordreset

import app.base.BaseFragment
import app.binding.viewBinding
import app.common.ConfigSource
import app.rx.clicks
import app.rx.textChanges
import app.rx.toErrorResult
import app.rx.toErrorResultWithDefault
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.FragmentPasswordResetBinding
import android.os.Bundle
import android.view.View
import io.reactivex.rxjava3.core.Observable
import org.koin.android.ext.android.inject

class PasswordResetFragment : BaseFragment(R.layout.fragment_password_reset) {
    private val settings: ConfigSource by inject()
    private val resetTokens: ResetToken by inject()
    private val resetActions: ResetAction by inject()
    private val viewModel: ResetViewModel by inject()
    val binding by viewBinding(FragmentPasswordResetBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The orientation call passes true only when the device is not a tablet.
        forceLandscapeOrientation(!settings.isTablet())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val emailChanges = binding.inputEmail.textChanges()
            .doOnNext { binding.inputEmail.error = null }

        val screenOpened = Observable.just(Unit).toErrorResult()

        val emailDraftStream = emailChanges.toErrorResult()

        val submitClicks = binding.btnSubmit.clicks().toErrorResult()

        // zipWith pairs by position: the n-th click is combined with the n-th plan built from text
        // changes, not with the latest one.
        val completeSubmit = submitClicks
            .zipWith(emailDraftStream.map(viewModel::buildSubmitPlan)) { _, draft -> draft }
            .flatMap(viewModel::execute)
            .map(viewModel::mapResetResult)

        val viewState = viewModel.showLoading.toErrorResultWithDefault(false)

        // On opening, any earlier submit is cancelled and the button starts disabled.
        screenOpened
            .doOnNext(viewModel::cancelPreviousSubmit)
            .subscribe { binding.btnSubmit.isEnabled = false }
            .apply(compositeDisposable::add)

        // The button stays disabled while a reset is loading.
        viewState.subscribe { isLoading -> binding.btnSubmit.isEnabled = !isLoading }
            .apply(compositeDisposable::add)


        completeSubmit
            .subscribe { result -> handleReset(result, binding) }
            .apply(compositeDisposable::add)
    }

    override fun onResume() {
        super.onResume()
        // The host activity must implement LoginFlow, or the cast throws. The orientation rule is
        // applied again before going back.
        binding.btnBack.setOnClickListener {
            forceLandscapeOrientation(!settings.isTablet())
            (activity as LoginFlow).back()
        }
    }


}
