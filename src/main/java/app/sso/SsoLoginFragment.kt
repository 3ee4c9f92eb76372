/*
 * Runs single sign-on in a WebView kept in the view model's savedState, so the same WebView is
 * re-attached to each new view and survives recreation. Page callbacks toggle the loading
 * indicator or show a retry error. An HTTP auth request opens a login sheet whose submit button or
 * Go action passes the email and password to viewModel.authenticate. savedState also holds the
 * pending auth handler, the last error and the sheet's state: onPause snapshots the sheet,
 * onResume reopens it, and retry recreates the activity.
 */
package app.sso

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.CookieManager
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.base.BaseFragment
import app.ui.helpers.EmptyOrErrorView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ixnolor.android.application.R
import com.ixnolor.android.core.application.util.view.welneria.WelneriaButton
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.editorActions
import com.jakewharton.rxbinding4.widget.textChanges
import results.ObservableCombiner.merge
import results.toResult
import sso.SsoLoginViewModel
import app.core.bridge.BackEvent
import app.core.bridge.CloseEvent
import app.core.bridge.ContentEvent
import app.core.bridge.DownloadRequest
import com.ixnolor.android.application.databinding.FragmentSsoLoginBinding
import com.ixnolor.android.application.databinding.SheetLoginBinding
import com.ixnolor.android.core.application.util.impl.DefaultSheetView
import com.ixnolor.android.core.application.util.view.PasswordEditText
import io.reactivex.rxjava3.kotlin.addTo
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@SuppressLint("SetJavaScriptEnabled")
class SsoLoginFragment : BaseFragment(R.layout.fragment_sso_login) {

    val viewModel: SsoLoginViewModel by viewModel()

    private val binding by viewBinding(FragmentSsoLoginBinding::bind)

    private val sheetConfig: SheetConfig by inject()
    /**
     * A getter, so every use reads the view model's current client.
     */
    private val webViewClient: WebClient get() = viewModel.webClient
    private val messageFactory: MessageFactory by inject()

    var sheetView: DefaultSheetView? = null

    private var showKeyboard: Boolean = false
    private var ignoreBackPresses: Boolean = false
    /**
     * Latest typed email and password, refreshed on every text change and on submit, and stored
     * with the sheet in onPause.
     */
    private var savedInput = SsoLoginInput("", "")

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // With no WebView in savedState, nothing is set up and no error is shown.
        val wv = viewModel.savedState.webView ?: return

        webViewClient.setupWebView(
            wv,
            requireConfig = SsoWebConfig(baseUrl = this),
            onPageStarted = ::onPageStarted,
            onPageFinished = ::onPageFinished,
            onPageError = ::onPageError,
            onHttpAuthRequest = ::onHttpAuthRequest
        )

        webViewClient.attachToParent(wv, binding.webViewContainer, null)

        // Only on a fresh start: form data, cache, history and cookies are cleared, and the SSO
        // url loads only once cookie removal has finished. Without an sso value, the error display
        // and the error subscription below are skipped as well.
        if (savedInstanceState == null) {
            val sso = viewModel.savedState.sso ?: return
            wv.clearFormData()
            wv.clearCache(true)
            wv.clearHistory()

            CookieManager.getInstance().removeAllCookies {
                wv.webSendPostData(sso, null)
            }
        }

        // An error kept from before recreation is shown again.
        viewModel.savedState.error?.let {
            showError(it)
        }

