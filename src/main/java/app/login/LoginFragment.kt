package app.login

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.core.content.getSystemService
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.attachments.DeviceConfig
import app.attachments.LazyViewModelHolder
import app.attachments.RatingPrompter
import app.base.BaseFragment
import app.branches.BranchListContent
import app.dialog.AlertDialogState
import app.notifications.NotificationPresenter
import app.sheetheader.SheetTitleContent
import app.database.migrations.DatabaseMigrations
import app.util.common.AppHelpers
import app.dialog.showAlert
import app.dialog.showPicker
import app.unit3.ScoreSummary
import app.welneria.MorphSource
import app.welneria.MorphTarget

import by.kirich1409.viewbindingdelegate.viewBinding

import com.ixnolor.android.application.databinding.FragmentLoginBinding
import com.ixnolor.android.core.application.ui.MainActivity
import com.ixnolor.android.core.application.ui.login.LoginType
import com.ixnolor.android.core.application.util.impl.DefaultSheetView
import com.ixnolor.android.core.platform.data.entities.generated.domain.BranchJson
import com.ixnolor.android.core.platform.data.entities.generated.domain.DomainInfoJson
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.editorActions
import com.jakewharton.rxbinding4.widget.textChanges

import config.AppConfig

import id.SearchState

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import login.DomainValidated
import login.LoginResult

import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel

import results.ErrorResult

import sheet.SheetState

import sso.SsoLoginResult
import sso.SsoLoginViewModel

/**
 * Fragment for the login screen.
 */
@Suppress("TooManyFunctions", "LargeClass")
class LoginFragment : BaseFragment(2131558479) {

