package sources

import io.reactivex.rxjava3.core.Observable

/** A stream that gives this one value and ends. */
fun <T : Any> T.asObservable(): Observable<T> = Observable.just(this)
