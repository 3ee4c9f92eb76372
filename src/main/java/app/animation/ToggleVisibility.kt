/*
 * Handles the panel and then the overlay the same way. It sets visibility and alpha directly, or
 * through each view's animator over the platform's short animation time.
 */
@file:JvmName("ToggleVisibility")

package app.animation

import android.view.View

/**
 * Shows or hides a panel together with the overlay behind it, fading both when [animate] is set.
 */
fun toggleVisibility(panel: View, overlay: View, visible: Boolean, animate: Boolean) {
    for (view in listOf(panel, overlay)) {
        // Cancelling first keeps an earlier fade from finishing, so a pending hide's end action
        // cannot set GONE after a show.
        view.animate().cancel()
        if (visible) {
            view.visibility = View.VISIBLE
            if (animate) {
                view.alpha = 0f
                view.animate().alpha(1f).setDuration(view.resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
            } else {
                view.alpha = 1f
            }
        } else if (animate) {
            view.animate().alpha(0f).setDuration(view.resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
                .withEndAction { view.visibility = View.GONE }
        } else {
            view.visibility = View.GONE
        }
    }
}
