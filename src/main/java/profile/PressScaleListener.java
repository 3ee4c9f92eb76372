/*
 * Touch listener that gives press feedback for a view. On ACTION_DOWN it launches a
 * PressFeedbackCoroutine in the view tree's lifecycle scope and keeps the Job. On ACTION_UP or
 * ACTION_CANCEL it resets the scale to 1, cancels that job and, for UP only, performs a click.
 * Every event is consumed by returning true, and longPressTimeout is read once from
 * ViewConfiguration at construction.
 */
package profile;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;

import android.view.MotionEvent;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class PressScaleListener implements android.view.View.OnTouchListener {
    public Job pressJob;
    public final android.view.View view;
    public final long longPressTimeout;

    public PressScaleListener(android.view.View view) {
        this.view = view;
        this.longPressTimeout = android.view.ViewConfiguration.getLongPressTimeout();
    }

    @Override
    public final boolean onTouch(android.view.View view, MotionEvent event) {
        Intrinsics.checkNotNullParameter(view, "v");
        Job pressJob = null;
        Intrinsics.checkNotNullParameter(event, "event");
        int actionMasked = event.getActionMasked();
        android.view.View targetView = this.view;
        // Masked action codes: 0 is DOWN, 1 is UP and 3 is CANCEL. Anything else, such as MOVE, is
        // consumed without changes.
        if (actionMasked != 0) {
            if (actionMasked != 1) {
                if (actionMasked != 3) {
                    return true;
                }
            }
            // The scale is reset before the job is cancelled, so the view returns to full size
            // even if the coroutine is stopped mid-animation.
            targetView.setScaleX(1.0F);
            targetView.setScaleY(1.0F);
            Job disposable = this.pressJob;
            if (disposable != null) {
                disposable.cancel(null);
            }
            int actionMasked2 = event.getActionMasked();
            // A click fires only on UP, never on CANCEL. Because the listener consumes events, it
            // has to trigger the click itself.
            if (actionMasked2 == 1) {
                view.performClick();
            }
        } else {
            androidx.lifecycle.LifecycleOwner lifecycleOwner = ViewTreeLifecycleOwner.get(view);
            // Without a lifecycle owner, pressJob stays null, so the stored job is cleared and a
            // later UP only resets the scale.
            if (lifecycleOwner != null) {
                pressJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PressFeedbackCoroutine(this, targetView, view, null));
            }
            this.pressJob = pressJob;
        }
        return true;
    }
}
