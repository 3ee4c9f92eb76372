package search.ui

import android.view.View
import android.view.ViewTreeObserver
import com.ixnolor.android.core.application.util.view.SearchBar
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.Subject
import results.ErrorResult

/** The subject as a plain stream, so the screen cannot push values into it. */
fun <T : Any> Subject<T>.asObservable(): Observable<T> = hide()

/** Pushes [value] to the subject's subscribers. */
fun <T : Any> Subject<T>.accept(value: T) = onNext(value)

/** The search bar's refresh requests (the search key or button). */
fun SearchBar.getRefreshTrigger(): Observable<Unit> = refreshTrigger

/** The stream, starting with [value]. */
fun <T : Any> ErrorResult<T>.startWith(value: T): ErrorResult<T> = withDefault(value)

/** Each value's stream in turn; a new value drops the previous one's stream. */
fun <T : Any, R : Any> ErrorResult<T>.flatMapLatest(mapper: (T) -> Observable<R>): ErrorResult<R> = switchMap(mapper)

/** Subscribes to the stream for its side effects. */
fun ErrorResult<*>.drive(): Disposable = subscribe()

/**
 * Keeps [view] shown only while [parent] (the screen's own view when null) is shown, so a view
 * never stays visible inside a hidden group.
 */
fun androidx.fragment.app.Fragment.bindVisibility(view: View, parent: View?) {
    val listener = ViewTreeObserver.OnGlobalLayoutListener {
        val host = parent ?: this.view ?: return@OnGlobalLayoutListener
        if (host.visibility != View.VISIBLE && view.visibility == View.VISIBLE) view.visibility = View.GONE
    }
    view.viewTreeObserver.addOnGlobalLayoutListener(listener)
}
