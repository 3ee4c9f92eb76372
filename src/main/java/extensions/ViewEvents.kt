package extensions

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jakewharton.rxbinding4.swiperefreshlayout.refreshes

import android.view.View
import android.widget.TextView
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.core.Observable

/** A view's events as streams (the view's listener is taken over). */
object ViewEvents {

    @JvmStatic
    fun textChanges(view: TextView): Observable<CharSequence> = view.textChanges()

    @JvmStatic
    fun clicks(view: View): Observable<Unit> = view.clicks()

    /** The pulls on a refresh layout, shared: the layout has one listener for all its subscribers. */
    @JvmStatic
    fun refreshes(view: SwipeRefreshLayout): Observable<Unit> = view.refreshes().share()
}
