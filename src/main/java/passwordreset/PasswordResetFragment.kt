/*
 * Sends a password-reset request for the typed email and shows how it went. Text edits, the submit
 * button and the loading flag are each turned into streams in onViewCreated. A click takes the
 * plan built from the latest email, runs it through the view model and hands the mapped result to
 * handleReset. All subscriptions go into compositeDisposable, and the screen orientation is locked
 * on phones but not on tablets.
 */
package passwordreset

import api.ApiErrorException
import app.base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.common.ConfigSource
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import results.toResult
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.FragmentPasswordResetBinding
import android.os.Bundle
import android.view.View
import android.widget.Toast
import io.reactivex.rxjava3.core.Observable
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PasswordResetFragment : BaseFragment(R.layout.fragment_password_reset) {
    private val settings: ConfigSource by inject()
    private val viewModel: PasswordResetViewModel by viewModel()
    val binding by viewBinding(FragmentPasswordResetBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setOrientationLocked(!settings.isTablet())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clearing the error on each edit removes a message left by a failed reset.
        val emailChanges = binding.inputEmail.textChanges()
            .doOnNext { binding.inputEmail.error = null }

        val screenOpened = Observable.just(Unit).toResult()

        val emailDraftStream = emailChanges.toResult()

        // withLatestFrom drops a click that comes before the email stream has emitted, and flatMap
        // lets overlapping requests run at once.
        val submitClicks = binding.btnSubmit.clicks().toResult()

        // Each click is sent with the plan built from the latest text.
        val completeSubmit = submitClicks
            .withLatestFrom(emailDraftStream.map(viewModel::buildSubmitPlan)) { _, draft -> draft }
            .flatMap(viewModel::execute)
            .map(viewModel::mapResetResult)

        val viewState = viewModel.showLoading.toResult().withDefault(false)

        // Runs once, on subscription, so the button starts disabled; viewState is subscribed after
        // this, so its values then decide whether the button is enabled.
        screenOpened
            .doOnNext(viewModel::cancelPreviousSubmit)
            .subscribe { binding.btnSubmit.isEnabled = false }
            .apply(compositeDisposable::add)

        viewState.subscribe { isLoading -> binding.btnSubmit.isEnabled = !isLoading }
            .apply(compositeDisposable::add)


        completeSubmit
            .subscribe { result -> handleReset(result, binding) }
            .apply(compositeDisposable::add)
    }

    override fun onResume() {
        super.onResume()
        // Set again on each resume; the host activity must be a LoginFlow, or the cast throws.
        binding.btnBack.setOnClickListener {
            setOrientationLocked(!settings.isTablet())
            (activity as LoginFlow).back()
        }
    }

    /** A sent reset is told in a message; a failed one shows under the field. */
    private fun handleReset(result: PasswordResetViewModel.ResetResult, binding: FragmentPasswordResetBinding) {
        // A Sent result prefers the server's message and a Failed one the message in an
        // ApiErrorException body, each falling back to a string resource.
        when (result) {
            is PasswordResetViewModel.ResetResult.Sent -> {
                binding.inputEmail.error = null
                Toast.makeText(requireContext(), result.message ?: getString(R.string.password_reset_sent), Toast.LENGTH_LONG).show()
            }
            is PasswordResetViewModel.ResetResult.Failed ->
                binding.inputEmail.error = (result.error as? ApiErrorException)?.body?.message
                    ?: getString(R.string.password_reset_failed)
        }
    }
}