    /** Domain state used for all info about the domain */
    private val domainStateLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<AppConfig>()
    }
    private val sessionLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<DeviceConfig>()
    }
    private val routerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<AlertDialogState>()
    }
    private val sheetFactoryLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<LazyViewModelHolder>()
    }
    @JvmField
    val settingsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<NotificationPresenter>()
    }

    private val viewModelLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<LoginViewModel>()
    }

    val viewModel: LoginViewModel by viewModelLazy

    val binding by viewBinding(FragmentLoginBinding::bind)
    private val backPressedLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<RatingPrompter>()
    }

    /**
     * This entry stands for the domain itself: id 0, named after the configured domain. Being
     * lazy, the domain is read on first use.
     */
    private val defaultBranchLazy = lazy {
        BranchJson(
            id = 0L,
            name = domainState.domain
        )
    }

    /** The step of the form now shown. */
    @JvmField
    var clickHandler: DomainStep = IdleState.INSTANCE

    @JvmField
    var branchSheet: DefaultSheetView? = null
    private var hasDomainChanged = false
    @JvmField
    var submitEnabled = false

    @JvmField
    var defaultSubmitEnabled = false
    @JvmField
    var ssoRequired = false

    /** A domain check or a branch search is running while its button shows it. */
    @JvmField
    var pendingDomainCheck = false
    @JvmField
    var branchSearchPending = false

    /** The looks the buttons morph between: loading, the continue button's and the sign-in button's. */
    @JvmField
    val lifecycleSubject: MorphTarget = MorphTarget.LOADING
    @JvmField
    val branchObservable: MorphSource = MorphSource.CONTINUE
    @JvmField
    val domainObservable: MorphSource = MorphSource.SIGN_IN
    @JvmField
    val loginStateObservable: MorphTarget = MorphTarget.DONE

    /** Branches picked in the picker or the sheet (an empty state for none). */
    @JvmField
    val retryRelay: PublishSubject<SearchState> = PublishSubject.create()

    /** Saved accounts the user chose to remove, once confirmed. */
    @JvmField
    val refreshRelay: PublishSubject<ScoreSummary> = PublishSubject.create()
    @JvmField
    val accountSelectedRelay: PublishSubject<ScoreSummary> = PublishSubject.create()
    private val backPressedRelay: PublishSubject<Unit> = PublishSubject.create()
    private val ssoResultRelay: PublishSubject<SsoLoginResult> = PublishSubject.create()

    /**
     * Returns false without emitting when the branch sheet was open, which is hidden first.
     * Otherwise the press goes to backPressedRelay, whose handler leaves the screen when the press
     * is not for the form.
     */
    override fun onBackPressed(): Boolean {
        if (branchSheet?.isShowing == true) {
            branchSheet?.hide()
            return false
        }
        // The view model leaves the screen itself when the press is not for the form.
        backPressedRelay.onNext(Unit)
        return false
    }

    fun setUpLayoutListeners() {
        // The router is attached once the sheet container has been laid out.
        binding.sheetContainer.addOnLayoutChangeListener(LayoutChangeListener(0, this))

        binding.infoButton.doOnPreDraw {
            // The postponed enter transition resumes just before the first frame is drawn.
            startPostponedEnterTransition()
        }
    }

    val domainState: AppConfig get() = domainStateLazy.value
    val router: AlertDialogState get() = routerLazy.value

    val filteredBranches: ArrayList<BranchJson>
        get() {
            // In school-or-URL mode only branches with a non-empty url are listed. Otherwise only
            // branches with a name are listed.
            return if (domainState.allowSchoolOrUrl) {
                (viewModel.uiState.branches as List<BranchJson>)
                    .filter { !it.url.isNullOrEmpty() }
                    .toMutableList()
            } else {
                (viewModel.uiState.branches as List<BranchJson>)
                    .filter { it.name != null }
                    .toMutableList()
            }.apply {
                // The default branch is prepended only when at least one branch passed the filter,
                // so an empty result stays empty. For example, branches A and B with URLs under
                // allowSchoolOrUrl give [default, A, B].
                if (this.isNotEmpty()) {
                    val defaultBranch = defaultBranchLazy.value
                    this.add(0, defaultBranch)
                }
            } as ArrayList<BranchJson>
        }

    fun showDomainError(result: LoginResult) {
        val context = context
        // With no context or no message there is nothing to show. The previous error is cleared
        // only outside full-domain mode.
        val message = (if (context != null) AppHelpers.getErrorMessage(result, context) else null) ?: run {
            if (!domainState.fullDomain) {
                try {
                    clearErrorMessage()
                } catch (e: Throwable) {
                }
            }
            return
        }

        // Only a validated full domain that forces SSO gets a modal alert. Every other message
        // goes to the inline error text.
        val shouldShowError = if (domainState.fullDomain && result is DomainValidated) {
            result.domainInfo?.sso?.forceSso == true
        } else {
            false
        }

        if (!shouldShowError) {
            binding.errorText.text = message
            binding.errorText.visibility = View.VISIBLE
            return
        }

        router.showAlert(message)
    }

    fun updateFormForLoginType() {
        binding.changeDomainButton.visibility = View.GONE
        setDomainHintVisible(false)
        setSubmitEnabled(false)
        setSectionVisible(false)
        setFieldsVisible(
            when (viewModel.uiState.loginType) {
                LoginType.Normal,
                LoginType.AutoValidateDomain,
                LoginType.AddAccount -> true
                LoginType.SwitchDomainOrBranch -> false
            }
        )

        binding.domainInput.nextFocusDownId = 0
        setProgressVisible(false)
        binding.continueButton.visibility = View.VISIBLE
        binding.usernameInput.visibility = View.GONE
        setBranchFieldVisible(false)

        // The form reset also ends loading and hides the password text.
        viewModel.uiState.isLoading = false
        binding.passwordInput.setPasswordVisible(false)
        binding.loginHelpLayout.visibility = View.GONE
        setLoginButtonVisible(false)
        clearErrorMessage()
    }

    fun showInitialState() {
        binding.domainInput.nextFocusDownId = 0
        setDomainHintVisible(false)
        setFieldsVisible(false)
        clearErrorMessage()
        setSectionVisible(false)

        binding.usernameInput.visibility = View.GONE
        setBranchFieldVisible(false)

        val isLoading = viewModel.uiState.isLoading
        viewModel.uiState.isLoading = isLoading
        binding.passwordInput.setPasswordVisible(isLoading)
        setProgressVisible(false)

        binding.loginHelpLayout.visibility = View.GONE
        binding.domainInput.visibility = View.GONE
        binding.continueButton.visibility = View.GONE
        binding.changeDomainButton.visibility = View.GONE
        binding.domainProgress.visibility = View.INVISIBLE
        binding.changeDomainButton.visibility = View.GONE
        setLoginButtonVisible(true)
    }

    fun setSectionVisible(visible: Boolean) {
        updateBranchLabel()
        val finalVisible = visible && domainState.showLoginSelect
        binding.branchSelector.visibility = if (finalVisible) View.VISIBLE else View.GONE
    }

    @Suppress("FunctionNaming")
    fun setSubmitEnabled(enabled: Boolean) {
        // The flag is kept so that later setLoginButtonVisible(false) calls cannot hide the button
        // while submit is enabled.
        submitEnabled = enabled
        if (enabled) {
            binding.loginButton.isEnabled = true
        } else {
            binding.loginButton.isEnabled = defaultSubmitEnabled
        }
        // submitEnabled was just set to enabled, so this leaves the button visible exactly when
        // submit is enabled.
        setLoginButtonVisible(enabled)
    }

    fun setProgressVisible(visible: Boolean) {
        // In full-domain mode the domain progress indicator is never shown. INVISIBLE keeps its
        // layout space, so nothing shifts.
        if (domainState.fullDomain) {
            binding.domainProgress.visibility = View.INVISIBLE
            return
        }

        binding.domainProgress.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun setFieldsVisible(visible: Boolean) {
        binding.domainInput.visibility = if (visible) View.VISIBLE else View.GONE
        // Forgot-domain applies only when the domain is typed by the user and school-or-URL mode
        // is off.
        binding.torbeLioButton.visibility =
            if (visible && !domainState.fullDomain && !domainState.allowSchoolOrUrl) View.VISIBLE else View.GONE
    }

    fun clearErrorMessage() {
        binding.errorText.visibility = View.GONE
        binding.errorText.text = ""
    }

    fun setDomainHintVisible(visible: Boolean) {
        if (visible) {
            // The hint text is refreshed only for a non-blank domain. For a blank one the previous
            // text is kept while the hint is shown.
            if (!viewModel.uiState.credentials.domain.isBlank()) {
                val message = getString(
                    2131886798,
                    viewModel.uiState.credentials.domain
                )
                setAccessibilityText(binding.domainHint, message)
            }
        }
        binding.domainHint.visibility = when (visible) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }

    fun setLoginButtonVisible(visible: Boolean) {
        // An enabled submit keeps the button visible even when a caller asks to hide it.
        binding.loginButton.visibility = if (visible || submitEnabled) View.VISIBLE else View.GONE
    }

    /**
     * This toggles the password input and the forgot-password button. The button also requires
     * showForgotPassword.
     */
    fun setBranchFieldVisible(visible: Boolean) {
        binding.passwordInput.visibility =
            when (visible) {
                true -> View.VISIBLE
                false -> View.GONE
            }

        val forgotPasswordVisibility = when (visible && domainState.showForgotPassword) {
            true -> View.VISIBLE
            false -> View.GONE
        }
        binding.forgotPasswordButton.visibility = forgotPasswordVisibility
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Replaces the callbacks installed by configureSheetCallbacks, which capture this
        // fragment, so the router no longer writes into the screen after the view is gone.
        router.onShowListener = null
        router.onResult = null
        router.onButtonClick = null
    }

    override fun onDestroy() {
        val mainActivity = activity as? MainActivity
        mainActivity?.setWindowFlag(16, false)
        super.onDestroy()
    }

    fun applyDomainInfo(
        domainInfo: DomainInfoJson?,
        isSsoRedirect: Boolean,
    ) {
        // A null domainInfo changes nothing. On an SSO redirect the branch list and ssoRequired
        // are also left as they are.
        domainInfo?.let { info ->
            if (!isSsoRedirect) {
                viewModel.uiState.branches = info.branches.orEmpty()
                // SSO is required only when the domain has an SSO URL and no branch is selected
                // yet. For example, a non-empty ssoUrl with branch null gives true.
                ssoRequired = info.ssoUrl.orEmpty().isNotEmpty() &&
                        viewModel.uiState.credentials.branch == null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val isTablet = sessionLazy.value.isTablet()
        // Orientation is locked on phones and left free on tablets.
        setOrientationLocked(!isTablet)
    }

    fun updateBranchLabel() {
        binding.branchName.text =
            (viewModel.uiState.credentials.branch ?: defaultBranchLazy.value).name
                ?: ""
    }

    override fun onPause() {
        // The sheet state is captured before super.onPause. The list scroll position is saved only
        // while the sheet is showing branch list content.
        viewModel.uiState.domainResult = branchSheet?.currentState
        super.onPause()

        when (branchSheet?.isShowing == true) {
            true -> {
                val content = branchSheet?.content as? BranchListContent
                viewModel.uiState.savedState =
                    if (content != null) {
                        ((content.binding.branchList as RecyclerView).layoutManager as? LinearLayoutManager)
                            ?.onSaveInstanceState()
                    } else {
                        null
                    }
            }

            false -> Unit
        }

        viewModel.uiState.isLoading = binding.passwordInput.isPasswordVisible()
    }

    override fun onResume() {
        super.onResume()
        backPressedLazy.value.setForeground(true)

        updateBranchLabel()

        val sheetState = viewModel.uiState.domainResult
        // A sheet that was open before the pause is reopened once. The saved state is cleared even
        // when there are no domains to show.
        if (sheetState != null && sheetState.isVisible) {
            if (viewModel.uiState.domains.isNotEmpty()) {
                showBranchSheet(
                    state = sheetState,
                    list = viewModel.uiState.domains as List<BranchJson>
                )
            }
            viewModel.uiState.domainResult = null
        }
    }

    fun showBranchSheet(state: SheetState?, list: List<BranchJson>) {
        val context = binding.sheetContainer.context
        val sheetHost = sheetFactoryLazy.value
        val branchList = BranchListContent(
            context = context,
            branches = list,
            onBranchSelected = { retryRelay.onNext(SearchState(it)) },
            onFavoriteBranchChanged = { branchSheet?.hide() },
            onBackPressed = null,
            initialListState = viewModel.uiState.savedState,
            validateFavBranches = true,
            showBranchReorder = true
        )

        branchSheet = DatabaseMigrations.obtainSheetView(
            sheetHost,
            branchList,
            SheetTitleContent(context, isDraggable = true, showDivider = true),
            null,
            null,
            0.0f,
            null,
            0.0f,
            null,
            binding.sheetContainer,
            state,
            false,
            false,
            null,
            true,
            true,
            true,
            0
        )
    }

    @Suppress("LongMethod", "CyclomaticComplexMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSectionVisible(false)
        clearErrorMessage()

        binding.usernameInput.imeOptions = EditorInfo.IME_ACTION_NEXT
        binding.passwordInput.imeOptions = EditorInfo.IME_ACTION_GO
        binding.usernameInput.nextFocusDownId = binding.passwordInput.id
        binding.usernameInput.nextFocusForwardId = binding.passwordInput.id
        binding.passwordInput.nextFocusDownId = binding.loginButton.id
        binding.passwordInput.nextFocusForwardId = binding.loginButton.id

        setUpLayoutListeners()

        binding.domainInfoButton.setOnClickListener(LoginClickListener(this, 0))
        binding.headerView.setOnClickListener(LoginClickListener(this, 2))
        binding.branchSelector.setOnClickListener(LoginClickListener(this, 1))

        configureSheetCallbacks(this)

        binding.domainInput.onFocusChangeListener = RefreshOnFocusListener(this, 0)
        binding.usernameInput.onFocusChangeListener = RefreshOnFocusListener(this, 1)
        binding.passwordInput.onFocusChangeListener = RefreshOnFocusListener(this, 2)

        showInitialState()

        if (domainState.allowSchoolOrUrl) {
            binding.torbeLioButton.visibility = View.GONE
        }

        val loginViewModel = viewModel
        val uiState = loginViewModel.uiState
        val passwordEditText = binding.passwordInput.binding.editText as EditText
        // Login is triggered by the button or the IME GO action on the password field. While SSO
        // is required these triggers are dropped, and button clicks go to ssoTriggers instead.
        val loginClicks = binding.loginButton.clicks().share()
        val loginTriggers = Observable.merge(
            loginClicks,
            passwordEditText.editorActions { it == EditorInfo.IME_ACTION_GO }.map { Unit }
        )
            .doOnNext { passwordEditText.clearFocus() }
            .filter { !ssoRequired }
        val ssoTriggers = Observable.merge(binding.ssoButton.clicks(), loginClicks.filter { ssoRequired })
            .doOnNext { clearErrorMessage() }
        // Continue comes from the button or the IME NEXT action on the domain field, and is
        // ignored while the button is disabled.
        val continueTriggers = Observable.merge(
            binding.continueButton.clicks(),
            binding.domainInput.editorActions { it == EditorInfo.IME_ACTION_NEXT }.map { Unit }
        )
            .filter { binding.continueButton.isEnabled }

        // In full-domain mode the domain comes from config. Otherwise it is what the user types,
        // or the domain the screen was opened with.
        val domainTexts: Observable<String> = if (domainState.fullDomain) {
            Observable.just(domainState.domain)
        } else {
            if (uiState.credentials.domain.isNotEmpty()) binding.domainInput.setText(uiState.credentials.domain)
            binding.domainInput.textChanges().map { it.toString().trim() }
        }
        val branches = retryRelay.startWithItem(SearchState(uiState.credentials.branch))
        val credentials = Observable.combineLatest(
            domainTexts,
            branches,
            binding.usernameInput.textChanges().map { it.toString() },
            passwordEditText.textChanges().map { it.toString() },
            { domain, branch, username, password ->
                LoginCombineFunction(0, loginViewModel).invoke(domain, branch, username, password) as LoginInfo
            }
        ).share()

        val stateHandler = { case: Int -> { value: Any -> LoginStateHandler(this, case).invoke(value) } }

        // The domain step: continue validates the domain, a picked branch reloads it. Either
        // result sets the form's step; an error shows in the form.
        val domainSubmits = continueTriggers
            .map { uiState.credentials.domain }
            .filter { LoginStepFunction(11).invoke(it) as Boolean }
        val domainResults = loginViewModel.domainAction.execute(domainSubmits)
        val branchResults = retryRelay
            .switchMap {
                @Suppress("UNCHECKED_CAST")
                (LoginViewModelLambda(loginViewModel, 19).invoke(it) as ErrorResult<Any>).source
            }
        val domainEvents = Observable.merge<Any>(domainResults, branchResults).map { it as LoginResult }.share()

        // The sign-in step: complete credentials sign in, the result either opens the main screen
        // or shows its error.
        val loginRequests = loginTriggers
            .map { LoginViewModelLambda(loginViewModel, 1).invoke(Unit) as LoginInfo }
            .filter { LoginStepFunction(7).invoke(it) as Boolean }
        val loginResults: Observable<LoginResult> = loginViewModel.branchAction.execute(loginRequests).map { it as LoginResult }

        // SSO: the trigger opens the school's SSO page for the latest domain result; the page's
        // answer signs in.
        val ssoOpened = ssoTriggers.withLatestFrom(
            domainEvents.startWithItem(DomainValidated(loginViewModel.domainInfo))
        ) { _, result -> result }
            .switchMap {
                @Suppress("UNCHECKED_CAST")
                ((app.search.ActionDispatcher(loginViewModel, 11, ErrorResult(ssoResultRelay))
                    .invoke(it)) as ErrorResult<SsoLoginResult>).source
            }
        val ssoResults: Observable<LoginResult> = ssoOpened
            .switchMap {
                @Suppress("UNCHECKED_CAST")
                (LoginViewModelLambda(loginViewModel, 22).invoke(it) as ErrorResult<LoginResult>).source
            }
        loginViewModel.router.subscribe(SsoLoginViewModel.RESULT_KEY) { ssoResultRelay.onNext(it as SsoLoginResult) }

        compositeDisposable.add(credentials.subscribe { stateHandler(4)(it) })
        compositeDisposable.add(credentials.map { LoginStepFunction(10).invoke(it) as Boolean }.subscribe { stateHandler(6)(it) })
        compositeDisposable.add(credentials.map { LoginStepFunction(7).invoke(it) as Boolean }.subscribe { stateHandler(9)(it) })
        compositeDisposable.add(credentials.subscribe { setDomainHintVisible(it.domain.isNotEmpty()) })
        compositeDisposable.add(domainEvents.subscribe { stateHandler(7)(it) })
        compositeDisposable.add(
            domainEvents
                .map { LoginViewModelLambda(loginViewModel, 25).invoke(it) as DomainStep }
                .doOnNext { LoginViewModelLambda(loginViewModel, 27).invoke(it) }
                .startWithItem(loginViewModel.currentState)
                .subscribe { stateHandler(3)(it) }
        )
        compositeDisposable.add(
            Observable.merge(loginResults, ssoResults)
                .doOnNext { loginViewModel.handleLoginResult(it) }
                .subscribe { stateHandler(5)(it) }
        )
        compositeDisposable.add(
            // The continue button shows the domain check, the sign-in button the sign-in.
            Observable.combineLatest(
                loginViewModel.domainAction.isLoading,
                loginViewModel.branchAction.isLoading
            ) { domainLoading, loginLoading -> LoginStateObserver(this, 0).invoke(domainLoading, loginLoading) as Unit }
                .subscribe()
        )
        compositeDisposable.add(
            binding.forgotPasswordButton.clicks().subscribe { LoginViewModelLambda(loginViewModel, 4).invoke(Unit) }
        )
        compositeDisposable.add(
            binding.torbeLioButton.clicks().subscribe { LoginViewModelLambda(loginViewModel, 5).invoke(Unit) }
        )
        compositeDisposable.add(binding.helpButton.clicks().subscribe { router.showAlert(domainState.helpUrl) })
        // A back press clears the picked branch and leaves the screen when it is not for the form.
        compositeDisposable.add(
            backPressedRelay
                .doOnNext { if (uiState.credentials.branch != null) LoginViewModelLambda(loginViewModel, 3).invoke(Unit) }
                .subscribe { LoginViewModelLambda(loginViewModel, 23).invoke(Unit) }
        )

        // The sign-out reason the screen was opened with is shown once.
        compositeDisposable.add(
            Observable.just(Unit)
                .map { LoginViewModelLambda(loginViewModel, 15).invoke(it) as SearchState }
                .filter { LoginStepFunction(1).invoke(it) as Boolean }
                .map { LoginStepFunction(6).invoke(it) as ForceSignOutNotification }
                .subscribe {
                    stateHandler(2)(it)
                    LoginViewModelLambda(loginViewModel, 17).invoke(it)
                }
        )

        // Saved accounts: the top button shows them when there are any; one can be chosen to sign
        // in to, or removed once the user confirms.
        compositeDisposable.add(
            (LoginViewModelLambda(loginViewModel, 12).invoke(Unit) as ErrorResult<*>).source
                .subscribe { stateHandler(0)(it) }
        )
        binding.infoButton.setOnClickListener { showAccounts() }
        compositeDisposable.add(refreshRelay.subscribe { LoginViewModelLambda(loginViewModel, 11).invoke(it) })
        compositeDisposable.add(
            loginViewModel.registerAction.execute(
                accountSelectedRelay.map<Any> { it }.doOnNext { LoginViewModelLambda(loginViewModel, 10).invoke(it) }
            )
                .subscribe { handleSelectAccountLoginResult(it as profile.SwitchAccountLoginResultWithAccount) }
        )
        compositeDisposable.add(loginViewModel.registerAction.isLoading.subscribe { handleIsLoginToSelectedAccount(it) })

        // Switching domain or branch and adding an account hide the divider, footer and branch
        // selector.
        if (viewModel.uiState.loginType == LoginType.SwitchDomainOrBranch ||
            viewModel.uiState.loginType == LoginType.AddAccount
        ) {
            binding.orDivider.visibility = View.GONE
            binding.footer.visibility = View.GONE
            binding.branchSelector.visibility = View.GONE
        }
    }

    /** The saved accounts, to sign in to one or remove one. */
    private fun showAccounts() {
        val accounts = viewModel.uiState.domains as List<ScoreSummary>
        router.showPicker(accounts, { account: ScoreSummary, _: Int -> account.title }, null, "LoginAccounts")
    }

    private fun handleSelectAccountLoginResult(result: profile.SwitchAccountLoginResultWithAccount) {
        viewModel.handleLoginResult(result.loginResult)
        showDomainError(result.loginResult)
    }

    private fun handleIsLoginToSelectedAccount(isLoggingIn: Boolean) {
        setProgressVisible(isLoggingIn)
    }

    fun hideKeyboard() {
        val view = view ?: return
        view.context.getSystemService<InputMethodManager>()?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun setAccessibilityText(view: android.widget.TextView, text: String) {
        view.text = text
        view.contentDescription = text
    }

    companion object : LoginFragmentCompanion() {
        @JvmStatic
        fun configureSheetCallbacks(fragment: LoginFragment) {
            val router = fragment.router
            // A saved account chosen in the picker is signed in to; a branch goes to the branch
            // relay.
            router.onResult = { dialog: Any?, option: Any? ->
                if (option is ScoreSummary) fragment.accountSelectedRelay.onNext(option)
                else LoginStateObserver(fragment, 1).invoke(dialog, option)
            }
        }

        /** Makes the picker ready to show the branches. */
        @JvmStatic
        fun prepareBranchPicker(fragment: LoginFragment) {
            fragment.hideKeyboard()
            fragment.router.showBranchPicker(fragment.binding.branchSelector)
        }
    }
}
