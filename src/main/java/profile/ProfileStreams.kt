package profile

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.disposables.Disposable

// The stream steps the profile screen composes its streams with.

/** Hands each value to [callback] on the main thread. */
fun <T : Any> Observable<T>.observe(callback: (T) -> Any?): Disposable =
    observeOn(AndroidSchedulers.mainThread()).subscribe { callback(it) }

/** Runs the stream for its side effects. */
fun <T : Any> Observable<T>.start(): Disposable = subscribe()

/** One run of the stream that all its followers share. */
fun <T : Any> Observable<T>.shared(): Observable<T> = share()

/** Runs [action] on each value, passing the values on unchanged. */
fun <T : Any> Observable<T>.onEach(action: (T) -> Any?): Observable<T> = doOnNext { action(it) }

/** Each value as [mapper] makes it. */
fun <T : Any> Observable<T>.andThen(mapper: (T) -> Any?): Observable<Any> = map { mapper(it)!! }

/** The stream [mapper] makes of each value; a new value drops the stream of the one before. */
@Suppress("UNCHECKED_CAST")
fun <T : Any> Observable<T>.mapLatest(mapper: (T) -> Any?): Observable<Any> =
    switchMap { mapper(it) as ObservableSource<Any> }

/** The latest of this stream and [other], combined by [combiner] each time either gives one. */
fun <T : Any, U : Any> Observable<T>.combineLatestWith(other: ObservableSource<U>, combiner: (T, U) -> Any?): Observable<Any> =
    Observable.combineLatest(this, other) { a, b -> combiner(a, b)!! }

/** The streams [mapper] makes of the values, at most [maxConcurrency] of them running at once. */
@Suppress("UNCHECKED_CAST")
fun <T : Any> Observable<T>.flatMapWithLimit(mapper: (T) -> Any?, maxConcurrency: Int): Observable<Any> =
    flatMap({ mapper(it) as ObservableSource<Any> }, maxConcurrency)

/** The values [predicate] answers true for. */
fun <T : Any> Observable<T>.filterWith(predicate: (T) -> Any?): Observable<T> = filter { predicate(it) == true }
