package app.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds the views of one layout. Only root is returned from getRoot(); content and inner are kept for
 * callers.
 */
public final class FrameContainerBinding implements ViewBinding {
    public final FrameLayout root;
    public final FrameLayout content;
    public final PostRowBinding inner;

    public FrameContainerBinding(FrameLayout root,
                                 FrameLayout content, PostRowBinding inner) {
        this.root = root;
        this.content = content;
        this.inner = inner;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
