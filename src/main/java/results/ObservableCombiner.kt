package results

import io.reactivex.rxjava3.core.Observable

/** Builds [ErrorResult] streams from others. */
object ObservableCombiner {

    /** The sharing the streams get by default. */
    @JvmField
    val DEFAULT: Any? = null

    @JvmStatic
    fun <T : Any> mergeAll(streams: List<ErrorResult<out T>>): ErrorResult<T> = merge(streams)

    /** Both streams' values as they come. */
    @JvmStatic
    fun <T : Any> combineWith(first: ErrorResult<out T>, second: ErrorResult<out T>): ErrorResult<T> = merge(first, second)

    /** The latest values of a stream and an Rx stream, combined. */
    /** [first] and [second] as one stream, as the views bind to it. */
    @JvmStatic
    fun <T : Any> combineWith(first: Observable<out T>, second: Observable<out T>): ErrorResult<T> =
        ErrorResult(Observable.merge(first, second))

    @JvmStatic
    fun <A : Any, B : Any, R : Any> combine(a: Observable<A>, b: Observable<B>, combiner: (A, B) -> R): ErrorResult<R> =
        ErrorResult(Observable.combineLatest(a, b, combiner))

    @JvmStatic
    fun <T : Any> just(value: T): ErrorResult<T> = ErrorResult(Observable.just(value))

    @JvmStatic
    fun <T : Any> merge(vararg streams: ErrorResult<out T>): ErrorResult<T> =
        ErrorResult(Observable.merge(streams.map { it.source }))

    @JvmStatic
    fun <T : Any> merge(streams: List<ErrorResult<out T>>): ErrorResult<T> =
        ErrorResult(Observable.merge(streams.map { it.source }))

    @JvmStatic
    fun <A : Any, B : Any, C : Any, D : Any, R : Any> combineLatest(
        a: ErrorResult<A>,
        b: ErrorResult<B>,
        c: ErrorResult<C>,
        d: ErrorResult<D>,
        combiner: (A, B, C, D) -> R,
    ): ErrorResult<R> = ErrorResult(Observable.combineLatest(a.source, b.source, c.source, d.source, combiner))

    /** An Rx stream's values and a view stream's, as they come. */
    @JvmStatic
    fun <T : Any> merge(first: Observable<out T>, second: ErrorResult<out T>): ErrorResult<T> =
        ErrorResult(Observable.merge(first, second.source))

    /** A stream that gives [value] to each subscriber. */
    @JvmStatic
    fun <T : Any> wrap(value: T): Observable<T> = Observable.just(value)

    /** The values of the three streams as they come, keeping at most [maxConcurrency] subscribed. */
    @JvmStatic
    fun <T : Any> combine(first: Observable<out T>, second: ErrorResult<out T>, third: Observable<out T>, maxConcurrency: Int): Observable<T> =
        Observable.merge(listOf(first, second.source, third), maxConcurrency)

    @JvmStatic
    fun <A : Any, B : Any, C : Any, R : Any> combineLatest(
        a: ErrorResult<A>,
        b: ErrorResult<B>,
        c: ErrorResult<C>,
        combiner: (A, B, C) -> R,
    ): ErrorResult<R> = ErrorResult(Observable.combineLatest(a.source, b.source, c.source, combiner))
}
