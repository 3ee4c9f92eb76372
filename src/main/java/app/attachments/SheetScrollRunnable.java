/*
 * Runs once just before the configured sheet is first drawn. It restores the scroll position,
 * takes the lazily created RatingPrompter from the holder and posts a main-thread task that sets
 * its isFrozen flag to true. It then either animates the sheet in or marks it showing immediately.
 * Both paths call setShowing(true). The ShowCallback is handed to the animation listener in one
 * case and called directly in the other.
 */
package app.attachments;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixnolor.android.core.application.util.impl.DefaultSheetView;
import com.ixnolor.android.core.application.util.impl.ScrollableSheetLayout;

import animation.ShowAnimationListener;
import app.sso.ShowCallback;
import app.util.AppUtils;
import kotlin.Lazy;
import mood.MoodManager;
import sheet.SheetState;
import ui.sheet.SheetAnimator;

public final class SheetScrollRunnable implements Runnable {
    public final boolean animate;
    public final View view;
    public final DefaultSheetView sheet;
    public final SheetAnimator animator;
    public final SheetState scrollState;
    public final LazyViewModelHolder viewModelHolder;
    public final ShowCallback onShown;

    public SheetScrollRunnable(View view, DefaultSheetView sheet, SheetState sheetState, LazyViewModelHolder viewModelHolder, boolean animate, SheetAnimator sheetAnimator, ShowCallback showCallback) {
        this.view = view;
        this.sheet = sheet;
        this.scrollState = sheetState;
        this.viewModelHolder = viewModelHolder;
        this.animate = animate;
        this.animator = sheetAnimator;
        this.onShown = showCallback;
    }

    @Override
    public final void run() {
        DefaultSheetView sheet = this.sheet;
        // Without a saved state, the scroll view starts at the top (0).
        sheet.binding.scrollView.setScrollY(this.scrollState != null ? this.scrollState.getScrollY() : 0);
        MoodManager moodManager = (MoodManager) ((Lazy) this.viewModelHolder.lazyViewModel).getValue();
        RatingPrompter viewModel = (RatingPrompter) moodManager;
        // Accessing the lazy value here creates it on first use. The cast assumes the holder's
        // factory yields a RatingPrompter.
        AppUtils.runOnMainThread(new DeferredAction(0, viewModel, true));
        ShowCallback callback = this.onShown;
        if (this.animate) {
            sheet.binding.sheetLayout.setFreezeLayout(true);
            sheet.binding.getRoot().setLayoutTransition(null);
            AppCompatImageView view2 = sheet.binding.sheetBackground;
            ScrollableSheetLayout scrollableSheetLayout = sheet.binding.sheetLayout;
            ShowAnimationListener showAnimationListener = new ShowAnimationListener(callback);
            SheetAnimator sheetAnimator = this.animator;
            // Starting values for the animation: background fully transparent, overlay at 0, and
            // the sheet layout pushed down by its own height so it begins just out of view. The
            // layout is frozen and layout transitions are removed first, so these values are not
            // disturbed while the animator runs.
            view2.setAlpha(0.0f);
            sheet.setOverlayOpacity(0.0f);
            scrollableSheetLayout.setTranslationY((float) scrollableSheetLayout.getHeight());
            sheet.setShowing(true);
            sheetAnimator.start(sheet, view2, scrollableSheetLayout, showAnimationListener);
        } else {
            sheet.setShowing(true);
            // The non-animated path reports false to the callback straight away.
            callback.onResult(Boolean.FALSE);
        }
    }
}
