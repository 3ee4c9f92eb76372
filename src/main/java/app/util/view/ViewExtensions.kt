/*
 * Wraps AndroidX and RxBinding calls as static functions, so Java callers can look up child views
 * and observe text edits and clicks as RxJava streams.
 */
package app.util.view

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.core.Observable

/** The editor's view lookups and view events, on AndroidX ViewBindings and RxBinding. */
object ViewExtensions {
    /**
     * Gives null when no descendant of root has this id.
     */
    @JvmStatic
    fun <T : View> findChildViewById(root: View, id: Int): T? = ViewBindings.findChildViewById(root, id)

    /**
     * RxBinding emits the current text as soon as it is subscribed, before any edit.
     */
    @JvmStatic
    fun textChanges(view: TextView): Observable<CharSequence> = view.textChanges()

    @JvmStatic
    fun clicks(view: View): Observable<Unit> = view.clicks()
}
