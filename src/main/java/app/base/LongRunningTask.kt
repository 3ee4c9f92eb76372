package app.base

import com.ixnolor.android.core.application.ui.base.Mode
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import results.ErrorResult
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runs [action] for each input a screen sends, in parallel (FLAT_MAP) or dropping the previous run
 * (SWITCH_MAP), and tells whether a run is going on and what failed. A failed run ends with its
 * error reported, not the stream of inputs.
 */
class LongRunningTask<I : Any, O : Any>(private val mode: Mode, private val action: Function1<I, Observable<O>>) {

    @JvmField
    val loadingState: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    private val errorSubject = PublishSubject.create<Throwable>()

    private val activeRuns = AtomicInteger(0)

    val isLoading: Observable<Boolean>
        get() = loadingState.distinctUntilChanged()

    val errors: Observable<Throwable>
        get() = errorSubject

    /** [isLoading] as the screens bind it. */
    val loading: ErrorResult<Boolean>
        get() = ErrorResult(isLoading)

    /** [isLoading], under the name the progress views use. */
    val progress: Observable<Boolean>
        get() = isLoading

    /** Runs [action] for each value a screen's stream sends. */
    fun submit(input: ErrorResult<I>): Observable<O> = execute(input.source)

    /** Runs [action] for each value of a screen's stream whose values are the task's input. */
    @Suppress("UNCHECKED_CAST")
    fun execute(input: ErrorResult<*>): Observable<O> = execute(input.source as Observable<I>)

    fun execute(input: Observable<I>): Observable<O> {
        val run = io.reactivex.rxjava3.functions.Function<I, Observable<O>> { value ->
            action.invoke(value)
                .doOnSubscribe { activeRuns.incrementAndGet(); loadingState.onNext(true) }
                .doOnError { errorSubject.onNext(it) }
                .onErrorResumeNext { Observable.empty() }
                .doFinally { loadingState.onNext(activeRuns.decrementAndGet() > 0) }
        }
        return when (mode) {
            Mode.FLAT_MAP -> input.flatMap(run)
            Mode.SWITCH_MAP -> input.switchMap(run)
        }
    }
}
