package extensions

import android.content.res.Configuration
import android.text.Editable
import app.wiring.Sentinel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import theme.ThemeMode

/** Small conversions the unit pages share. */
object CommonExtensions {

    /** The appearance [configuration] shows: dark ([Sentinel.second]) in night mode, else light ([Sentinel.third]). */
    @JvmStatic
    fun themeModeOf(configuration: Configuration): ThemeMode =
        if ((configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) Sentinel.second else Sentinel.third

    @JvmStatic
    fun toEditable(text: String): Editable = Editable.Factory.getInstance().newEditable(text)

    /** The stream, ending with [fallback] instead of failing. */
    @JvmStatic
    fun <T : Any> toStream(source: Observable<T>, fallback: T): Observable<T> = source.onErrorReturnItem(fallback)

    @JvmStatic
    fun <T : Any, R : Any> mapStream(source: Observable<T>, mapper: Function<in T, out R>): Observable<R> = source.map(mapper)
}
