package main

import app.base.BaseViewModel
import app.callback.Router
import app.common.ref.ValueHolder
import app.core.LocalBroadcaster
import app.main.TabsUiState
import app.messages.MessageRepository
import app.navigation.NavigationController
import com.ixnolor.android.core.domain.entities.message.MessageFolder
import com.ixnolor.android.core.platform.data.entities.generated.message.MessagesResponseJson
import com.ixnolor.android.core.platform.data.entities.generated.user.UserProfileJson
import api.IxnoLorApi
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import logging.CrashLogger
import org.koin.core.component.KoinComponent
import tabs.TabItem

/**
 * The main screen's model: which tab is selected, whether the bottom bar is hidden, the signed-in
 * user and the unread-messages badge from the server, and notices to show as dialogs.
 */
@Suppress("UNCHECKED_CAST")
class MainViewModel(
    private val crashLogger: CrashLogger,
    private val navigationController: NavigationController,
    private val localBroadcaster: LocalBroadcaster,
    private val router: Router
) : BaseViewModel(), KoinComponent {

    /** The tab a screen asked to open on (MainTabsConfig), or the last one selected. */
    class TabsState {
        @JvmField var selectedTab: TabItem? = null
    }

    class TabsStore {
        /** Unread messages in the inbox. */
        @JvmField val badgeUpdates: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)
    }

    class TabsRepository {
        @JvmField val store = TabsStore()
    }

    /** The signed-in user's profile as last fetched. */
    class CurrentUser {
        private val user = BehaviorSubject.create<UserProfileJson>()
        fun observe(): Observable<UserProfileJson> = user.hide()
        fun set(profile: UserProfileJson) = user.onNext(profile)
        /** Its observers get an empty profile in place of the dropped user's. */
        fun clear() = user.onNext(UserProfileJson())
    }

    class AccountStore {
        @JvmField var currentUser = CurrentUser()
    }

    class AccountRepository {
        @JvmField val store = AccountStore()
    }

    /** A notice for the user, its text in HTML. */
    class Notification(@JvmField val text: String)

    /** From the app's container, where the repositories live. */
    private val repository by lazy { app.di.AppDependencies.koinInstance.koin.get<MessageRepository>() }

    @JvmField val tabsState = TabsState()
    @JvmField val bottomBarHidden = ValueHolder(false)
    @JvmField val tabsRepository = TabsRepository()
    @JvmField val accountRepository = AccountRepository()
    @JvmField val initialUserState = TabsUiState(false, false)

    private val selectedTab = BehaviorSubject.create<Int>()

    /** Notices waiting to be shown, each once. */
    @JvmField val pendingNotifications: PublishSubject<Notification> = PublishSubject.create()

    /** The tab to open with: the one asked for, else the courses. */
    fun initialTab(ignored: Int): Int = tabsState.selectedTab?.position ?: DEFAULT_TAB

    fun selectTab(index: Int): Observable<Unit> {
        tabsState.selectedTab = TabItem(index)
        selectedTab.onNext(index)
        return Observable.just(Unit)
    }

    /** The selected tab, now and as it changes. */
    fun tabChanges(trigger: Any): Observable<Int> = selectedTab.hide()

    /** Shows the selected tab again (the screen came back). */
    fun reselectTab(trigger: Unit): Observable<Int> {
        // The tabs are shown again: a deep link kept for them goes on (another school's opens the login pop-up).
        navigationController.resumeNavigation()
        return selectedTab.take(1).doOnNext { selectedTab.onNext(it) }
    }

    /** Fetches the inbox and puts its unread count on the badge. */
    fun headerUpdates(trigger: Unit): Observable<Int> =
        (repository.getMessages(MessageFolder.inbox) as Observable<MessagesResponseJson>)
            .map { response -> response.messages.orEmpty().count { it.viewed != true } }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(tabsRepository.store.badgeUpdates::onNext)
            .doOnError { crashLogger.reportError(it, "unread messages") }
            .onErrorComplete()

    /** Fetches the signed-in user's profile into the account store. */
    fun userUpdates(trigger: Unit): Observable<TabsUiState> =
        (repository.request { (it as IxnoLorApi).getProfile() } as Observable<UserProfileJson>)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(accountRepository.store.currentUser::set)
            .map(::toUserState)
            .doOnError { crashLogger.reportError(it, "profile") }
            .onErrorComplete()

    fun toUserState(user: UserProfileJson): TabsUiState = TabsUiState(user.isAdmin == true, bottomBarHidden.value)

    fun notifications(trigger: Unit): Observable<Notification> = pendingNotifications.hide()

    fun notificationShown(text: String): Observable<String> = Observable.just(text)

    /** The user's data was dropped from the device: forget the copies kept here. */
    fun clearOfflineData() {
        accountRepository.store.currentUser.clear()
        tabsRepository.store.badgeUpdates.onNext(0)
    }

    companion object {
        /** My courses. */
        const val DEFAULT_TAB = 2
    }
}
