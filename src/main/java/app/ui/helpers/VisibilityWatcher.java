/*
 * Watches whether the soft keyboard is showing by checking the root window insets before every
 * draw of the layout, and calls the callback with the new state only when it changes. lastVisible
 * starts false, so a keyboard already hidden at the start is never reported, and the first time it
 * appears the callback gets true.
 */
package app.ui.helpers;

import android.os.Build;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import app.unit.viewmodel.TestCallback;

import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Observes visibility of keyboard and reports
 * back depending on its state.
 */
public final class VisibilityWatcher implements ViewTreeObserver.OnPreDrawListener {
    public final TestCallback callback;
    public final FrameLayout layout;
    public boolean lastVisible;

    public VisibilityWatcher(FrameLayout layout, TestCallback callback) {

        this.layout = layout;

        this.callback = callback;
    }

    @Override
    public boolean onPreDraw() {
            WindowInsetsCompat insets;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                insets = ViewCompat.getRootWindowInsets(layout);
            } else {
                insets = ViewCompat.getRootWindowInsets(layout);
            }
            // No insets yet, as before the view is attached: the frame is drawn and the stored
            // state left unchanged.
            if (insets == null)
                return true;
            // 8 is the IME (keyboard) insets type
            boolean visible = insets.isVisible(8);
            if(visible!=lastVisible) {
                callback.invoke(visible);
            }
            lastVisible = visible;
        // Returning true always lets the draw go ahead.
        return true;

    }
}
