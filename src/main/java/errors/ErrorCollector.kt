package errors

import common.SearchState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Collects the failures of a screen's requests: a failed request ends quietly, and the screen
 * learns of the failure here, and of the next success (an empty state) so it can hide the error.
 */
class ErrorCollector {

    private val subject = PublishSubject.create<SearchState>()

    /** [source], whose failure is reported here and ends it; a value from it clears the last failure. */
    fun <T : Any> collect(source: Observable<T>): Observable<T> =
        source.doOnNext { subject.onNext(SearchState(null)) }
            .onErrorResumeNext { error: Throwable ->
                subject.onNext(SearchState(error))
                Observable.empty()
            }

    /** The last failure (in a state) as it changes; an empty state once a request succeeds again. */
    fun errors(): Observable<SearchState> = subject.hide()
}
