/*
 * Reattaches a ViewPager2 fragment adapter to its RecyclerView each time the observed lifecycle
 * resumes, and detaches it on destroy. Both references are weak, so the observer keeps neither the
 * view nor the adapter alive, and once either is collected the matching event does nothing. It
 * matches RecyclerViewLifecycleObserver except for the adapter type.
 */
package com.ixnolor.android.core.application.util.adapter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter as AbstractFragmentStateAdapter
import java.lang.ref.WeakReference

// Sets the adapter on the recycler view when resumed and clears it when destroyed
class FragmentStateLifecycleObserver(
    private val recyclerViewRef: WeakReference<RecyclerView>,
    private val adapterRef: WeakReference<AbstractFragmentStateAdapter>
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // A collected view ends handling for every event, ON_DESTROY included.
        val recyclerView = recyclerViewRef.get() ?: return
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                val adapter = adapterRef.get() ?: return
                // An identical adapter is not assigned again, because assigning an adapter makes
                // the RecyclerView drop and rebind its current item views.
                if (recyclerView.adapter != adapter) {
                    recyclerView.adapter = adapter
                }
            }
            Lifecycle.Event.ON_DESTROY -> {
                // A later ON_RESUME can restore the adapter from the weak reference if it still
                // exists.
                recyclerView.adapter = null
            }
            else -> {
                // nop
            }
        }
    }
}
