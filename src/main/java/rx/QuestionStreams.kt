package rx

import io.reactivex.rxjava3.core.Observable
import results.ErrorResult

/** The stream, or [value] alone when it ends without a value. */
fun <T : Any> ErrorResult<T>.defaultIfEmpty(value: T): ErrorResult<T> = ErrorResult(source.defaultIfEmpty(value))

/** Each value of the stream mapped, as screens bind views to it. */
fun <T : Any, R : Any> Observable<T>.observe(mapper: (T) -> R): ErrorResult<R> = ErrorResult(map(mapper))
