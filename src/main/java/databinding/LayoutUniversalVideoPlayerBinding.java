/*
 * Binds the universal video player layout, a FrameLayout root wrapping one FrameLayout with the ID
 * container_fragment. The constructor is private, so instances come from inflate, which inflates
 * the resource and calls bind, or from bind on an already inflated tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.R;

/** Hand-written ViewBinding for layout/layout_universal_video_player, the shape the ViewBinding plugin generates. */
public final class LayoutUniversalVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerFragment;

  private LayoutUniversalVideoPlayerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout containerFragment) {
    this.rootView = rootView;
    this.containerFragment = containerFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUniversalVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching; the root then has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUniversalVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_universal_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUniversalVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only descendants of the root are searched, so the container must sit below the root.
      id = R.id.container_fragment;
      FrameLayout containerFragment = ViewBindings.findChildViewById(rootView, id);
      if (containerFragment == null) break missingId;
      // The cast needs the root to be a FrameLayout; another root type fails here with a
      // ClassCastException, not the missing-view error.
      return new LayoutUniversalVideoPlayerBinding((FrameLayout) rootView, containerFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
