package animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.sso.ShowCallback

/** Tells [callback] that a sheet's slide-in has ended. */
class ShowAnimationListener(private val callback: ShowCallback) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        callback.onResult(true)
    }
}
