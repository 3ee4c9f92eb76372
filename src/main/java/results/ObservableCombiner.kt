package results

import io.reactivex.rxjava3.core.Observable

/** Builds [ErrorResult] streams from others. */
object ObservableCombiner {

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
}
