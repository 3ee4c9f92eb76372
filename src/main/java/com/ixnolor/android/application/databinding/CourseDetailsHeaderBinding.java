/*
 * Inflates or binds course_details_header and keeps typed references to its FrameLayout root and
 * the ConstraintLayout with id container. Both inflate methods end in bind, which fails fast when
 * the container is absent, so an instance always holds both views.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;

/** Hand-written ViewBinding for layout/course_details_header, the shape the ViewBinding plugin generates. */
public final class CourseDetailsHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  private CourseDetailsHeaderBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params, and attaching is done by hand
    // below; a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.course_details_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block to the single error path below.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) break missingId;
      // The cast assumes the layout's root is a FrameLayout and throws ClassCastException
      // otherwise.
      return new CourseDetailsHeaderBinding((FrameLayout) rootView, container);
    }
    // getResourceName gives the full name, so the message ends in something like id/container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
