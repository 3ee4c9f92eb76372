package extensions

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

/** Streams made from a screen's sources (relays, subjects, view events). */
object StreamExtensions {

    /** [source] as a stream to compose. */
    @JvmStatic
    fun <T : Any> asStream(source: ObservableSource<T>): Observable<T> = Observable.wrap(source)

    /** [source] as a stream that gives [initial] first. */
    @JvmStatic
    fun <T : Any> startingWith(source: ObservableSource<T>, initial: T): Observable<T> = Observable.wrap(source).startWithItem(initial)

    /** Each value of [source] as [mapper] makes it, leaving out the values it makes null of. */
    @JvmStatic
    fun <T : Any> mapNotNull(source: ObservableSource<T>, mapper: (T) -> Any?): Observable<Any> =
        Observable.wrap(source).flatMapMaybe { value -> mapper(value)?.let { Maybe.just(it) } ?: Maybe.empty() }

    /** The stream [mapper] makes after each value of [source]; a new value drops the one before. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> combineWith(source: ObservableSource<T>, mapper: (T) -> Any?): Observable<Any> =
        Observable.wrap(source).switchMap { mapper(it) as ObservableSource<Any> }
}
