package events

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/** Passes on the events it is given to whoever listens at that moment; it never ends or fails. */
class EventRelay {
    private val subject = PublishSubject.create<Any>()

    fun accept(event: Any) = subject.onNext(event)

    fun asObservable(): Observable<Any> = subject.hide()
}
