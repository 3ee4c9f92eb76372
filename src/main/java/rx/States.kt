@file:JvmName("States")

package rx

import io.reactivex.rxjava3.core.Observable
import results.ErrorResult
import results.toResult

/** The stream as the views bind to it. */
fun <T : Any> stateOf(source: Observable<T>): ErrorResult<T> = source.toResult()

/** The stream as the views bind to it, starting with [initial]. */
fun <T : Any> stateWithInitial(source: Observable<out T>, initial: T): ErrorResult<T> =
    @Suppress("UNCHECKED_CAST") (source as Observable<T>).toResult().withDefault(initial)
