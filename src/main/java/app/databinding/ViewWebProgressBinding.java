/*
 * Wraps a layout whose root is the progress bar itself, so bind does no child lookup; it only
 * rejects null and casts the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

/** Binding of layout view_web_progress: the loading bar over a web view (CoreUtils.setupWebView). */
public final class ViewWebProgressBinding implements ViewBinding {
    public final ProgressBar root;

    public ViewWebProgressBinding(ProgressBar root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ViewWebProgressBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a ProgressBar throws a ClassCastException here.
        return new ViewWebProgressBinding((ProgressBar) rootView);
    }
}
