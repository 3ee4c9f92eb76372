package rx

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/** The stream's items on the main thread; with [kind] other than 0 its work also runs on the io scheduler. */
fun <T : Any> Observable<T>.applySchedulers(kind: Int): Observable<T> =
    (if (kind == 0) this else subscribeOn(Schedulers.io())).observeOn(AndroidSchedulers.mainThread())
