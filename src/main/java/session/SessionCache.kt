package session

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicInteger

/** Tells whether any of the streams bound to it ([caching.CacheHelper.cache]) is running. */
class SessionCache {

    private val running = AtomicInteger()

    private val loading: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /** Whether a bound stream runs, from now on, without repeats. */
    fun fromObservable(): Observable<Boolean> = loading.distinctUntilChanged()

    internal fun started() = loading.onNext(running.incrementAndGet() > 0)

    internal fun ended() = loading.onNext(running.decrementAndGet() > 0)
}
