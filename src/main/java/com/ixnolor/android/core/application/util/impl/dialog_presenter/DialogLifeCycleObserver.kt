/*
 * Removes itself from the lifecycle of the fragment it references when a lifecycle it observes is
 * destroyed. DefaultDialogPresenter points it at each dialog before showing, and the other
 * callbacks do nothing.
 */
package com.ixnolor.android.core.application.util.impl.dialog_presenter

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

class DialogLifeCycleObserver : DefaultLifecycleObserver {
    var fragmentRef: WeakReference<Fragment?> = WeakReference(null)

    override fun onDestroy(owner: LifecycleOwner) {
        // If the fragment was already collected, the observer stays registered.
        fragmentRef.get()?.lifecycle?.removeObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }
}
