package results

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * A stream the screens bind their views to: delivered on the main thread, shared by its
 * subscribers, and never failing (an error ends it quietly, or gives its fallback value where one
 * was set when the stream was made).
 */
class ErrorResult<T : Any>(source: Observable<T>) {

    /** A stream with its sharing [options]; every stream here is shared the one way. */
    constructor(source: Observable<T>, options: Any?) : this(source)

    /** The wrapped stream, as the views observe it. */
    val source: Observable<T> = source
        .onErrorResumeNext { Observable.empty() }
        .observeOn(AndroidSchedulers.mainThread())
        .share()

    fun asObservable(): Observable<T> = source

    fun <R : Any> map(mapper: (T) -> R): ErrorResult<R> = ErrorResult(source.map { mapper(it) })

    fun filter(predicate: (T) -> Boolean): ErrorResult<T> = ErrorResult(source.filter { predicate(it) })

    fun take(count: Long): ErrorResult<T> = ErrorResult(source.take(count))

    fun doOnNext(action: (T) -> Any?): ErrorResult<T> = ErrorResult(source.doOnNext { action(it) })

    /** Runs [action] on each value before the subscribers see it. */
    fun onEach(action: (T) -> Any?): ErrorResult<T> = doOnNext(action)

    /** Runs [action] on each value before the subscribers see it. */
    fun onSuccess(action: (T) -> Any?): ErrorResult<T> = doOnNext(action)

    fun <R : Any> switchMap(mapper: (T) -> Observable<R>): ErrorResult<R> = ErrorResult(source.switchMap(mapper))

    fun <R : Any> flatMap(mapper: (T) -> Observable<R>): ErrorResult<R> = ErrorResult(source.flatMap(mapper))

    fun <R : Any> flatMap(mapper: (T) -> Observable<R>, maxConcurrency: Int): ErrorResult<R> =
        ErrorResult(source.flatMap(mapper, maxConcurrency))

    /** The stream itself: it is shared already. */
    fun share(): ErrorResult<T> = this

    fun mergeWith(other: ErrorResult<T>): ErrorResult<T> = ErrorResult(source.mergeWith(other.source))

    /** Emits [value] first, so a subscriber has a value before the stream's first one. */
    fun withDefault(value: T): ErrorResult<T> = ErrorResult(source.startWithItem(value))

    fun <U : Any, R : Any> combineLatest(other: ErrorResult<U>, combiner: (T, U) -> R): ErrorResult<R> =
        ErrorResult(Observable.combineLatest(source, other.source, combiner))

    /** Each value with the latest of [other]; values that come before [other] has one are dropped. */
    fun <U : Any, R : Any> withLatestFrom(other: ErrorResult<U>, combiner: (T, U) -> R): ErrorResult<R> =
        ErrorResult(source.withLatestFrom(other.source, combiner))

    // The same steps under the names the topic screen uses.
    fun mapValues(mapper: (T) -> Any?): ErrorResult<Any> = ErrorResult(source.map { mapper(it)!! })

    /** Keeps the values [predicate] answers true for. */
    fun filterValues(predicate: (T) -> Any?): ErrorResult<T> = ErrorResult(source.filter { predicate(it) == true })

    fun doOnValue(action: (T) -> Any?): ErrorResult<T> = doOnNext(action)

    /** [mapper] gives an Observable for each value; the latest one's values are passed on. */
    @Suppress("UNCHECKED_CAST")
    fun switchMapValues(mapper: (T) -> Any?): ErrorResult<Any> = ErrorResult(source.switchMap { mapper(it) as Observable<Any> })

    /** [mapper] gives an Observable for each value; all their values are passed on. */
    @Suppress("UNCHECKED_CAST")
    fun flatMapValues(mapper: (T) -> Any?): ErrorResult<Any> = ErrorResult(source.flatMap { mapper(it) as Observable<Any> })

    fun subscribeWith(onNext: (T) -> Any?): Disposable = subscribe(onNext)

    fun subscribe(): Disposable = source.subscribe()

    fun subscribe(onNext: (T) -> Any?): Disposable = source.subscribe { onNext(it) }
}

/** This stream as an [ErrorResult]; an error ends it. */
fun <T : Any> Observable<T>.toResult(): ErrorResult<T> = ErrorResult(this)

/** This stream as an [ErrorResult]; an error gives [fallback] and ends it. */
fun <T : Any> Observable<T>.toResult(fallback: T): ErrorResult<T> = ErrorResult(onErrorReturnItem(fallback))
