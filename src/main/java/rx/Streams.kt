package rx

import subjects.SessionCache
import io.reactivex.rxjava3.core.Observable

/** This load, with [cache] telling while it runs (from subscription to its end or disposal). */
fun <T : Any> Observable<T>.bindTo(cache: SessionCache): Observable<T> =
    doOnSubscribe { cache.running.onNext(true) }
        .doFinally { cache.running.onNext(false) }
