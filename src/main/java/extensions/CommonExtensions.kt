package extensions

import android.text.Editable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/** Small conversions the unit pages share. */
object CommonExtensions {

    @JvmStatic
    fun toEditable(text: String): Editable = Editable.Factory.getInstance().newEditable(text)

    /** The stream, ending with [fallback] instead of failing. */
    @JvmStatic
    fun <T : Any> toStream(source: Observable<T>, fallback: T): Observable<T> = source.onErrorReturnItem(fallback)

    @JvmStatic
    fun <T : Any, R : Any> mapStream(source: Observable<T>, mapper: Function<in T, out R>): Observable<R> = source.map(mapper)
}
