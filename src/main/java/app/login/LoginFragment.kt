/*
 * Runs the login screen. It turns the views' clicks, text changes, editor actions and sheet
 * callbacks into Rx drivers, and combines them into credentials, domain checks and sign-in
 * requests that LoginViewModel handles. The results are driven back into the visibility and
 * enabled state of the views. The form's state lives in viewModel.uiState (credentials, branches,
 * sheet state, error), so it survives the view being rebuilt. The fields ssoRequired and
 * submitEnabled are written by drives and read by stream filters and visibility helpers.
 * onViewCreated builds and subscribes every stream into compositeDisposable, onPause saves the
 * sheet and list state into uiState, and onResume reopens the sheet from it.
 */
package app.login

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.core.view.doOnLayout
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R

import app.alerts.showAlert
import app.attachments.DeviceConfig
import app.attachments.RatingPrompter
import sheet.SheetState
import app.base.BaseFragment
import app.branches.BranchListContent
import config.AppConfig as LoginConfig
import app.dialog.AlertDialogState
import app.driver.Driver
import app.driver.Drivers
import app.events.EventKeys
import app.notifications.NotificationPresenter as Settings
import app.attachments.LazyViewModelHolder
import app.rx.asDriver
import app.rx.asDriverWithDefault
import app.rx.clicks
import app.rx.mapToDriver
import app.rx.textChanges
import app.rx.toErrorMessage
import app.sheetheader.SheetTitleContent
import app.sheets.hide
import app.ui.showBottomSheet
import helpers.ViewHelpers
import profile.AccountsSheetView
import ui.sheet.SheetAnimator
import common.SearchState as OptionalValue
import app.validation.TextRule
import by.kirich1409.viewbindingdelegate.viewBinding
import app.widget.EditorActionObservable
import app.welneria.MorphSource
import app.welneria.MorphTarget

import com.ixnolor.android.application.databinding.FragmentLoginBinding
import com.ixnolor.android.core.application.ui.MainActivity
import com.ixnolor.android.core.application.ui.login.LoginType
import profile.SwitchAccountLoginResultWithAccount
import com.ixnolor.android.core.application.util.impl.DefaultSheetView
import app.unit.ScoreSummary as UserAccountEntry
import login.LoginResult
import com.ixnolor.android.core.platform.data.entities.generated.domain.BranchJson
import com.ixnolor.android.core.platform.data.entities.generated.domain.DomainInfoJson

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import java.lang.ref.WeakReference

import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Fragment for the login screen.
 */
@Suppress("TooManyFunctions", "LargeClass")
class LoginFragment : BaseFragment(R.layout.fragment_login) {

