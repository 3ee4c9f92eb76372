/*
 * A base view model with one CompositeDisposable for its subscriptions; it also builds
 * LongRunningTask instances.
 */
package app.base

import androidx.lifecycle.ViewModel
import com.ixnolor.android.core.application.ui.base.Mode
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable

/** A screen's view model; its subscriptions end when it is cleared. */
open class BaseViewModel : ViewModel() {

    @JvmField
    val disposables = CompositeDisposable()

    fun <I : Any, O : Any> createTask(mode: Mode, action: Function1<I, Observable<O>>): LongRunningTask<I, O> =
        LongRunningTask(mode, action)

    override fun onCleared() {
        // dispose, not clear: any disposable added after this is disposed at once.
        disposables.dispose()
        super.onCleared()
    }
}
