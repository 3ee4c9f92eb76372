package results

import common.SearchState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import results.ErrorResult

/**
 * The outcome of a screen's loads: the error of the last load (as a [SearchState] holding it, or
 * holding nothing once a load starts again), for the empty-or-error views.
 */
class ResultHolder {

    private val errors = BehaviorSubject.createDefault(SearchState(null))

    /** [first] and [second] as one load; a failure ends the load quietly and is kept as the error. */
    fun <T : Any> load(first: Observable<out T>, second: Observable<out T>): Observable<T> =
        Observable.merge(first, second)
            .doOnSubscribe { errors.onNext(SearchState(null)) }
            .onErrorResumeNext { error: Throwable ->
                errors.onNext(SearchState(error))
                Observable.empty()
            }

    fun observe(): ErrorResult<SearchState> = ErrorResult(errors)
}
