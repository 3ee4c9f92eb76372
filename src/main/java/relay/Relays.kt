package relay

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/** Events a screen passes on (taps, requests) to whoever follows them then; never ends or fails. */
class EventRelay<T : Any> : Observable<T>(), Consumer<T> {

    private val subject = PublishSubject.create<T>()

    fun onNext(value: T) = subject.onNext(value)

    override fun accept(value: T) = onNext(value)

    override fun subscribeActual(observer: Observer<in T>) = subject.subscribe(observer)
}

/** A value a screen passes on: a new follower gets the latest first; never ends or fails. */
class StateRelay<T : Any> private constructor() : Observable<T>(), Consumer<T> {

    private val subject = BehaviorSubject.create<T>()

    fun onNext(value: T) = subject.onNext(value)

    override fun accept(value: T) = onNext(value)

    override fun subscribeActual(observer: Observer<in T>) = subject.subscribe(observer)

    companion object {
        @JvmStatic
        fun <T : Any> create(): StateRelay<T> = StateRelay()
    }
}
