package transformers

import events.EventChannel
import common.SearchState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import profile.ProfileViewModel

/**
 * A pull to refresh: the user's profile fetched again from the server, [events] told true while
 * it loads and false after. A failed fetch gives no profile.
 */
class StreamTransformer(
    private val kind: Int,
    private val viewModel: ProfileViewModel,
    private val events: EventChannel,
    private val cached: Boolean,
) : ObservableTransformer<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(upstream: Observable<Any>): ObservableSource<Any> = upstream.switchMap {
        (viewModel.profileUseCase.fetchContent(!cached) as Observable<Any>)
            .doOnSubscribe { events.onNext(true) }
            .doFinally { events.onNext(false) }
            .onErrorReturn { SearchState(null) }
    }
}
