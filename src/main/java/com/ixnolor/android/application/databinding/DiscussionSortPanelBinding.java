/*
 * Gives typed access to the discussion_sort_panel layout: a LinearLayout root with an order button
 * and a sort button. inflate forwards the freshly inflated tree to bind, which resolves both
 * buttons by id or throws an exception naming the missing one.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;

/** Hand-written ViewBinding for layout/discussion_sort_panel, the shape the ViewBinding plugin generates. */
public final class DiscussionSortPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; no child lookup is done for it.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Button orderButton;

  @NonNull
  public final Button sortButton;

  private DiscussionSortPanelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull Button orderButton, @NonNull Button sortButton) {
    this.rootView = rootView;
    this.container = container;
    this.orderButton = orderButton;
    this.sortButton = sortButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscussionSortPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscussionSortPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so the parent only lends layout params. A true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.discussion_sort_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscussionSortPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a root that is not a LinearLayout fails with ClassCastException
      // before either button is searched for.
      LinearLayout container = (LinearLayout) rootView;
      // orderButton is checked before sortButton, so when both are absent the message names
      // orderButton.
      id = R.id.orderButton;
      Button orderButton = ViewBindings.findChildViewById(rootView, id);
      if (orderButton == null) break missingId;
      id = R.id.sortButton;
      Button sortButton = ViewBindings.findChildViewById(rootView, id);
      if (sortButton == null) break missingId;
      return new DiscussionSortPanelBinding((LinearLayout) rootView, container, orderButton, sortButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
