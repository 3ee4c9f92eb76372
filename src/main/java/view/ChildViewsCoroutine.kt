/*
 * Lazily yields the view itself and then, for a ViewGroup, all of its descendants.
 */
package view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

fun childViews(view: View): Sequence<View> = sequence {
    yield(view)
    if (view is ViewGroup) {
        yieldAll(view.descendants)
    }
}
