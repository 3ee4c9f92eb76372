package rxutils

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

/** [source] (a subject, a view's events) as a stream to compose. */
fun <T : Any> streamOf(source: ObservableSource<T>): Observable<T> = Observable.wrap(source)

/** [source] as a stream that first gives [initial]. */
fun <T : Any> streamStartingWith(source: ObservableSource<T>, initial: T): Observable<T> =
    Observable.wrap(source).startWithItem(initial)
