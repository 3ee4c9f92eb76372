package streams

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

/** One stream of everything [sources] give, as they give it. */
@Suppress("UNCHECKED_CAST")
fun mergeStreams(vararg sources: ObservableSource<*>): Observable<Any> =
    Observable.merge(sources.map { Observable.wrap(it as ObservableSource<Any>) })
