/*
 * Runs a one-shot reaction to a view's next layout pass. caseIndex chooses the reaction, and
 * target is cast to the type that case expects. The login case attaches the fragment's router to
 * its sheet container once layout has happened. The two sheet cases stop the loading indicator's
 * drawable animation and hide the indicator. The default case restores a pull-to-refresh
 * fragment's saved top padding and updates its offsets and bottom padding. Each of these cases
 * first unregisters the listener, so it reacts only to the first layout after being added.
 */
package app.login;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.coursedetails.PullToRefreshFragment;
import app.startup.CourseResumeState;
import ui.sheet.ImageSheetView;
import ui.sheet.TextSheetView;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * One class serves several screens, so the meaning of target depends entirely on the caseIndex it
 * was built with.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    /**
     * Values 0 to 3 have their own branches, and any other value, negative ones included, takes
     * the pull-to-refresh branch.
     */
    public final int caseIndex;
    /**
     * Must match caseIndex: LoginFragment for 0, ImageSheetView for 1, TextSheetView for 2, and
     * PullToRefreshFragment for values outside 0 to 3; any other type throws ClassCastException at
     * the cast.
     */
    public final Object target;

    public LayoutChangeListener(int i, Object obj) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        Object obj = this.target;
        switch (this.caseIndex) {
            case 0: {
                // Removing the listener before attaching makes attach run once, even though layout
                // changes keep firing for this view.
                view.removeOnLayoutChangeListener(this);
                LoginFragment loginFragment = (LoginFragment) obj;
                loginFragment.getRouter().attach(loginFragment.getBinding().sheetContainer);
                return;
            }
            case 1: {
                view.removeOnLayoutChangeListener(this);
                ImageSheetView imageSheetView = (ImageSheetView) obj;
                Drawable drawable = imageSheetView.binding.loadingIndicatorView.getDrawable();
                CourseResumeState.stopAnimation(drawable);
                View loadingIndicatorView = imageSheetView.binding.loadingIndicatorView;
                loadingIndicatorView.setVisibility(View.GONE);
                return;
            }
            case 2: {
                view.removeOnLayoutChangeListener(this);
                TextSheetView textSheetView = (TextSheetView) obj;
                Drawable drawable2 = ((AppCompatImageView) textSheetView.binding.loadingIndicatorView).getDrawable();
                CourseResumeState.stopAnimation(drawable2);
                View loadingIndicatorView2 = (AppCompatImageView) textSheetView.binding.loadingIndicatorView;
                loadingIndicatorView2.setVisibility(View.GONE);
                return;
            }
            case 3: {
                ((BottomAppBar.Behavior) obj).getClass();
                throw null;
            }
            default: {
                view.removeOnLayoutChangeListener(this);
                PullToRefreshFragment pullToRefreshFragment = (PullToRefreshFragment) obj;
                // Padding is reset and the refresh offsets recomputed only when the top padding
                // has drifted, for example current 0 against saved 48; updateBottomPadding runs in
                // both cases.
                if (pullToRefreshFragment.getRecyclerView().getPaddingTop() != pullToRefreshFragment.savedPaddingTop) {
                    View recyclerView = pullToRefreshFragment.getRecyclerView();
                    int savedPaddingTop = pullToRefreshFragment.savedPaddingTop;
                    recyclerView.setPadding(recyclerView.getPaddingLeft(), savedPaddingTop, recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
                    pullToRefreshFragment.updateRefreshOffsets();
                }
                pullToRefreshFragment.updateBottomPadding();
                return;
            }
        }
    }
}
