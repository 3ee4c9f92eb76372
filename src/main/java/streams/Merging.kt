package streams

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

/** One stream of everything [sources] give, as they give it. */
@Suppress("UNCHECKED_CAST")
fun <T : Any> mergeStreams(vararg sources: ObservableSource<out T>): Observable<T> =
    Observable.merge(sources.map { Observable.wrap(it as ObservableSource<T>) })

/** The latest values of [first] and [second], combined each time either gives one (once both have). */
fun <A : Any, B : Any, R : Any> combineStreams(first: ObservableSource<A>, second: ObservableSource<B>, combiner: (A, B) -> R): Observable<R> =
    Observable.combineLatest(first, second) { a, b -> combiner(a, b) }
