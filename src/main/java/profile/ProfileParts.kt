package profile

import app.databinding.CardListBinding
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject

// The profile screen's pieces under the names its fragment gives them.

/** The switch-account sheet's list of accounts. */
typealias SwitchAccountSheetContent = AccountsSheetView

/** The appearance (light, dark, automatic) sheet. */
typealias ThemeSheetContent = AppearanceSheetView

/** Counts a course number up in its text view. */
typealias CounterUpdateListener = TextViewAnimatorListener

/** The fragment's steps on what its streams give (dialogs, sheets, counts, sign-out results, badges). */
typealias ProfileFragmentCallback = ProfileActionHandler

/** The signals the sheets send the fragment (0 add an account, others a sheet closed). */
typealias ProfileSheetCallback = ProfileSignalSupplier

/** The accounts list in the switch-account sheet. */
val CardListBinding.accountsList: Any get() = content

/** The account line under the user's name and the app's version. */
class ProfileEnvironment(private val viewModel: ProfileViewModel) {
    @JvmField val accountRepository = AccountNames()
    @JvmField val appInfo = VersionInfo()

    inner class AccountNames {
        /** The school (domain) the signed-in account belongs to. */
        fun currentAccountName(): String? = viewModel.profileUseCase.domainManager.displayDomain
    }

    inner class VersionInfo {
        fun versionName(): String = viewModel.profileUseCase.appUtil.versionName
    }
}

/** Logs in to the accounts chosen in the switch-account sheet, telling while a login runs. */
class AccountSwitcher(private val viewModel: ProfileViewModel) {
    private val switching = BehaviorSubject.createDefault(false)

    /** true while a switch runs, false when it ends. */
    val switchingStates: Observable<Boolean> get() = switching.distinctUntilChanged()

    /** Each chosen account's login result, or the error its login ended with. */
    @Suppress("UNCHECKED_CAST")
    fun loginWith(accounts: Observable<Any>): Observable<Any> = accounts.concatMap { account ->
        Observable.wrap(ProfileViewModelActions(viewModel, 0).invoke(account) as ObservableSource<Any>)
            .doOnSubscribe { switching.onNext(true) }
            .doFinally { switching.onNext(false) }
            .onErrorReturn { it }
    }
}

/** The accounts stored on this device, each time they change. */
@Suppress("UNCHECKED_CAST")
val ProfileViewModel.accountChanges: Observable<Any> get() = userAccountUseCase.accountChanges as Observable<Any>

/**
 * The view model's steps in the order the fragment's streams take them: kind picks the step. Steps
 * the view model already has run through [ProfileViewModelActions] under its kinds.
 */
class ProfileViewModelCallback(private val viewModel: ProfileViewModel, private val kind: Int) :
    Function<Any, Any>, (Any) -> Any? {

    private fun action(kind: Int, value: Any): Any? = ProfileViewModelActions(viewModel, kind).invoke(value)

    override fun apply(value: Any): Any = invoke(value)!!

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any): Any? = when (kind) {
        // The accounts button: the stored accounts for the sheet.
        1 -> Unit
        2 -> action(1, value)
        // The stored accounts, each time they change.
        3 -> { if (value is List<*>) action(16, value); Unit }
        // An account removed in the sheet is deleted, then handed on.
        4 -> { action(4, value); value }
        // The account to switch to is recorded, then handed on to the login.
        5 -> { action(5, value); value }
        // A failed login clears the pending account and gives nothing.
        6 -> if (value is Throwable) { action(6, value); null } else value
        7 -> { action(7, value); value }
        8 -> action(8, value)!!
        9 -> { action(9, value); value }
        10 -> action(10, value)
        // Sign out: the accounts once, then which sign-out it is (this one or all of them).
        11 -> Observable.wrap(action(11, value) as ObservableSource<Any>).take(1).map { action(12, it)!! }
        12 -> Unit
        13 -> Unit
        14 -> action(14, value)
        15 -> Observable.wrap(action(15, value) as ObservableSource<Any>).take(1)
        16 -> { action(16, value); value }
        // The add-account button: the login for another account.
        17 -> action(3, value)
        // The sign-out the force sign-out dialog confirms.
        else -> action(13, value)
    }
}

/** flatMap with a view model step that gives a stream. */
@Suppress("UNCHECKED_CAST")
fun <T : Any> Observable<T>.flatMap(mapper: ProfileViewModelCallback): Observable<Any> =
    flatMap { mapper.invoke(it) as ObservableSource<Any> }

/** The sync button's job: the content and progress synchronised with the server. */
class ProfileViewModelFlatMapper(private val kind: Int, private val viewModel: ProfileViewModel) : (Any) -> Any? {
    override fun invoke(value: Any): Any? =
        Observable.fromCallable { viewModel.profileUseCase.contentAndProgressSynchronizer.startSession() }
            .subscribeOn(Schedulers.io())
            .onErrorReturn { Unit }
}

/** The streams the profile screen shows, held while its view is bound. */
class ProfileScreenStreams(
    @JvmField val profileUpdates: Observable<*>,
    @JvmField val accountLabel: String?,
    @JvmField val versionName: String,
    @JvmField val resumeActions: Observable<*>,
    @JvmField val headerActions: Observable<*>,
    @JvmField val statsUpdates: Observable<*>,
    @JvmField val accountsSheetEvents: Observable<*>,
    @JvmField val accountRefreshes: Observable<*>,
    @JvmField val accountRemovals: Observable<*>,
    @JvmField val settingsActions: Observable<*>,
    @JvmField val reloads: Observable<*>,
    @JvmField val channelEvents: Observable<*>,
    @JvmField val switchingStates: Observable<*>,
    @JvmField val switchLoginResults: Observable<*>,
    @JvmField val syncResults: Observable<*>,
    @JvmField val aboutActions: Observable<*>,
)
