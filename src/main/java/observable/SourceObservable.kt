package observable

import android.widget.TextView
import com.jakewharton.rxbinding4.widget.editorActions
import io.reactivex.rxjava3.core.Observable

/** The editor actions of [view] that [handled] takes, after the first [skipCount]. */
fun SourceObservable(view: TextView, skipCount: Int, handled: (Int) -> Boolean): Observable<Int> =
    view.editorActions(handled).skip(skipCount.toLong())

/** A signal for each change [source] reports. */
fun SourceObservable(source: Observable<*>): Observable<Unit> = source.map { }
