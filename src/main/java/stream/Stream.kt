package stream

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * A chain of steps over values of any type, as the file viewer builds its streams from step
 * functions; values reach the subscriber on the main thread, and an error ends the chain quietly.
 */
class Stream(val observable: Observable<Any>) {

    fun map(step: (Any) -> Any): Stream = Stream(observable.map(step))

    /** [step] gives an Observable for each value; all their values are passed on. */
    @Suppress("UNCHECKED_CAST")
    fun flatMap(step: (Any) -> Any): Stream = Stream(observable.flatMap { step(it) as Observable<Any> })

    fun onEach(step: (Any) -> Any?): Stream = Stream(observable.doOnNext { step(it) })

    fun subscribe(consumer: (Any) -> Any?): Disposable =
        observable.observeOn(AndroidSchedulers.mainThread()).subscribe({ consumer(it) }, { })
}

fun streamOf(value: Any): Stream = Stream(Observable.just(value))

fun merge(vararg streams: Stream): Stream = Stream(Observable.merge(streams.map { it.observable }))
