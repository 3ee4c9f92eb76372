package app.ui.listeners

import android.view.View

/** A tap on one of a sheet's buttons ([kind] 3 to 6) runs its action. */
class CallbackClickListener(private val kind: Int, private val action: () -> Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        action()
    }
}
