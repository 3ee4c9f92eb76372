package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import app.R;

public final class ProgressBinding implements C1.a_2 {
    public final FrameLayout root;
    public final ProgressBar progressBar;

    public ProgressBinding(FrameLayout root,
                           ProgressBar progressBar) {
        this.root = root;
        this.progressBar = progressBar;
    }

    @Override
    public View a() {
        return root;
    }

    /**
     * rootView is cast to FrameLayout without a check, so another root type throws
     * ClassCastException. A null progress view throws NullPointerException naming R.id.progress.
     */
    public static ProgressBinding bind(View rootView) {
        int id;
        missingId:
        {
            ProgressBar progressBar = (ProgressBar) Q9.h_2.A(rootView, R.id.progress);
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
