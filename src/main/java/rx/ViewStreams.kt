package rx

import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.core.Observable
import results.ErrorResult

/** The view's clicks (the view's click listener is taken over). */
fun View.consume(): Observable<Unit> = clicks()

/** The stream as screens bind views to it. */
fun <T : Any> Observable<T>.fromObservable(): ErrorResult<T> = ErrorResult(this)
