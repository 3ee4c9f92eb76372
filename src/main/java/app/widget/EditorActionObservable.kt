package app.widget

import android.os.Looper
import android.widget.TextView
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

/**
 * The IME actions of [view] that [handled] accepts, as action ids; an accepted action is consumed.
 * [skip] actions are let through to the view before the stream starts taking them (0 for none).
 */
class EditorActionObservable(
    private val view: TextView,
    private val skip: Int,
    private val handled: (Int) -> Boolean,
) : Observable<Int>() {

    override fun subscribeActual(observer: Observer<in Int>) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            observer.onError(IllegalStateException("Expected to be called on the main thread"))
            return
        }
        val listener = Listener(observer)
        observer.onSubscribe(listener)
        view.setOnEditorActionListener(listener)
    }

    private inner class Listener(private val observer: Observer<in Int>) :
        MainThreadDisposable(), TextView.OnEditorActionListener {
        private var skipped = 0

        override fun onEditorAction(textView: TextView, actionId: Int, event: android.view.KeyEvent?): Boolean {
            if (isDisposed || !handled(actionId)) return false
            if (skipped < skip) {
                skipped++
                return false
            }
            observer.onNext(actionId)
            return true
        }

        override fun onDispose() {
            view.setOnEditorActionListener(null)
        }
    }
}
