package app.alvonix

import com.ixnolor.android.core.application.util.view.SearchBar
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable

/** The query each time the user searches (a tap on search, then each edit). */
fun SearchBar.getRefreshTrigger(): Observable<String> = refreshTrigger.map { getText() }

/** The bar's spinner follows [loading]. */
fun SearchBar.bindLoading(loading: Observable<Boolean>, disposables: CompositeDisposable) {
    disposables.add(loading.subscribe { setLoading(it) })
}

/** The stream, with [item] first. */
fun <T : Any> Observable<T>.startWith(item: T): Observable<T> = startWithItem(item)
