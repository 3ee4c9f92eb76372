package subjects

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.PublishSubject

/** The failures of a screen's requests, passed on to whoever follows them (the error view). */
class ErrorRelay : Observable<Throwable>(), Consumer<Throwable> {

    private val subject = PublishSubject.create<Throwable>()

    override fun accept(error: Throwable) = subject.onNext(error)

    override fun subscribeActual(observer: Observer<in Throwable>) = subject.subscribe(observer)
}
