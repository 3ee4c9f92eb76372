package app.alvonix

import com.ixnolor.android.core.application.util.view.infinite_list.InfiniteListEvent
import com.ixnolor.android.core.application.util.view.infinite_list.PageLoadState
import com.ixnolor.android.core.platform.data.entities.generated.domain.DomainUserJson
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.Subject
import subjects.StateBuffer
import subjects.StateSubject

/**
 * The users screen's streams, and what its loads tell the list: the users shown so far
 * ([stateSubject], the next page starts after them) and the rows to show ([loadMoreEvents], the
 * list's input).
 */
class AlvoNixInputs(
    @JvmField val refresh: Observable<String>,
    @JvmField val stateSubject: StateSubject<StateBuffer>,
    @JvmField val isLoadingMore: Observable<Boolean>,
    @JvmField val loadMoreEvents: Subject<Any>,
    @JvmField val initialData: Observable<Unit>,
    @JvmField val actions: Observable<Any>,
) {

    /** Users came: a refresh's (the list starts again) or a page's (appended). */
    fun onUsersLoaded(users: List<DomainUserJson>, replace: Boolean, state: PageLoadState) {
        if (!replace) stateSubject.onNext(StateBuffer(stateSubject.value.items + users))
        loadMoreEvents.onNext(InfiniteListEvent(users, replace, state))
    }

    /** A refresh's users are all the list holds now. */
    fun onRefreshed(users: List<DomainUserJson>) {
        stateSubject.onNext(StateBuffer(users))
    }

    /** A page load started (the list shows its loader) or failed (the list offers to try again). */
    fun onPageLoaded(state: PageLoadState) {
        if (state == PageLoadState.LOADING || state == PageLoadState.FAILED) {
            loadMoreEvents.onNext(InfiniteListEvent(emptyList(), false, state))
        }
    }

    /** Nothing loads any more: a loader row left over goes. */
    fun onLoadingFinished(done: Unit) {
        loadMoreEvents.onNext(InfiniteListEvent(emptyList(), false, PageLoadState.IDLE))
    }
}
