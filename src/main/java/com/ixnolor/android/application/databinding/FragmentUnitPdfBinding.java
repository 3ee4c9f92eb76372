/*
 * Wraps an inflated fragment_unit_pdf layout, whose FrameLayout root holds one SpinnerWithMessage,
 * so callers reach the spinner through a typed field instead of calling findViewById themselves.
 * Both inflate overloads end in bind, which looks the spinner up and throws if it is absent.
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
import com.ixnolor.android.core.application.util.view.SpinnerWithMessage;

/** Hand-written ViewBinding for layout/fragment_unit_pdf, the shape the ViewBinding plugin generates. */
public final class FragmentUnitPdfBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SpinnerWithMessage progressBar;

  public FragmentUnitPdfBinding(@NonNull FrameLayout rootView, @NonNull SpinnerWithMessage progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnitPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnitPdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own FrameLayout rather than parent, which
    // bind needs. parent still supplies the layout params, and attaching, when asked for, happens
    // on the next line.
    View root = inflater.inflate(R.layout.fragment_unit_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnitPdfBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressSpinner;
      // The field named progressBar is filled from the view with id progressSpinner. If that view
      // is missing, id keeps this value, so the error below names it.
      SpinnerWithMessage progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) break missingId;
      return new FragmentUnitPdfBinding((FrameLayout) rootView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
