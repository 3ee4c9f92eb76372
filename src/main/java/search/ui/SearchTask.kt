package search.ui

import app.base.LongRunningTask
import com.ixnolor.android.core.application.ui.unified_search.UnifiedSearchViewModel.ServerRefresh
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import results.ErrorResult

/**
 * One of the unified search's tasks as the screen binds it: each value of a trigger runs the task
 * (a typed query runs as a search with no server refresh), [retry] runs it again for the last
 * value, [loading] tells whether a run is going on and [result] repeats every result.
 */
class SearchTask<O : Any>(private val task: LongRunningTask<*, O>) {

    @JvmField
    val retry: PublishSubject<Unit> = PublishSubject.create()

    private val results = PublishSubject.create<O>()

    val loading: ErrorResult<Boolean>
        get() = task.loading

    val result: Observable<O>
        get() = results

    @Suppress("UNCHECKED_CAST")
    fun bindTrigger(trigger: ErrorResult<*>): Observable<O> {
        val inputs = (trigger.source as Observable<Any>).map { value ->
            if (value is String) RefreshParams(value, ServerRefresh.NONE) else value
        }
        val runs = inputs.switchMap { input -> retry.startWithItem(Unit).map { input } }
        return (task as LongRunningTask<Any, O>).execute(runs).doOnNext { results.onNext(it) }
    }
}
