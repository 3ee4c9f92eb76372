/*
 * Removes a keyboard-visibility pre-draw listener from a view once the owner's lifecycle is
 * heading to DESTROYED, then unregisters itself from that lifecycle so neither outlives the
 * screen.
 */
package com.ixnolor.android.core.application.util.view

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import ui.KeyboardVisibilityListener

class KeyboardVisibilityObserver(
    private val view: View, private val listener: KeyboardVisibilityListener, private val owner: LifecycleOwner
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event.targetState) {
            // Any exception from either removal is swallowed, and if the first removal throws, the
            // observer stays registered.
            Lifecycle.State.DESTROYED -> runCatching {
                view.viewTreeObserver?.removeOnPreDrawListener(listener)
                owner.lifecycle.removeObserver(this@KeyboardVisibilityObserver)
            }

            else -> Unit
        }
    }
}
