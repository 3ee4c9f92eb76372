/*
 * Forwards each frame of a ValueAnimator to the fragment's applyTransition with fixed start and
 * end views, choosing the overload by type.
 */
package ui.sheet;

import sheets.ContentItem;

import android.animation.ValueAnimator;
import android.view.View;

import com.ixnolor.android.core.application.util.impl.DefaultSheetView;

public final class SheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final int type;
    public final CourseListFragment fragment;
    public final ContentItem sheet;
    public final View startView;
    public final View endView;

    public SheetAnimatorListener(CourseListFragment fragment, ContentItem sheet, View startView, View endView, int type) {
        this.type = type;
        this.fragment = fragment;
        this.sheet = sheet;
        this.startView = startView;
        this.endView = endView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Type 0 casts the sheet to DefaultSheetView to call that overload, so a sheet of another
        // kind throws ClassCastException. Any other type passes it as ContentItem.
        switch (this.type) {
            case 0:
                DefaultSheetView defaultSheet = (DefaultSheetView) this.sheet;
                this.fragment.applyTransition(defaultSheet, this.startView, this.endView, null, null);
                break;
            default:
                this.fragment.applyTransition(this.sheet, this.startView, this.endView, null, null);
                break;
        }
    }
}
