@file:JvmName("DriverStreams")

package app.rx

import android.content.Context
import android.view.View
import android.widget.TextView
import app.driver.Driver
import app.util.common.AppHelpers
import com.jakewharton.rxbinding4.view.clicks as viewClicks
import com.jakewharton.rxbinding4.widget.textChanges as viewTextChanges
import io.reactivex.rxjava3.core.Observable
import login.LoginResult

/** The stream as a [Driver]. */
fun <T : Any> Observable<out T>.asDriver(): Driver<T> = Driver(this)

/** The stream as a [Driver] that starts with [default]. */
fun <T : Any> Observable<out T>.asDriverWithDefault(default: T): Driver<T> = Driver(Observable.concat(Observable.just(default), this))

/** Each value mapped by [mapper], as a [Driver]. */
fun <T : Any, R : Any> Observable<out T>.mapToDriver(mapper: (T) -> R): Driver<R> = Driver(map { mapper(it) })

/** The view's clicks, one listener shared by every subscriber. */
fun View.clicks(): Observable<Unit> = viewClicks().share()

/** The text as it changes, starting with the current text. */
fun TextView.textChanges(): Observable<String> = viewTextChanges().map { it.toString() }

/** The message to show for a failed step, or null when there is none. */
fun LoginResult.toErrorMessage(context: Context): String? = AppHelpers.getErrorMessage(this, context)
