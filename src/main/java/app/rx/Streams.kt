package app.rx

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

/** A stream of one value. */
fun <T : Any> just(value: T): Observable<T> = Observable.just(value)

/** The items of all [sources], as they come. */
fun <T : Any> merge(vararg sources: Observable<out T>): Observable<T> = Observable.merge(sources.asList())

/** [combiner] of the latest items of [first] and [second], once both have one. */
fun <A : Any, B : Any, R : Any> combineLatest(
    first: Observable<A>,
    second: Observable<B>,
    combiner: (A, B) -> R
): Observable<R> = Observable.combineLatest(first, second) { a, b -> combiner(a, b) }

/**
 * The stream as views take it: delivered on the main thread, shared with its latest item replayed,
 * and never failing: an error ends it with [onErrorReturn] when one is given.
 */
fun <T : Any> Observable<T>.asStream(onErrorReturn: T? = null): Observable<T> =
    (if (onErrorReturn != null) onErrorReturnItem(onErrorReturn) else onErrorComplete())
        .observeOn(AndroidSchedulers.mainThread())
        .replay(1)
        .refCount()
