/*
 * Gives typed access to the discussion_sort_menu layout, a MaxWidthFrameLayout root holding three
 * sort buttons. inflate produces the tree and passes it to bind, which resolves the buttons by id
 * and throws a NullPointerException naming the first id it cannot find.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;
import com.ixnolor.android.core.application.util.view.MaxWidthFrameLayout;

/** Hand-written ViewBinding for layout/discussion_sort_menu, the shape the ViewBinding plugin generates. */
public final class DiscussionSortMenuBinding implements ViewBinding {
  @NonNull
  private final MaxWidthFrameLayout rootView;

  /**
   * Refers to the same object as rootView; bind fills both from the one root cast.
   */
  @NonNull
  public final MaxWidthFrameLayout frameLayout;

  /**
   * Bound from the sortByRecentlyActive id, not an id matching this field's name;
   * buttonSortMostActive comes from sortByMostActive and buttonSortRecent from sortByRecent.
   */
  @NonNull
  public final Button buttonSortActive;

  @NonNull
  public final Button buttonSortMostActive;

  @NonNull
  public final Button buttonSortRecent;

  private DiscussionSortMenuBinding(@NonNull MaxWidthFrameLayout rootView, @NonNull MaxWidthFrameLayout frameLayout, @NonNull Button buttonSortActive, @NonNull Button buttonSortMostActive, @NonNull Button buttonSortRecent) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.buttonSortActive = buttonSortActive;
    this.buttonSortMostActive = buttonSortMostActive;
    this.buttonSortRecent = buttonSortRecent;
  }

  @Override
  @NonNull
  public MaxWidthFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscussionSortMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscussionSortMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since the root is added to it directly
    // after an unattached inflate.
    View root = inflater.inflate(R.layout.discussion_sort_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscussionSortMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a MaxWidthFrameLayout throws
      // ClassCastException even when all three buttons are present.
      MaxWidthFrameLayout frameLayout = (MaxWidthFrameLayout) rootView;
      // The checking order is sortByRecentlyActive, sortByMostActive, then sortByRecent. When the
      // block is left, id holds whichever one failed.
      id = R.id.sortByRecentlyActive;
      Button buttonSortActive = ViewBindings.findChildViewById(rootView, id);
      if (buttonSortActive == null) break missingId;
      id = R.id.sortByMostActive;
      Button buttonSortMostActive = ViewBindings.findChildViewById(rootView, id);
      if (buttonSortMostActive == null) break missingId;
      id = R.id.sortByRecent;
      Button buttonSortRecent = ViewBindings.findChildViewById(rootView, id);
      if (buttonSortRecent == null) break missingId;
      return new DiscussionSortMenuBinding((MaxWidthFrameLayout) rootView, frameLayout, buttonSortActive, buttonSortMostActive, buttonSortRecent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
