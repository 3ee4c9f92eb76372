/*
 * Binds an already inflated layout that must contain a ProgressBar with ID progress, and throws a
 * NullPointerException naming that ID when the bar is absent.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import app.R;

public final class ProgressBinding implements ViewBinding {
    public final FrameLayout root;
    public final ProgressBar progressBar;

    public ProgressBinding(FrameLayout root,
                           ProgressBar progressBar) {
        this.root = root;
        this.progressBar = progressBar;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * rootView itself must be a FrameLayout, because it is cast without a check once the progress
     * bar is found, so any other root type fails with ClassCastException.
     */
    public static ProgressBinding bind(View rootView) {
        int id;
        missingId:
        {
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress);
            if (progressBar != null) {
                return new ProgressBinding((FrameLayout) rootView, progressBar);
            }
            id = R.id.progress;
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
