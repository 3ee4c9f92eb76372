package subjects

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.subjects.PublishSubject

/** A stream of bare signals, pushed by [onNext] and seen by the subscribers of the moment. */
class SignalSubject : Observable<Unit>() {

    private val subject = PublishSubject.create<Unit>()

    override fun subscribeActual(observer: Observer<in Unit>) = subject.subscribe(observer)

    fun onNext(signal: Unit = Unit) = subject.onNext(signal)
}
