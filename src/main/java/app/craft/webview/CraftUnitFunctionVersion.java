/*
 * A branch of app.craft.webview.CraftUnitFunction (an R8-merged function reference) that belongs to another version
 * of the app, moved here unchanged: its default kind lays a view out beside or above the video page's playback
 * controls (binding.controls, which this version's fragment_unit_video_and_audio layout does not have); nothing in
 * this version creates it. Out of the build.
 */
package app.craft.webview;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import androidx.constraintlayout.widget.ConstraintLayout;
import ui.units.video.UnitVideoAndAudioFragment;

import kotlin.Unit;

/**
 * Holds a branch selector, kind, and the receiver that branch works on; invoke takes a view and a
 * margin in pixels, places the view with ConstraintLayout biases, and returns Unit in every case.
 */
final class CraftUnitFunctionVersion {
    public int kind;
    public Object receiver;

    public final Object invoke(Object obj, Object obj1) {
        Unit unit = Unit.INSTANCE;
        // fits starts at 1 and drops to 0 only when the dimension plus the controls' bottom margin
        // is larger than the height of the controls' parent.
        int fits = 1;
        Object receiver = this.receiver;
        switch (this.kind) {
            default:
                {
                    View p0 = (View) obj;
                    int intValue = ((Number) obj1).intValue();
                    UnitVideoAndAudioFragment l_ = (UnitVideoAndAudioFragment) receiver;
                                        l_.getClass();
                    // Any Throwable in the layout work is swallowed, so the view keeps the layout
                    // it had.
                    try {
                        ViewGroup.LayoutParams viewLayoutParams = p0 != null ? p0.getLayoutParams() : null;
                        ConstraintLayout.LayoutParams marginLayoutParams = viewLayoutParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) viewLayoutParams : null;
                        // A null view, or one whose layout params are not ConstraintLayout params,
                        // is left untouched.
                        if (marginLayoutParams != null) {
                            View b1 = (ConstraintLayout) l_.getBinding().controls.root;
                            ViewParent parent = b1 != null ? b1.getParent() : null;
                            View p1 = parent instanceof View ? (View) parent : null;
                            // With no controls view, or a parent that is not a View, the height is
                            // 0, so any positive dimension means the view does not fit.
                            int height = p1 != null ? p1.getHeight() : 0;
                            ViewGroup.LayoutParams layoutParams = b1 != null ? b1.getLayoutParams() : null;
                            int bottomMargin = layoutParams instanceof ConstraintLayout.LayoutParams ? ((ConstraintLayout.LayoutParams) layoutParams).bottomMargin : 0;
                            // Worked case: a 120 px dimension, a 16 px bottom margin and a 100 px
                            // parent give 136 > 100, so fits becomes 0.
                            if (l_.getResources().getDimensionPixelSize(2131166053) + bottomMargin > height) {
                                fits = 0;
                            }
                            // When it fits, the margin goes to the bottom and the view is
                            // bottom-centred. When it does not, the margin goes to the right and
                            // the view sits at the right edge, centred vertically.
                            marginLayoutParams.rightMargin = (fits != 0) ? 0 : intValue;
                            marginLayoutParams.bottomMargin = (fits == 0) ? 0 : intValue;
                            marginLayoutParams.horizontalBias = (fits != 0) ? 0.5f : 1.0f;
                            marginLayoutParams.verticalBias = (fits == 0) ? 0.5f : 1.0f;
                            p0.setLayoutParams(marginLayoutParams);
                        }
                    } catch (Throwable th) {
                    }
                    break;
                }
        }
        return unit;
    }
}