    /** Domain state used for all info about the domain */
    private val domainStateLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Resolved from Koin on the first read of domainState; its fullDomain, allowSchoolOrUrl,
        // domain and loginOptions decide which fields and buttons the form shows.
        get<LoginConfig>()
    }
    private val sessionLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Read only in onCreate, where its isTablet flag decides the orientation lock.
        get<DeviceConfig>()
    }
    private val routerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // The router shows alerts and the branch picker; configureSheetCallbacks hooks its
        // callbacks to uiState.error, and onDestroyView empties them again.
        get<AlertDialogState>()
    }
    private val sheetFactoryLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Host passed to both sheet builders, the branch sheet and the accounts sheet.
        get<LazyViewModelHolder>()
    }
    @JvmField val settingsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<Settings>()
    }

    private val viewModelLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Koin's fragment view model outlives the view, which is why uiState can carry the form
        // across onDestroyView and onViewCreated.
        getViewModel<LoginViewModel>()
    }

    val viewModel: LoginViewModel by viewModelLazy

    /**
     * Bound to the fragment's view, so it is only usable while that view exists.
     */
    val binding by viewBinding(FragmentLoginBinding::bind)
    private val backPressedLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // onResume marks it as in the foreground each time the screen returns.
        get<RatingPrompter>()
    }

    private val defaultBranchLazy = lazy {
        BranchJson(
            id = 0L,
            name = domainState.domain
        )
    }

    @JvmField var clickHandler: DomainStep = IdleState.INSTANCE

    /**
     * Each rule is a base rule plus one lambda: the required rule checks for non-blank text, the
     * username rule trims, and the password rule passes the text unchanged.
     */
    private val requiredTextRule =
        android.support.v4.media.session.CredentialsOutlines.withStep(TextRule.REQUIRED) { text: String -> text.isNotBlank() }
    private val domainRule = TextRule.OPTIONAL
    private val usernameRule =
        android.support.v4.media.session.CredentialsOutlines.withStep(requiredTextRule) { text: String -> text.trim() }
    private val passwordRule =
        android.support.v4.media.session.CredentialsOutlines.withStep(requiredTextRule) { text: String -> text }
    /**
     * Reads the view model when the rule runs, so a chosen branch satisfies it even with empty
     * text.
     */
    private val branchRule =
        android.support.v4.media.session.CredentialsOutlines.withStep(domainRule) { text: String ->
            viewModel.uiState.credentials.branch != null || text.isNotEmpty()
        }

    /**
     * Holds whichever sheet was shown last; both showBranchSheet and showAccountsSheet assign it,
     * so back presses and onPause treat either sheet the same way.
     */
    @JvmField var branchSheet: DefaultSheetView? = null
    private var hasDomainChanged = false
    /**
     * Last value given to setSubmitEnabled; while true, setLoginButtonVisible keeps the button
     * visible even when asked to hide it.
     */
    @JvmField var submitEnabled = false

    /**
     * Enabled state the login button falls back to whenever submit is disabled.
     */
    @JvmField var defaultSubmitEnabled = false
    /**
     * Set by applyDomainInfo. While true, login-button clicks go to the SSO stream and not to
     * credential sign-in, and the submit button stays disabled.
     */
    @JvmField var ssoRequired = false

    /**
     * Relays that turn sheet callbacks and back presses into streams that onViewCreated reads.
     */
    private val accountSelectedRelay: PublishSubject<UserAccountEntry> = PublishSubject.create()
    private val accountRemovedRelay: PublishSubject<UserAccountEntry> = PublishSubject.create()
    private val backPressedRelay: PublishSubject<Unit> = PublishSubject.create()
    private val branchSelectedRelay: PublishSubject<BranchJson> = PublishSubject.create()

    /** A domain check or a branch search is running while its button shows it. */
    @JvmField
    var pendingDomainCheck = false
    @JvmField
    var branchSearchPending = false

    /** The looks the buttons morph between: loading, the continue button's and the sign-in button's, done. */
    @JvmField
    val lifecycleSubject: MorphTarget = MorphTarget.LOADING
    @JvmField
    val branchObservable: MorphSource = MorphSource.CONTINUE
    @JvmField
    val domainObservable: MorphSource = MorphSource.SIGN_IN
    @JvmField
    val loginStateObservable: MorphTarget = MorphTarget.DONE

    /** Branches picked in the branch picker (an empty value for none). */
    @JvmField
    val retryRelay: PublishSubject<OptionalValue> = PublishSubject.create()

    /** Saved accounts the user chose to remove (the relay the screen's streams read). */
    @JvmField
    val refreshRelay: PublishSubject<UserAccountEntry> = accountRemovedRelay

    /** Hides the soft keyboard from the focused field. */
    fun hideKeyboard() {
        // Nothing to do before the view exists or after it is gone.
        val view = view ?: return
        val imm = view.context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * An error recorded in uiState lets the press through untouched (false), and an open sheet is
     * only hidden (false). Otherwise the press goes into backPressedRelay, where back navigation
     * and branch clearing react, and returns true.
     */
    override fun onBackPressed(): Boolean {
        val currentState = viewModel.uiState
        if (currentState.error != null) return false
        if (branchSheet?.isShowing == true) {
            branchSheet?.hide()
            return false
        }
        backPressedRelay.onNext(Unit)
        return true
    }

    /**
     * Waits for the info button's layout before attaching the router to the message container, and
     * releases the postponed enter transition just before the first frame draws.
     */
    fun setUpLayoutListeners() {
        val router = router
        binding.infoButton.doOnLayout {
            router.attachTo(binding.messageContainer)
        }

        binding.infoButton.doOnPreDraw {
            startPostponedEnterTransition()
        }
    }

    val domainState: LoginConfig get() = domainStateLazy.value
    val router: AlertDialogState get() = routerLazy.value

    /**
     * Keeps branches with a URL when allowSchoolOrUrl is set, and branches with a name otherwise,
     * then puts the default branch first. For example [A(url), B(no url)] with allowSchoolOrUrl
     * gives [default, A]; when nothing passes, the list stays empty and has no default row.
     */
    val filteredBranches: ArrayList<BranchJson>
        get() {
            return if (domainState.allowSchoolOrUrl) {
                viewModel.uiState.branches
                    .filter { !it.url.isNullOrEmpty() }
                    .toMutableList()
            } else {
                viewModel.uiState.branches
                    .filter { it.name != null }
                    .toMutableList()
            }.apply {
                if (this.isNotEmpty()) {
                    val defaultBranch = defaultBranchLazy.value
                    this.add(0, defaultBranch)
                }
            } as ArrayList<BranchJson>
        }

    /**
     * With no context, or no message for the result, it clears the inline error unless the domain
     * is fixed, and any throw from that clearing is ignored. Otherwise the message goes inline,
     * except for a validated fixed domain that forces SSO, which shows as a router alert.
     */
    fun showDomainError(result: LoginResult) {
        val context = context
        val message = (if (context != null) result.toErrorMessage(context) else null) ?: run {
            if (!domainState.fullDomain) {
                try {
                    clearErrorMessage()
                } catch (e: Throwable) {
                }
            }
            return
        }

        val shouldShowError = if (domainState.fullDomain && result is LoginResult.DomainValidated) {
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

    /**
     * Resets the form to the domain step, which each account refresh does: the continue button
     * shows, while username, password, help and sign-in are hidden. The domain field shows for
     * every login type except SwitchDomainOrBranch.
     */
    fun updateFormForLoginType() {
        binding.changeDomainButton.visibility = View.GONE
        setDomainHintVisible(false)
        // Sets submitEnabled to false before the later setLoginButtonVisible(false), so the login
        // button really hides.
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

        // uiState.isLoading also carries the password's shown flag (see onPause), so clearing it
        // here matches the hidden password below.
        viewModel.uiState.isLoading = false
        binding.passwordInput.setPasswordShown(false)
        binding.loginHelpLayout.visibility = View.GONE
        setLoginButtonVisible(false)
        clearErrorMessage()
    }

    /**
     * Hides the domain step and the credential fields, and leaves only the sign-in button visible;
     * runs at view creation, after an account removal and on an auto-validate reset.
     */
    fun showInitialState() {
        binding.domainInput.nextFocusDownId = 0
        setDomainHintVisible(false)
        setFieldsVisible(false)
        clearErrorMessage()
        setSectionVisible(false)

        binding.usernameInput.visibility = View.GONE
        setBranchFieldVisible(false)

        // Here isLoading holds the password-shown flag that onPause saved, which brings back the
        // password's visibility after the view is rebuilt.
        val isLoading = viewModel.uiState.isLoading
        viewModel.uiState.isLoading = isLoading
        binding.passwordInput.setPasswordShown(isLoading)
        setProgressVisible(false)

        binding.loginHelpLayout.visibility = View.GONE
        binding.domainInput.visibility = View.GONE
        binding.continueButton.visibility = View.GONE
        binding.changeDomainButton.visibility = View.GONE
        binding.domainProgress.visibility = View.INVISIBLE
        binding.changeDomainButton.visibility = View.GONE
        setLoginButtonVisible(true)
    }

    /**
     * Refreshes the branch label first, and shows the selector only when asked to and the config's
     * showLoginSelect allows it.
     */
    fun setSectionVisible(visible: Boolean) {
        updateBranchLabel()
        val finalVisible = visible && domainState.loginOptions.showLoginSelect
        binding.branchSelector.visibility = if (finalVisible) View.VISIBLE else View.GONE
    }

    @Suppress("FunctionNaming")
    fun setSubmitEnabled(enabled: Boolean) {
        submitEnabled = enabled
        if (enabled) {
            binding.loginButton.isEnabled = true
        } else {
            binding.loginButton.isEnabled = defaultSubmitEnabled
        }
        setLoginButtonVisible(enabled)
    }

    fun setProgressVisible(visible: Boolean) {
        // A fixed domain is never checked by typing, so its progress stays hidden whatever is
        // asked.
        if (domainState.fullDomain) {
            binding.domainProgress.visibility = View.INVISIBLE
            return
        }

        // INVISIBLE rather than GONE keeps the indicator's space in the layout.
        binding.domainProgress.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * The extra button shows only with visible fields, a domain that is not fixed and
     * school-or-URL entry off.
     */
    fun setFieldsVisible(visible: Boolean) {
        binding.domainInput.visibility = if (visible) View.VISIBLE else View.GONE
        binding.torbeLioButton.visibility =
            if (visible && !domainState.fullDomain && !domainState.allowSchoolOrUrl) View.VISIBLE else View.GONE
    }

    fun clearErrorMessage() {
        binding.errorText.visibility = View.GONE
        binding.errorText.text = ""
    }

    /**
     * The hint text is rebuilt only when showing it for a non-blank domain; in other cases the
     * view keeps its previous text.
     */
    fun setDomainHintVisible(visible: Boolean) {
        if (visible) {
            if (!viewModel.uiState.credentials.domain.isBlank()) {
                val message = getString(
                    R.string.login_domain_hint,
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

    /**
     * Example: setLoginButtonVisible(false) while submitEnabled is true still leaves the button
     * VISIBLE.
     */
    fun setLoginButtonVisible(visible: Boolean) {
        binding.loginButton.visibility = if (visible || submitEnabled) View.VISIBLE else View.GONE
    }

    /**
     * Toggles the password input and the forgot-password button together; forgot-password also
     * needs the config's showForgotPassword.
     */
    fun setBranchFieldVisible(visible: Boolean) {
        binding.passwordInput.visibility =
            when (visible) {
                true -> View.VISIBLE
                false -> View.GONE
            }

        val forgotPasswordVisibility = when (visible && domainState.loginOptions.showForgotPassword) {
            true -> View.VISIBLE
            false -> View.GONE
        }
        binding.forgotPasswordButton.visibility = forgotPasswordVisibility
    }

    /**
     * Drops the lambdas, set by configureSheetCallbacks, that capture this fragment, so the router
     * holds none of them once the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        router.onShowListener = {}
        router.messageConfig = {}
    }

    override fun onDestroy() {
        // Clears a window flag on the host before the fragment is destroyed, but only when the
        // host is a MainActivity.
        val mainActivity = activity as? MainActivity
        mainActivity?.setWindowFlag(16, false)
        super.onDestroy()
    }

    /**
     * A null info changes nothing. A pass flagged as an SSO redirect (from back navigation) also
     * leaves branches and ssoRequired as they are. Otherwise the branches are stored, and SSO is
     * required only when the domain has a non-empty ssoUrl and no branch is chosen, for example
     * ssoUrl set and branch null gives true.
     */
    fun applyDomainInfo(
        domainInfo: DomainInfoJson?,
        isSsoRedirect: Boolean,
    ) {
        domainInfo?.let { info ->
            if (!isSsoRedirect) {
                viewModel.uiState.branches = info.branches.orEmpty()
                ssoRequired = info.ssoUrl.orEmpty().isNotEmpty() &&
                        viewModel.uiState.credentials.branch == null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val isTablet = sessionLazy.value.isTablet
        // Phones are locked to their orientation; tablets are not.
        setOrientationLocked(!isTablet)
    }

    /**
     * Shows the chosen branch's name, else the default branch's name (the domain), else an empty
     * string.
     */
    fun updateBranchLabel() {
        binding.branchName.text =
            (viewModel.uiState.credentials.branch ?: defaultBranchLazy.value).name
                ?: ""
    }

    override fun onPause() {
        // Saved before super.onPause, so onResume can reopen the sheet in the same state.
        viewModel.uiState.sheetState = branchSheet?.currentState
        super.onPause()

        // Only a showing branch sheet keeps its list's scroll state; for the accounts sheet the
        // content is not a BranchListContent, so null is saved.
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

        // Stores the password-shown flag in isLoading for showInitialState to bring back.
        viewModel.uiState.isLoading = binding.passwordInput.isPasswordShown()
    }

    override fun onResume() {
        super.onResume()
        // Each return to the screen marks the rating prompter as in the foreground again.
        backPressedLazy.value.setForeground(true)

        updateBranchLabel()

        // A sheet saved as open is reopened once, and only when there are entries to list. The
        // saved state is cleared in both cases, so a later resume does not reopen it again.
        val sheetState = viewModel.uiState.sheetState
        if (sheetState != null && sheetState.isOpen) {
            if (viewModel.uiState.domains.isNotEmpty()) {
                showBranchSheet(
                    state = sheetState,
                    list = viewModel.uiState.domains
                )
            }
            viewModel.uiState.sheetState = null
        }
    }

    /**
     * Taps on a branch feed branchSelectedRelay, and a favorite change hides the sheet. The list
     * starts from the scroll state onPause saved.
     */
    fun showBranchSheet(state: SheetState?, list: List<BranchJson>) {
        val context = binding.sheetContainer.context
        val sheetHost = sheetFactoryLazy.value
        val branchList = BranchListContent(
            context = context,
            branches = list,
            onBranchSelected = { branchSelectedRelay.onNext(it) },
            onFavoriteBranchChanged = { branchSheet?.hide() },
            onBackPressed = null,
            initialListState = viewModel.uiState.savedState,
            validateFavBranches = true,
            showBranchReorder = true
        )

        // The given sheet state is passed through, so a sheet reopened from onResume starts where
        // it was.
        branchSheet = showBottomSheet(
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
            SheetAnimator(),
            true,
            true,
            true
        )
    }

    /**
     * The saved accounts (refreshAccounts keeps them in the state): a tap signs in to one, a swipe
     * asks whether to remove it (LoginStateHandler 13). Nothing shows while there is none.
     */
    fun showAccountsSheet() {
        // An empty list returns early and leaves branchSheet as it was.
        @Suppress("UNCHECKED_CAST")
        val accounts = viewModel.uiState.domains as List<Any?>
        if (accounts.isEmpty()) return
        val content = AccountsSheetView(
            binding.sheetContainer.context, accounts, { account: Any? -> LoginStateHandler(this, 13).invoke(account) }, null,
            { account: Any? -> accountSelectedRelay.onNext(account as UserAccountEntry) }, null, null, true, false, 264
        )
        // Stored in branchSheet, so back presses hide this sheet as they do the branch sheet.
        branchSheet = ViewHelpers.showSheet(
            sheetFactoryLazy.value, content, null, null, null, 0.0f, null, 0.0f, null, binding.sheetContainer, null,
            false, false, null, true, true, false, 0x2000
        )
    }

    /**
     * Builds every stream of the screen in order: raw inputs become drivers, then come the domain
     * source per login type, credentials, login and domain requests, and their results, and
     * finally every drive is added to compositeDisposable.
     */
    @Suppress("LongMethod", "CyclomaticComplexMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSectionVisible(false)
        clearErrorMessage()

        // Next on the username field moves to the password; Go on the password is a login trigger
        // below.
        binding.usernameInput.imeOptions = EditorInfo.IME_ACTION_NEXT
        binding.passwordInput.imeOptions = EditorInfo.IME_ACTION_GO
        binding.usernameInput.nextFocusDownId = binding.passwordInput.id
        binding.usernameInput.nextFocusForwardId = binding.passwordInput.id
        binding.passwordInput.nextFocusDownId = binding.loginButton.id
        binding.passwordInput.nextFocusForwardId = binding.loginButton.id

        setUpLayoutListeners()

        binding.domainInfoButton.setOnClickListener { it.clearFocus() }
        binding.infoButton.setOnClickListener { it.clearFocus(); showAccountsSheet() }
        // The branch selector opens the branch sheet (LoginStateHandler 1).
        binding.branchSelector.setOnClickListener { LoginStateHandler(this, 1).invoke(filteredBranches) }

        // Copies errors the router shows into uiState.error, which onBackPressed and back
        // navigation check.
        configureSheetCallbacks(this)

        binding.forgotPasswordButton.setOnClickListener { it.clearFocus() }

        // Focusing any of the three fields clears the shown error.
        binding.domainInput.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus -> if (hasFocus) clearErrorMessage() }
        binding.usernameInput.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus -> if (hasFocus) clearErrorMessage() }
        binding.passwordInput.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus -> if (hasFocus) clearErrorMessage() }

        showInitialState()

        if (domainState.allowSchoolOrUrl) {
            binding.torbeLioButton.visibility = View.GONE
        }

        // The form starts in its reset state, later resets come from the change-domain button.
        val domainResets = Observable.merge(
            Observable.just(Unit),
            binding.changeDomainButton.clicks()
                .filter { binding.changeDomainButton.isEnabled }
                .doOnNext { binding.domainInput.requestFocus() }
        )

        // Shared by two paths with opposite ssoRequired filters, so each click goes either to
        // credential sign-in or to SSO, depending on ssoRequired at that moment.
        val loginClicks = binding.loginButton.clicks()
        val passwordEditText = binding.passwordInput.binding.editText as EditText
        val goActions = intArrayOf(EditorInfo.IME_ACTION_GO)
        val loginTriggers = Observable.merge(
            loginClicks,
            EditorActionObservable(passwordEditText, 0) { it in goActions }.map { Unit }
        )
            .doOnNext { passwordEditText.clearFocus() }
            .filter { !ssoRequired }

        val forgotPasswordClicks = binding.forgotPasswordButton.clicks()
        val ssoTriggers = Observable.merge(
            binding.ssoButton.clicks(),
            loginClicks.filter { ssoRequired }
        )
            .doOnNext { clearErrorMessage() }

        val continueClicks = binding.continueButton.clicks()
        val domainEditText = binding.domainInput
        val nextActions = intArrayOf(EditorInfo.IME_ACTION_NEXT)
        // The continue button or Next on the domain field, and only while continue is enabled.
        val continueTriggers = Observable.merge(
            continueClicks,
            EditorActionObservable(domainEditText, 0) { it in nextActions }.map { Unit }
        )
            .filter { binding.continueButton.isEnabled }

        val domainInfoClicks = binding.domainInfoButton.clicks()
        val torbeLioClicks = binding.torbeLioButton.clicks()
        val branchDriver = branchSelectedRelay.mapToDriver { OptionalValue(it) }
        val helpClicks = binding.helpButton.clicks()
        val accountSelectedDriver = accountSelectedRelay.asDriver()
        // With a fixed domain, typing is not read; the domain comes from config.domain further
        // down.
        val domainTexts = if (!domainState.fullDomain) binding.domainInput.textChanges() else Observable.just("")
        val usernameTexts = binding.usernameInput.textChanges()
        val passwordTexts = (binding.passwordInput.binding.editText as EditText).textChanges()

        val domainResetDriver = domainResets.asDriver()
        // The text drivers take an empty string as their default.
        val domainTextDriver = domainTexts.asDriverWithDefault("")
        val usernameDriver = usernameTexts.asDriverWithDefault("")
        val passwordDriver = passwordTexts.asDriverWithDefault("")
        val loginTriggerDriver = loginTriggers.asDriver()
        val forgotPasswordDriver = forgotPasswordClicks.asDriver()
        val ssoDriver = ssoTriggers.asDriver()
        val continueDriver = continueTriggers.asDriver()
        val domainInfoDriver = domainInfoClicks.asDriver()
        val torbeLioDriver = torbeLioClicks.asDriver()
        val helpDriver = helpClicks.asDriver()
        val accountRemovedDriver = accountRemovedRelay.asDriver()
        val backPressedDriver = backPressedRelay.asDriver()

        val loginViewModel = viewModel
        loginViewModel.setActive(true)
        // Switching domain or branch keeps the current domain. Every other type clears it on each
        // reset, including the initial one.
        // A view made again over a form past its domain (back from Forgot password, which it opened)
        // keeps that step: its first reset clears nothing; the change-domain button's still do.
        var keepStep = loginViewModel.domainResult != null
        val domainClearDriver = domainResetDriver
            .filter { loginViewModel.uiState.loginType != LoginType.SwitchDomainOrBranch }
            .filter { !keepStep.also { keepStep = false } }
            .map { loginViewModel.clearDomain() }

        val uiState = loginViewModel.uiState
        val emptySource = Observable.empty<Nothing>()

        // Only Normal and SwitchDomainOrBranch read the stored domain, normalized; the other types
        // get an empty driver.
        val savedDomain = when (uiState.loginType) {
            LoginType.Normal,
            LoginType.SwitchDomainOrBranch -> {
                val savedDomainFlowable = loginViewModel.sessionStore.savedDomain.value
                    .toFlowable(BackpressureStrategy.LATEST)
                savedDomainFlowable.toObservable()
                    .map { loginViewModel.normalizeDomain(it) }
                    .asDriverWithDefault("")
            }

            LoginType.AutoValidateDomain,
            LoginType.AddAccount -> Driver(emptySource)
        }

        val config = loginViewModel.config
        // Fixed domains use the configured value; otherwise the typed text, trimmed or normalized
        // by type.
        var domain = when (uiState.loginType) {
            LoginType.Normal,
            LoginType.SwitchDomainOrBranch,
            LoginType.AddAccount -> {
                if (config.fullDomain) {
                    Driver(Observable.just(config.domain))
                } else {
                    domainTextDriver.map { it.trim() }
                }
            }

            LoginType.AutoValidateDomain -> domainTextDriver.map { loginViewModel.normalizeDomain(it) }
        }

        when (uiState.loginType) {
            LoginType.Normal,
            LoginType.SwitchDomainOrBranch -> {
                // combineLatest emits only once both the saved and the typed domain have a value,
                // and then on every change of either; resolveDomain picks the result.
                val combinedDomain = Flowable.combineLatest(savedDomain.flowable, domain.flowable) { saved, typed ->
                    loginViewModel.resolveDomain(saved, typed)
                }
                domain = Driver(combinedDomain, Drivers.defaultErrorHandler)
            }

            LoginType.AutoValidateDomain -> {
                // AutoValidateDomain uses the domain already in the credentials when the view is
                // built; replay(1).refCount lets its subscribers share that one value.
                val credentialsDomain = Observable.just(uiState.credentials.domain)
                    .toFlowable(BackpressureStrategy.LATEST)
                    .replay(1)
                    .refCount()
                    .map { it.trim() }
                domain = Driver(credentialsDomain, Drivers.defaultErrorHandler)
            }

            LoginType.AddAccount -> Unit
        }

        // selectBranch runs after downstream subscribers have handled each pick.
        val selectedBranchDriver = branchDriver.doAfterNext { loginViewModel.selectBranch(it) }
        val initialBranch = uiState.credentials.branch
        // The branch stream starts with the current branch, so credentials can emit before any
        // pick; every keystroke then rebuilds them.
        val credentials = Drivers.combine(
            domain,
            branchDriver.startWith(OptionalValue(initialBranch)),
            usernameDriver,
            passwordDriver
        ) { domainValue, branch, username, password ->
            loginViewModel.buildCredentials(domainValue, branch, username, password)
        }
        val credentialsComplete = credentials.map { it.isComplete }
        // A trigger passes only when the latest credentials are complete, and then sends those
        // latest credentials to login. For example, with an empty password isComplete is false and
        // the click is dropped.
        val loginRequests = loginTriggerDriver
            .withLatestFrom(credentialsComplete) { _, isComplete -> isComplete }
            .filter { it }
            .withLatestFrom(credentials) { _, value -> loginViewModel.login(value) }
        val loginIndicator = loginViewModel.loginIndicator
        val loginResults = loginIndicator.track(loginRequests).asDriver()
        val credentialsDomain = credentials.map { it.domain }

        // With a fixed domain, each reset while no branch is chosen is a submit, the initial one
        // included, so the check runs as the screen opens.
        var domainSubmits = if (!config.fullDomain) {
            continueDriver
        } else {
            domainResetDriver.filter { loginViewModel.uiState.credentials.branch == null }
        }
        // A reset counts as a resubmit only once a domain is stored; continue always does.
        val domainResubmits = Drivers.merge(
            domainResetDriver.filter { loginViewModel.uiState.credentials.domain.isNotEmpty() },
            continueDriver
        )
        when (uiState.loginType) {
            LoginType.Normal,
            LoginType.AddAccount -> Unit

            LoginType.SwitchDomainOrBranch -> domainSubmits = Drivers.merge(
                domainSubmits,
                domainResubmits.filter { loginViewModel.uiState.credentials.branch == null }
            )

            LoginType.AutoValidateDomain -> domainSubmits = domainResubmits
        }
        // Blank domains are dropped before a request is made; the request takes the latest domain
        // value.
        val domainRequests = domainSubmits
            .withLatestFrom(credentialsDomain) { _, value -> value.isNotBlank() }
            .filter { it }
            .withLatestFrom(domain) { _, value -> value }
        val domainIndicator = loginViewModel.domainIndicator
        val domainResults = domainIndicator.track(domainRequests).asDriver()
        // Each domain answer sets the form's step; it shows once the form has been reloaded (below).
        compositeDisposable.add(domainResults.drive { loginViewModel.stepFor(it as LoginResult) })

        // A weak reference keeps the event registration from holding on to the view model.
        val viewModelReference = WeakReference(loginViewModel)
        // Each session change notifies the view model, if it still exists.
        loginViewModel.eventBus.register(EventKeys.SESSION_CHANGED) {
            viewModelReference.get()?.onSessionChanged()
        }

        // Consumed once: clearing it keeps a rebuilt view from replaying the same pending login.
        val pendingLogin = loginViewModel.pendingLogin
        val pendingLoginDriver = if (pendingLogin == null) {
            Driver(emptySource)
        } else {
            Drivers.just(pendingLogin)
        }
        loginViewModel.pendingLogin = null

        val domainEvents = Drivers.merge(domainResults, selectedBranchDriver)
        val domainInfo = loginViewModel.domainInfo
        // SSO taps take the latest domain event or the already loaded domain info, tagged true,
        // and every domain event is also passed on tagged false. The pairs that
        // shouldContinueLogin accepts continue the login, merged with the pending login, and each
        // one is resolved and handled.
        val loginResultDriver = Drivers.merge(
            Drivers.merge(
                ssoDriver.withLatestFrom(
                    Drivers.merge(
                        domainEvents,
                        if (domainInfo != null) {
                            Drivers.just(LoginResult.DomainInfoLoaded(domainInfo))
                        } else {
                            Driver(emptySource)
                        }
                    )
                ) { _, result -> Pair(result, true) },
                domainEvents.map { Pair(it, false) }
            )
                .filter { loginViewModel.shouldContinueLogin(it) }
                .map { it.first }
                .flatMap { loginViewModel.continueLogin(it, pendingLoginDriver) },
            pendingLoginDriver
        )
            .flatMap { loginViewModel.resolveLoginResult(it) }
            .doOnNext(loginViewModel::handleLoginResult)

        val domainInfoTaps = domainInfoDriver.map { Unit }
        // Tagged true, so applyDomainInfo leaves branches and ssoRequired as they are; ignored
        // while an error is shown.
        val backNavigation = backPressedDriver
            .filter { loginViewModel.uiState.error == null }
            .map { loginViewModel.domainInfo to true }
        // Every form update writes its domain info back to the view model before applyDomainInfo
        // sees it.
        val formUpdates = Drivers.merge(
            Drivers.merge(domainResults, domainInfoTaps, selectedBranchDriver)
                .map { loginViewModel.domainInfo to false },
            domainResetDriver.map { loginViewModel.domainInfo to false },
            backNavigation
        )
            .doOnNext { loginViewModel.domainInfo = it.first }
        // The branch label is refreshed on resets, continue and every credentials change.
        val credentialUpdates = Drivers.merge(
            domainResetDriver.map { loginViewModel.uiState.credentials },
            continueDriver.map { loginViewModel.uiState.credentials },
            credentials
        )
        val helpActions = Drivers.merge(
            forgotPasswordDriver.doOnNext { loginViewModel.openForgotPassword() },
            torbeLioDriver.doOnNext { loginViewModel.openTorbeLio() }
        )
        // A branch is cleared by an empty pick, a domain-info tap, or a back press while a branch
        // is chosen.
        val branchClears = Drivers.merge(
            branchDriver.filter { it.value == null },
            domainInfoDriver,
            backPressedDriver.filter { loginViewModel.uiState.credentials.branch != null }
        )
            .map { loginViewModel.clearBranch() }
        val helpUrls = helpDriver.map { loginViewModel.helpUrl() }
        val accountSelections = accountSelectedDriver.doOnNext { loginViewModel.prepareAccountSwitch(it) }
        val accountRemovals = accountRemovedDriver.doOnNext { loginViewModel.removeAccount(it) }
        // Resets, form updates and removals each reload the saved accounts; every reload then
        // rebuilds the form below.
        val accountRefreshes = Drivers.merge(
            domainResetDriver,
            formUpdates.map { Unit },
            accountRemovals.map { Unit }
        )
            .flatMap { loginViewModel.refreshAccounts() }
        val accountIndicator = loginViewModel.accountIndicator
        val accountSwitchResults = accountIndicator.track(accountSelections)
            .mapToDriver { loginViewModel.toSwitchAccountResult(it) }
        // Mirrors whether an account switch is running into uiState and into the progress
        // indicator.
        val accountSwitching = accountIndicator.isActive
            .doOnNext { loginViewModel.uiState.isSwitchingAccount = it }
        // Only for AutoValidateDomain does a reset validate the saved domain and return the form
        // to its initial state.
        val autoValidateDriver = domainResetDriver
            .map { loginViewModel.uiState.loginType }
            .filter { it == LoginType.AutoValidateDomain }
            .map { Unit }
            .doOnNext { loginViewModel.validateSavedDomain() }
        val isSubmittingDomain = domainIndicator.isActive
        val isLoggingIn = loginIndicator.isActive

        compositeDisposable.add(formUpdates.drive { (info, isSsoRedirect) -> applyDomainInfo(info, isSsoRedirect) })
        compositeDisposable.add(credentialUpdates.drive { updateBranchLabel() })
        compositeDisposable.add(selectedBranchDriver.drive { branchSheet?.hide() })
        compositeDisposable.add(domainClearDriver.drive())
        compositeDisposable.add(credentialsDomain.drive { setDomainHintVisible(it.isNotEmpty()) })
        compositeDisposable.add(domainResults.drive { setProgressVisible(false) })
        // Submit turns on only for complete credentials when SSO is not required.
        compositeDisposable.add(credentialsComplete.map { it && !ssoRequired }.drive { setSubmitEnabled(it) })
        // The shown error is cleared after each login result has been handled.
        compositeDisposable.add(loginResults.doAfterNext { clearErrorMessage() }.drive())
        // A sign-in that failed tells why (LoginStateHandler 11).
        compositeDisposable.add(loginResults.drive { LoginStateHandler(this, 11).invoke(it) })
        compositeDisposable.add(loginResultDriver.drive { showDomainError(it) })
        compositeDisposable.add(helpActions.drive())
        compositeDisposable.add(branchClears.drive())
        // The progress shows while a domain check or a login is running.
        compositeDisposable.add(
            Drivers.combineLatest(isSubmittingDomain, isLoggingIn) { submitting, loggingIn ->
                setProgressVisible(submitting || loggingIn)
            }.drive()
        )
        // Runs before the next drive on the same refreshes, which then puts back the domain step
        // on the reset form.
        compositeDisposable.add(accountRefreshes.drive { updateFormForLoginType() })
        // The reloaded form shows the step of the last domain answer (LoginStateHandler 3) and its error (5).
        // Over a user name typed before (kept back from Forgot password) the credentials step shows as
        // once it is typed: the domain hint and Sign in follow the credentials, as their drives above do.
        compositeDisposable.add(accountRefreshes.drive {
            loginViewModel.domainStep()?.let { LoginStateHandler(this, 3).invoke(it) }
            loginViewModel.domainResult?.let { LoginStateHandler(this, 5).invoke(it) }
            uiState.credentials.takeIf { loginViewModel.domainStep() is CredentialsEntry && it.username.isNotEmpty() }?.let {
                setDomainHintVisible(it.domain.isNotEmpty())
                setSubmitEnabled(it.isComplete && !ssoRequired)
            }
        })
        compositeDisposable.add(helpUrls.drive { router.showAlert(it) })
        compositeDisposable.add(accountRemovals.drive(::handleUserAccountRemoved))
        compositeDisposable.add(accountSwitchResults.drive(::handleSelectAccountLoginResult))
        compositeDisposable.add(accountSwitching.drive(::handleIsLoginToSelectedAccount))
        // Subscribed last among the drives on resets, so the form is left in its initial state.
        compositeDisposable.add(autoValidateDriver.drive { showInitialState() })
        // Opened for a forced sign-out, the screen tells its reason (LoginStateHandler 2).
        loginViewModel.takeForceSignOutNotice()?.let { LoginStateHandler(this, 2).invoke(it) }

        // These two types hide the divider, the footer and the branch selector, whatever was set
        // above.
        if (viewModel.uiState.loginType == LoginType.SwitchDomainOrBranch ||
            viewModel.uiState.loginType == LoginType.AddAccount
        ) {
            binding.orDivider.visibility = View.GONE
            binding.footer.visibility = View.GONE
            binding.branchSelector.visibility = View.GONE
        }
    }

    private fun handleUserAccountRemoved(entry: UserAccountEntry) {
        // Any removal returns the form to its initial state; the removed entry itself is not read
        // here.
        showInitialState()
    }

    private fun handleSelectAccountLoginResult(result: SwitchAccountLoginResultWithAccount) {
        // The view model handles each finished account switch.
        viewModel.onAccountSwitched(result)
    }

    private fun handleIsLoginToSelectedAccount(isLoggingIn: Boolean) {
        // The progress follows whether a switch to the selected account is running.
        setProgressVisible(isLoggingIn)
    }

    companion object : LoginFragmentCompanion() {
        /** Anchors the branch picker the router is about to show at the branch selector. */
        @JvmStatic
        fun prepareBranchPicker(fragment: LoginFragment) {
            fragment.router.showBranchPicker(fragment.binding.branchSelector)
        }

        @JvmStatic
        fun configureSheetCallbacks(fragment: LoginFragment) {
            val router = fragment.router
            router.onShowListener = { fragment.viewModel.uiState.error = it }
            router.messageConfig = { fragment.viewModel.uiState.error = null }
        }
    }
}
