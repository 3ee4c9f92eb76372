package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Wraps a layout whose only bound view is its root FrameLayout.
 */
public final class FrameBinding implements C1.a_2 {
    public final FrameLayout rootView;

    public FrameBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public View a() {
        return rootView;
    }
}
