package app.alvonix

import androidx.lifecycle.ViewModel
import api.ApiResult
import api.IxnoLorApi
import app.callback.Router
import app.ui.action.ActionFunction
import navigation.NavigationRequest
import routing.PrerequisiteMapper
import com.ixnolor.android.core.application.ui.NavigationScreens
import app.content.ContentSyncFacade
import app.di.Dependencies
import com.ixnolor.android.core.application.util.view.infinite_list.InfiniteListEvent
import com.ixnolor.android.core.application.util.view.infinite_list.PageLoadState
import com.ixnolor.android.core.platform.data.entities.generated.domain.AlvoNixResponseJson
import com.ixnolor.android.core.platform.data.entities.generated.domain.DomainUserJson
import errors.ErrorCollector
import flags.LoadingFlag
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import subjects.StateBuffer

/**
 * The domain's users for an administrator, searched and loaded a page at a time
 * (`alvoNix/query:{q},limit:{n}[,afterId:{id}]`); it keeps the users loaded so far and the query
 * they answer, so the list shows them again when the screen comes back.
 */
class AlvoNixViewModel : ViewModel(), KoinComponent {

    /** Set by the Koin definition; looked up otherwise. */
    @JvmField
    var router: Router? = null

    @JvmField
    var useCase: ContentSyncFacade? = null

    /** The users loaded for [query], in the server's order. */
    var users: List<DomainUserJson> = emptyList()
        private set

    var query: String = ""
        private set

    private val contentSync: ContentSyncFacade
        get() = useCase ?: Dependencies.holder.contentSyncFacade().also { useCase = it }

    /** The users of [query] after the user [afterId] (from the start when null). */
    private fun search(query: String, afterId: Int?): Observable<AlvoNixResponseJson> =
        (contentSync.userSession.networkManager.request { api: IxnoLorApi ->
            if (afterId == null) api.getAlvoNix(query, PAGE_SIZE) else api.getAlvoNixAfter(query, PAGE_SIZE, afterId)
        } as Observable<*>)
            .map { answer ->
                val result = (answer as kotlin.Pair<*, *>).second as ApiResult
                result.error?.let { throw it }
                result.value as AlvoNixResponseJson
            }
            .observeOn(AndroidSchedulers.mainThread())

    private fun stateAfter(page: AlvoNixResponseJson, loaded: Int): PageLoadState {
        val count = page.users.orEmpty().size
        return if (count < PAGE_SIZE || loaded >= (page.total ?: Int.MAX_VALUE)) PageLoadState.REACHED_END else PageLoadState.LOADED
    }

    /** Page [page] of the current query's users: the first page, or the one after the users loaded so far. */
    fun loadUsersPage(page: Int): Single<List<DomainUserJson>> =
        search(query, if (page == 0) null else users.lastOrNull()?.id).map { it.users.orEmpty() }.firstOrError()

    /** The users found for [query] (the list starts again with them); a failure goes to [errors]. */
    fun loadUsers(
        query: String,
        loading: LoadingFlag,
        errors: ErrorCollector,
        onLoaded: (List<DomainUserJson>, Boolean, PageLoadState) -> Unit,
    ): Observable<List<DomainUserJson>> =
        errors.collect(loading.track(search(query, null))).map { page ->
            val found = page.users.orEmpty()
            this.query = query
            handleListEvent(InfiniteListEvent(found, true, stateAfter(page, found.size)))
            onLoaded(found, true, stateAfter(page, found.size))
            found
        }

    /**
     * The next page for [request] (the list's state and its query); it reports LOADING, then how the page ended. There
     * is none before users are loaded (the screen's start asks once): the refresh brings the first ones.
     */
    fun loadNextPage(
        request: Any,
        loading: LoadingFlag,
        onLoaded: (List<DomainUserJson>, Boolean, PageLoadState) -> Unit,
    ): Observable<PageLoadState> {
        val (state, query) = request as kotlin.Pair<*, *>
        val loaded = (state as StateBuffer).items
        val afterId = (loaded.lastOrNull() as DomainUserJson?)?.id
        if (loaded.isEmpty()) return Observable.empty()
        return loading.track(search(query as String, afterId))
            .map { page ->
                val found = page.users.orEmpty()
                val next = stateAfter(page, loaded.size + found.size)
                handleListEvent(InfiniteListEvent(found, false, next))
                onLoaded(found, false, next)
                next
            }
            .onErrorReturnItem(PageLoadState.FAILED)
            .startWithItem(PageLoadState.LOADING)
    }

    /** The users loaded before, shown again while the list is refreshed; nothing when there are none. */
    fun loadCachedUsers(loading: LoadingFlag): Observable<List<DomainUserJson>> =
        if (users.isEmpty()) Observable.empty() else loading.track(Observable.just(users))

    /** The screen's actions pass through; a user row's tap (its user) opens the user's profile. */
    fun handleAction(action: Any): Any {
        if (action is DomainUserJson) PrerequisiteMapper.navigate(router ?: get(), NavigationRequest(NavigationScreens.Ids.DOMAIN_USER, ActionFunction(29, action)))
        return action
    }

    /** Keeps the users a list change brings: all of them after a refresh, appended after a page. */
    fun handleListEvent(event: InfiniteListEvent) {
        users = if (event.replace) event.users else users + event.users
    }

    companion object {
        /** The users asked for in one request. */
        const val PAGE_SIZE = 100
    }
}
