package app.util.view

import android.text.Spanned
import androidx.core.text.HtmlCompat
import io.reactivex.rxjava3.core.Observable
import results.ErrorResult

/** The editor's conversions of streams and text. */
object CommonExtensions {
    /** The stream as the views bind to it. */
    @JvmStatic
    fun <T : Any> asStream(source: Observable<T>): ErrorResult<T> = ErrorResult(source)

    /** The stream as the views bind to it, starting with [first]. */
    @JvmStatic
    fun <T : Any> startWithItem(source: Observable<T>, first: T): ErrorResult<T> = ErrorResult(source).withDefault(first)

    /**
     * The latest values of [a] and [b], and of [c] when given, each time one of them changes;
     * [mask] tells which arguments are defaults.
     */
    @JvmStatic
    fun combineLatest(a: ErrorResult<*>, b: ErrorResult<*>, c: ErrorResult<*>?, mask: Int): Observable<List<Any>> =
        Observable.combineLatest(listOfNotNull(a, b, c).map { it.source }) { it.toList() }

    /** HTML text as styled text; null gives an empty text. */
    @JvmStatic
    fun fromHtml(html: String?): Spanned = HtmlCompat.fromHtml(html.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT)
}
