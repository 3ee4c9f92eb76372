/*
 * Listens for layout changes on the text view. The first change with a nonzero width unregisters
 * the listener, starts the scaling job and launches LayoutDrawJob in the getter's lifecycleScope
 * with the two weak references.
 */
package app.attachments;

import android.view.View;

import java.lang.ref.WeakReference;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Waits for the text view's first layout with a width: then starts the image scaling and the job
 * that draws its result, once.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final HtmlImageGetter getter;
    public final Job scaling;
    public final WeakReference itemRef;
    public final WeakReference getterRef;

    public LayoutChangeListener(HtmlImageGetter getter, Job scaling, WeakReference itemRef, WeakReference getterRef) {
        this.getter = getter;
        this.scaling = scaling;
        this.itemRef = itemRef;
        this.getterRef = getterRef;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A zero width leaves the listener in place for a later layout.
        if (view.getWidth() == 0) {
            return;
        }
        // Removed first, so later layouts cannot start the scaling again or launch a second draw
        // job.
        view.removeOnLayoutChangeListener(this);
        this.scaling.start();
        BuildersKt.async(this.getter.lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LayoutDrawJob(this.scaling, this.itemRef, this.getterRef, null));
    }
}
