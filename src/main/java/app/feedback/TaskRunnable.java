/*
 * Defers loading an image into a binding's image view until run() is called, using four untyped
 * captured objects. Every type value takes the same branch, which casts subject to
 * IltUnitViewHolder, target to ViewConfig and owner to WelneriaButtonBinding, so other types there
 * throw ClassCastException.
 */
package app.feedback;

import ilt.unit.IltUnitViewHolder;
import ilt.unit.ViewConfig;

import app.databinding.WelneriaButtonBinding;
import app.util.StringExtensions;
import app.util.BaseUtils;
import kotlin.Lazy;
import imaging.ImageLoader;

import androidx.lifecycle.T_2;
import androidx.lifecycle.x_2;

import android.view.View;

public final class TaskRunnable implements Runnable {

    // Selects which of the captured tasks this runnable performs.
    public final int type;
    public final Object subject;
    public final Object label;
    public final Object target;
    public final Object owner;

    public TaskRunnable(Object owner, Object label, Object subject, Object target, int type) {
        this.type = type;
        this.owner = owner;
        this.label = label;
        this.subject = subject;
        this.target = target;
    }

    /**
     * Fills the same four fields as the first constructor but takes the arguments in a different
     * order; the boolean sets no field.
     */
    public TaskRunnable(Object label, Object subject, Object target, Object owner, int type, boolean reordered) {
        this.type = type;
        this.label = label;
        this.subject = subject;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int eventIndex = 4;
        switch (type) {
            case 1: default: {
                IltUnitViewHolder iltUnitViewHolder = (IltUnitViewHolder) subject;
                ViewConfig viewConfig = (ViewConfig) target;
                View rootView = null;
                String imageUrl = viewConfig.imageUrl;
                // A null or blank URL leaves rootView null, so nothing is loaded.
                if (imageUrl != null && !StringExtensions.isBlank(imageUrl)) {
                    rootView = iltUnitViewHolder.rootView;
                }
                if (rootView != null) {
                    x_2 lifecycleOwner = T_2.e(rootView);
                    // If T_2.e finds no lifecycle owner for the root view, run() returns without
                    // loading.
                    if (lifecycleOwner != null) {
                        BaseUtils.displayText((ImageLoader) ((Lazy) iltUnitViewHolder.secondLazy).getValue(), imageUrl == null ? "" : imageUrl,
                                ((WelneriaButtonBinding) owner).imageView, false, T_2.f(lifecycleOwner), null, 48);
                    }
                }
                break;
            }
        }
    }
}
