package subjects

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/** A value that screens read at once ([value]) and whose later values they follow ([changes]). */
class ValueRelay<T : Any>(initial: T) {

    @JvmField
    var value: T = initial

    private val subject = PublishSubject.create<T>()

    val changes: Observable<T>
        get() = subject

    fun onNext(next: T) {
        value = next
        subject.onNext(next)
    }
}
