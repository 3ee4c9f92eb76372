/*
 * Turns the keyboard actions of a text view into a stream of action ids. Subscribing sets this
 * stream's listener on the view, replacing any listener it had, and disposing clears it on the
 * main thread. An action that the predicate accepts is sent on and consumed, so the view does
 * nothing more with it.
 */
package editoractions

import android.view.KeyEvent
import android.widget.TextView
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.functions.Predicate

/**
 * The keyboard actions of [view] that [handled] takes; those are consumed, the others go on to the
 * view. [flags] is kept for its callers.
 */
class EditorActionObservable(
    private val view: TextView,
    private val flags: Int,
    private val handled: Predicate<in Int>,
) : Observable<Int>() {

    override fun subscribeActual(observer: Observer<in Int>) {
        val listener = Listener(view, observer, handled)
        // The observer gets its disposable before the listener is set, so it can cancel before any
        // action arrives.
        observer.onSubscribe(listener)
        view.setOnEditorActionListener(listener)
    }

    private class Listener(
        private val view: TextView,
        private val observer: Observer<in Int>,
        private val handled: Predicate<in Int>,
    ) : MainThreadDisposable(), TextView.OnEditorActionListener {

        override fun onEditorAction(textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
            // Returning false lets the view run its own default for that action, once disposed or
            // when the predicate rejects it.
            if (isDisposed || !handled.test(actionId)) return false
            observer.onNext(actionId)
            return true
        }

        override fun onDispose() = view.setOnEditorActionListener(null)
    }
}
