/*
 * Binds the layout_test_overlay layout, a FrameLayout root holding a TextView label and a
 * ProgressBar. inflate creates the tree and passes its root to bind, which finds both children by
 * id and fails if either is absent.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;

/** Hand-written ViewBinding for layout/layout_test_overlay, the shape the ViewBinding plugin generates. */
public final class IncludeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final ProgressBar overlayProgressBar;

  private IncludeLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView label, @NonNull ProgressBar overlayProgressBar) {
    this.rootView = rootView;
    this.label = label;
    this.overlayProgressBar = overlayProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the FrameLayout itself, which bind needs. The
    // manual addView below then does any attaching.
    View root = inflater.inflate(R.layout.layout_test_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      // A missing label breaks out with id still R.id.label, so overlayProgressBar is never
      // searched for and the message names only the label.
      if (label == null) break missingId;
      id = R.id.overlayProgressBar;
      ProgressBar overlayProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (overlayProgressBar == null) break missingId;
      return new IncludeLayoutBinding((FrameLayout) rootView, label, overlayProgressBar);
    }
    // Only the first missing id is reported, and getResourceName expands it to its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
