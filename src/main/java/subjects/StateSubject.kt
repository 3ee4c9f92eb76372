package subjects

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.subjects.BehaviorSubject

/** A value that screens follow: a subscriber gets the latest value first, then each new one. */
class StateSubject<T : Any>(initial: T) : ObservableSource<T> {

    private val subject = BehaviorSubject.createDefault(initial)

    val value: T
        get() = subject.value!!

    fun onNext(next: T) = subject.onNext(next)

    override fun subscribe(observer: Observer<in T>) = subject.subscribe(observer)
}

/** The rows a paged list has loaded so far, in order; the next page starts after the last of them. */
class StateBuffer(@JvmField val items: List<Any> = emptyList())
