package rx

import io.reactivex.rxjava3.core.Observable

/** A stream of one value. */
object SingleValue {

    @JvmStatic
    fun <T : Any> of(value: T): Observable<T> = Observable.just(value)
}