        viewModel.requireErrorGet
            .subscribe(::showError)
            .addTo(compositeDisposable)
    }

    override fun onResume() {
        super.onResume()

        // A sheet that was showing at pause reopens once, unless a sheet is already open. Its
        // input becomes savedInput, and the saved state is cleared so it is not restored a second
        // time.
        viewModel.savedState.sheetState?.takeIf { it.showing }?.let { state ->
            if (sheetView?.isShowing != true) {
                showLoginSheet(state)
                savedInput = state.inputState

                viewModel.savedState.sheetState = null
            }
        }

        // One-shot flag, cleared before the sheet is posted to the view's queue.
        if (viewModel.savedState.showSheet) {
            viewModel.savedState.showSheet = false
            runOnMainThread { showLoginSheet() }
        }
    }

    override fun onPause() {
        // Null when there is no sheet, so nothing is restored. Otherwise it captures the sheet's
        // visibility, the keyboard flag, the current input and whether the password is shown.
        viewModel.savedState.sheetState = sheetView?.currentState?.let { state ->
            val passwordView = sheetView?.content?.getView()?.findViewById<PasswordEditText>(R.id.password)
            SsoLoginFragmentState(
                state.isVisible,
                showKeyboard,
                savedInput,
                passwordView?.isPasswordVisible() ?: false
            )
        }

        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The WebView belongs to the view model, so it is detached from the old view's container
        // before it can be attached to the next one.
        viewModel.savedState.webView?.removeFromParent()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("ignoreBackPresses", ignoreBackPresses)

        // The WebView's history is written into the same bundle.
        viewModel.savedState.webView?.saveState(outState)
    }

    private fun onPageStarted() {
        setLoadingVisible(true)
    }

    private fun onPageFinished() {
        setLoadingVisible(false)
    }

    private fun onPageError(e: DownloadRequest) {
        // A BackEvent is not shown as an error.
        if (e !is BackEvent) {
            showError(e)
        }
    }

    private fun onHttpAuthRequest(handler: HttpAuthHandler) {
        showLoginSheet(handler = handler)
    }

    private fun restartActivity() {
        // The page is shown again for another try: the error stays only over a rotation.
        viewModel.savedState.error = null
        requireActivity().recreate()
    }

    /**
     * Hides the sheet and the spinner, replaces the container's content with an error view whose
     * retry button recreates the activity, and stores the error so it survives recreation.
     */
    private fun showError(error: DownloadRequest) {
        sheetView?.hide()
        setLoadingVisible(false)

        with(binding.container) {
            removeAllViews()
            visibility = View.GONE
            visibility = View.VISIBLE
        }

        viewModel.savedState.error = error

        // CloseEvent uses the factory's fixed close message, while BackEvent and ContentEvent go
        // through messageFactory.create. Because this when is an expression, every DownloadRequest
        // case must be covered, so a new subtype needs a branch here.
        val errorMessage = when (error) {
            CloseEvent -> messageFactory.closeMessage.text
            BackEvent, is ContentEvent -> messageFactory.create(error).text
        }

        val buttonLabel = getString(R.string.retry)
        EmptyOrErrorView(binding.container.context).apply {
            imageResId = R.drawable.ic_error_no_connection
            labelText = errorMessage
            buttonTitle = buttonLabel
            buttonAction = { restartActivity() }
            this@SsoLoginFragment.binding.container.addView(this)
        }.alpha = 1F
    }

    /**
     * Always consumes the back press, after closing any sheet.
     */
    override fun onBackPressed(): Boolean {
        sheetView?.hide()
        super.onBackPressed()
        return true
    }

    @SuppressLint("InflateParams")
    private fun showLoginSheet(
        stateToRestore: SsoLoginFragmentState? = null,
        handler: HttpAuthHandler? = null
    ) {
        // A new handler replaces the stored one. With no handler at all there is nothing to
        // answer, so no sheet is shown.
        handler?.let { viewModel.savedState.handler = it }
        if (viewModel.savedState.handler == null) return

        val config = sheetConfig
        // Without a state to restore, the form is enabled and empty, with the password hidden.
        val disableInput = stateToRestore?.isDisabled ?: false
        val inputState = stateToRestore?.inputState
        val showPassword = stateToRestore?.showPassword ?: false
        val actionInvoker = { input: SsoLoginInput ->
            viewModel.authenticate(input.email, input.password)
        }
        val view = layoutInflater.inflate(
            R.layout.sheet_login,
            null,
            false
        )

        val sheetBinding = SheetLoginBinding.bind(view)
        with(sheetBinding) {
            val enableInput = !disableInput
            try {
                emailEditText.isEnabled = enableInput
                passwordEditText.isEnabled = enableInput
            } catch (e: Exception) {
            }
            passwordEditText.imeOptions = EditorInfo.IME_ACTION_GO

            // While a submitted login is pending the button stays in its progress state
            if (disableInput) {
                submitButton.isEnabled = true
                submitButton.morphTo(WelneriaViewState.ENDED)
            }

            val username = inputState?.email ?: ""

            // Only the first character is title-cased, so "abc" becomes "Abc".
            emailEditText.setText(username.toTitleCase())

            val password = inputState?.password ?: ""

            passwordEditText.setText(password)

            passwordEditText.setPasswordVisible(showPassword)

            val passwordInput = passwordEditText.binding.editText

            // A button click or the keyboard's Go action submits whatever the two fields hold at
            // that moment.
            merge(
                submitButton.clicks().toResult(Unit),
                passwordInput
                    .editorActions { it in intArrayOf(EditorInfo.IME_ACTION_GO) }
                    .map { Unit }
                    .toResult(Unit)
            ).subscribe {
                savedInput = SsoLoginInput(emailEditText.text.toString(), passwordInput.text.toString())
                actionInvoker(savedInput)
            }.addTo(compositeDisposable)

            val emailChanges = emailEditText.textChanges().toResult("")
            val passwordChanges = passwordInput.textChanges().toResult("")

            // The input is valid when the email is not blank and the password is not empty; a
            // blank email of two spaces with password "x" stays invalid. While input is disabled,
            // the button's enabled state is left alone.
            emailChanges.combineLatest(passwordChanges) { email: CharSequence, pass: CharSequence ->
                savedInput = SsoLoginInput(email.toString(), pass.toString())
                email.isNotBlank() && pass.isNotEmpty()
            }.subscribe { valid ->
                if (!disableInput) {
                    submitButton.isEnabled = valid
                }
            }.addTo(compositeDisposable)
        }

        val color = ContextCompat.getColor(binding.root.context, R.color.transparentBlackLightOnDark)

        // The sheet is shown inside sheetContainer, can be cancelled and hides the keyboard on
        // close; its closer clears the keyboard flag.
        sheetView = config.showSheet(
            SheetType.Content(sheetBinding.root),
            backgroundColor = color,
            stateToRestore = stateToRestore,
            cancelable = true,
            hideKeyboardOnClose = true,
            container = binding.sheetContainer
        )
        sheetView?.setOnCloseButtonClickListener {
            showKeyboard = false
        }
    }

    private fun setLoadingVisible(loadingVisible: Boolean) {
        // Any exception from touching the binding here is dropped.
        runCatching {
            binding.loading.visibility = if (loadingVisible) View.VISIBLE else View.GONE
        }
    }

    private fun View.removeFromParent() {
        (parent as? ViewGroup)?.removeView(this)
    }

    private fun WebView.webSendPostData(url: String, data: ByteArray?) {
        // Without data the URL is loaded with loadUrl, otherwise the bytes are posted with
        // postUrl.
        if (data == null) loadUrl(url) else postUrl(url, data)
    }

    private fun runOnMainThread(action: () -> Unit) {
        // Posts to the view's message queue; does nothing while there is no view.
        view?.post(action)
    }

    private fun String.toTitleCase(): String = replaceFirstChar { it.titlecase() }

    /** The submit button waits in its pressed state while a submitted login is pending. */
    private fun WelneriaButton.morphTo(state: WelneriaViewState) {
        isClickable = state != WelneriaViewState.ENDED
    }
}
