package reactive

import io.reactivex.rxjava3.core.Observable
import results.ErrorResult

/** Joins the screens' streams (merges, latest-value combinations, single values). */
object ObservableCombiner {

    fun <T : Any> merge(first: Observable<out T>, second: ErrorResult<out T>): ErrorResult<T> =
        ErrorResult(Observable.merge(first, second.source))

    fun <T : Any> mergeAll(sources: List<ErrorResult<out T>>): ErrorResult<T> =
        ErrorResult(Observable.merge(sources.map { it.source }))

    fun <T : Any> just(value: T): ErrorResult<T> = ErrorResult(Observable.just(value))

    /** A stream that gives [value] to each subscriber. */
    fun <T : Any> wrap(value: T): Observable<T> = Observable.just(value)

    /** The values of all three streams, as they come, keeping at most [maxConcurrency] subscribed. */
    fun <T : Any> combine(first: Observable<out T>, second: ErrorResult<out T>, third: Observable<out T>, maxConcurrency: Int): Observable<T> =
        Observable.merge(listOf(first, second.source, third), maxConcurrency)

    fun <A : Any, B : Any, C : Any, R : Any> combineLatest(
        first: ErrorResult<A>, second: ErrorResult<B>, third: ErrorResult<C>, combiner: (A, B, C) -> R
    ): ErrorResult<R> = ErrorResult(Observable.combineLatest(first.source, second.source, third.source) { a, b, c -> combiner(a, b, c) })
}
