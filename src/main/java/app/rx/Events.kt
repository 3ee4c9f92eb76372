package app.rx

import app.driver.Driver
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.Subject

/** The subject's values as a stream its subscribers can't push into. */
fun <T : Any> Subject<T>.asEvents(): Observable<T> = hide()

/** The stream as a driver that starts with [default]. */
fun <T : Any> Observable<out T>.asDriver(default: T): Driver<T> = asDriverWithDefault(default)
