/*
 * Gives typed access to the views of the fragment_terms layout so callers do not repeat ID
 * lookups. inflate builds the view tree from the layout and passes it to bind. bind finds the five
 * required children by ID in a fixed order and hands them to the private constructor. The first
 * missing view stops bind with a NullPointerException naming its ID. The fields never change after
 * construction, and getRoot returns the LinearLayout at the top of the tree.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;

/** Hand-written ViewBinding for layout/fragment_terms, the shape the ViewBinding plugin generates. */
public final class FragmentTermsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final Button rejectButton;

  @NonNull
  public final FrameLayout termsContainer;

  @NonNull
  public final ProgressBar termsLoading;

  @NonNull
  public final WebView termsWebView;

  /**
   * Private, so bind is the only way to get an instance, and every field holds a view that bind
   * has already found under the root.
   */
  private FragmentTermsBinding(@NonNull LinearLayout rootView, @NonNull Button acceptButton, @NonNull Button rejectButton, @NonNull FrameLayout termsContainer, @NonNull ProgressBar termsLoading, @NonNull WebView termsWebView) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.rejectButton = rejectButton;
    this.termsContainer = termsContainer;
    this.termsLoading = termsLoading;
    this.termsWebView = termsWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while a non-null parent still
    // supplies its layout parameters; attaching happens only through addView below.
    View root = inflater.inflate(R.layout.fragment_terms, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermsBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the first view that was not found.
    int id;
    missingId: {
      id = R.id.acceptButton;
      Button acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) break missingId;
      id = R.id.rejectButton;
      Button rejectButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) break missingId;
      id = R.id.termsContainer;
      FrameLayout termsContainer = ViewBindings.findChildViewById(rootView, id);
      if (termsContainer == null) break missingId;
      id = R.id.termsLoading;
      ProgressBar termsLoading = ViewBindings.findChildViewById(rootView, id);
      if (termsLoading == null) break missingId;
      id = R.id.termsWebView;
      WebView termsWebView = ViewBindings.findChildViewById(rootView, id);
      if (termsWebView == null) break missingId;
      // The cast expects the layout's root to be a LinearLayout; any other root class throws
      // ClassCastException.
      return new FragmentTermsBinding((LinearLayout) rootView, acceptButton, rejectButton, termsContainer, termsLoading, termsWebView);
    }
    // Reached only through a break. getResourceName turns the int ID into package:type/entry form,
    // so a missing rejectButton gives a message ending in id/rejectButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
