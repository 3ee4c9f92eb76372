/*
 * Binds a layout that holds a single FrameLayout container with ID webViewContainer, reached
 * through inflate or bind. bind throws NullPointerException naming that ID when the container is
 * absent, and ClassCastException when the root is not a FrameLayout.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;

/** Hand-written ViewBinding for layout/fragment_ixta_dor, the shape the ViewBinding plugin generates. */
public final class FragmentIxtaDorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout webViewContainer;

  private FragmentIxtaDorBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout webViewContainer) {
    this.rootView = rootView;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIxtaDorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIxtaDorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's LayoutParams here. Attaching happens below
    // and only if attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ixta_dor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIxtaDorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.webViewContainer;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) break missingId;
      return new FragmentIxtaDorBinding((FrameLayout) rootView, webViewContainer);
    }
    // Reached only through the break above, when id still holds R.id.webViewContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
