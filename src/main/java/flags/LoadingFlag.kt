package flags

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicInteger

/**
 * Whether any load tracked by this flag is running: true from the first tracked subscription until
 * the last tracked stream ends, fails or is disposed. Subscribers get the current value first.
 */
class LoadingFlag : ObservableSource<Boolean> {

    private val running = AtomicInteger()
    private val subject = BehaviorSubject.createDefault(false)

    /** [source], counted as loading while it runs. */
    fun <T : Any> track(source: Observable<T>): Observable<T> =
        source.doOnSubscribe { subject.onNext(running.incrementAndGet() > 0) }
            .doFinally { subject.onNext(running.decrementAndGet() > 0) }

    /** The loading state as it changes. */
    fun observeLoading(): Observable<Boolean> = subject.distinctUntilChanged()

    override fun subscribe(observer: Observer<in Boolean>) = observeLoading().subscribe(observer)
}
