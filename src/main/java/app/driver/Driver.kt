package app.driver

import android.util.Log
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * A stream as screens drive their views with it: it never fails (an error goes to the error
 * handler and ends the stream), and its subscribers share one subscription to the source, a late
 * one getting the latest value first. Built from an Observable, it delivers on the main thread.
 */
class Driver<out T : Any>(source: Flowable<out T>, errorHandler: (Throwable) -> Unit) {

    /** A driver of [source]'s values, delivered on the main thread. */
    constructor(source: Observable<out T>) : this(
        source.toFlowable(BackpressureStrategy.BUFFER).observeOn(AndroidSchedulers.mainThread()),
        Drivers.defaultErrorHandler
    )

    val flowable: Flowable<@UnsafeVariance T> = Flowable.fromPublisher<T>(source)
        .onErrorResumeNext { error: Throwable ->
            errorHandler(error)
            Flowable.empty()
        }
        .replay(1)
        .refCount()

    fun <R : Any> map(mapper: (T) -> R): Driver<R> = Driver(flowable.map { mapper(it) }, Drivers.defaultErrorHandler)

    fun filter(predicate: (T) -> Boolean): Driver<T> = Driver(flowable.filter { predicate(it) }, Drivers.defaultErrorHandler)

    fun doOnNext(action: (T) -> Unit): Driver<T> = Driver(flowable.doOnNext { action(it) }, Drivers.defaultErrorHandler)

    fun doAfterNext(action: (T) -> Unit): Driver<T> = Driver(flowable.doAfterNext { action(it) }, Drivers.defaultErrorHandler)

    /** [value] first, then the values of this driver. */
    fun startWith(value: @UnsafeVariance T): Driver<T> =
        Driver(flowable.startWithItem(value), Drivers.defaultErrorHandler)

    /** Each value combined with the latest one of [other]; values before [other] has one are dropped. */
    fun <U : Any, R : Any> withLatestFrom(other: Driver<U>, combiner: (T, U) -> R): Driver<R> =
        Driver(flowable.withLatestFrom(other.flowable) { value, latest -> combiner(value, latest) }, Drivers.defaultErrorHandler)

    /** The values of the driver [mapper] gives for each value, merged. */
    fun <R : Any> flatMap(mapper: (T) -> Driver<R>): Driver<R> =
        Driver(flowable.flatMap { mapper(it).flowable }, Drivers.defaultErrorHandler)

    /** Subscribes [onNext] to the values; the returned disposable ends it. */
    fun drive(onNext: (T) -> Unit = {}): Disposable = flowable.subscribe { onNext(it) }

    /** [drive] under the name the assignment screen uses. */
    fun subscribe(onNext: (T) -> Unit): Disposable = drive(onNext)

    companion object {

        fun <T : Any> merge(drivers: List<Driver<T>>): Driver<T> = Drivers.merge(*drivers.toTypedArray())

        /** The latest values of both drivers, once each has one. */
        fun <A : Any, B : Any> combineLatest(first: Driver<A>, second: Driver<B>): Driver<Pair<A, B>> =
            Drivers.combineLatest(first, second) { a, b -> Pair(a, b) }

        /** The latest values of the three drivers, once each has one. */
        fun <A : Any, B : Any, C : Any> combineLatest(first: Driver<A>, second: Driver<B>, third: Driver<C>): Driver<Triple<A, B, C>> =
            Driver(Flowable.combineLatest(first.flowable, second.flowable, third.flowable) { a, b, c -> Triple(a, b, c) },
                Drivers.defaultErrorHandler)
    }
}

/** Builders of [Driver]s. */
object Drivers {

    /** Logs the error that ended a driver. */
    @JvmField
    val defaultErrorHandler: (Throwable) -> Unit = { error -> Log.w("Driver", "A driver's source failed", error) }

    fun <T : Any> just(value: T): Driver<T> = Driver(Observable.just(value))

    fun <T : Any> merge(vararg drivers: Driver<T>): Driver<T> =
        Driver(Flowable.merge(drivers.map { it.flowable }), defaultErrorHandler)

    fun <A : Any, B : Any, R : Any> combineLatest(first: Driver<A>, second: Driver<B>, combiner: (A, B) -> R): Driver<R> =
        Driver(Flowable.combineLatest(first.flowable, second.flowable) { a, b -> combiner(a, b) }, defaultErrorHandler)

    /** [combiner] of the latest values of the four drivers, once each has one. */
    fun <A : Any, B : Any, C : Any, D : Any, R : Any> combine(
        first: Driver<A>,
        second: Driver<B>,
        third: Driver<C>,
        fourth: Driver<D>,
        combiner: (A, B, C, D) -> R
    ): Driver<R> = Driver(
        Flowable.combineLatest(first.flowable, second.flowable, third.flowable, fourth.flowable) { a, b, c, d ->
            combiner(a, b, c, d)
        },
        defaultErrorHandler
    )
}
