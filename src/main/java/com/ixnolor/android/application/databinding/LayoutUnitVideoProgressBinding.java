/*
 * Binds layout_unit_video_progress, a ConstraintLayout root with a ProgressBar named bar and a
 * TextView named title. inflate builds the tree, and bind fetches both children by id and throws a
 * NullPointerException naming the first one missing.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;

/** Hand-written ViewBinding for layout/layout_unit_video_progress, the shape the ViewBinding plugin generates. */
public final class LayoutUnitVideoProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar bar;

  @NonNull
  public final TextView title;

  private LayoutUnitVideoProgressBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar bar, @NonNull TextView title) {
    this.rootView = rootView;
    this.bar = bar;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUnitVideoProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument overload passes a null parent and false, so the root gets no LayoutParams
    // from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnitVideoProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_unit_video_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUnitVideoProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bar;
      ProgressBar bar = ViewBindings.findChildViewById(rootView, id);
      // bar is searched first, so if both views are absent the message names bar. title is looked
      // up only after bar is found.
      if (bar == null) break missingId;
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) break missingId;
      // The root view must be a ConstraintLayout, the type getRoot returns, or this cast throws
      // ClassCastException.
      return new LayoutUnitVideoProgressBinding((ConstraintLayout) rootView, bar, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
