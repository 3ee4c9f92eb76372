/*
 * Wraps an inflated discussion-list layout, giving typed access to its toolbar, refresh container,
 * list, gradient overlay and nested sort menu. Callers either go through inflate, which loads the
 * layout and then calls bind, or pass an already inflated root straight to bind. bind looks up
 * each required child in a fixed order. It either builds the binding or throws on the first absent
 * ID, so every public field is non-null once construction succeeds.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;
import com.ixnolor.android.core.application.ui.toolbar_top.ToolbarTop;

/** Hand-written ViewBinding for layout/fragment_discussion_list, the shape the ViewBinding plugin generates. */
public final class FragmentDiscussionListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound to R.id.overlayLayout, not to an ID matching the field name; list and sort likewise come
   * from R.id.recyclerView and R.id.sortMenuView.
   */
  @NonNull
  public final FrameLayout frameGradient;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final DiscussionSortMenuBinding sort;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ToolbarTop toolbar;

  private FragmentDiscussionListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameGradient, @NonNull RecyclerView list, @NonNull DiscussionSortMenuBinding sort, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ToolbarTop toolbar) {
    this.rootView = rootView;
    this.frameGradient = frameGradient;
    this.list = list;
    this.sort = sort;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscussionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscussionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply LayoutParams without adding
    // the view. The explicit addView below then attaches it only when asked, and needs a non-null
    // parent in that case.
    View root = inflater.inflate(R.layout.fragment_discussion_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscussionListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before the lookup, so a break leaves id naming the first missing
    // view, and the code after the block reports it.
    missingId: {
      id = R.id.overlayLayout;
      FrameLayout frameGradient = ViewBindings.findChildViewById(rootView, id);
      if (frameGradient == null) break missingId;
      id = R.id.recyclerView;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) break missingId;
      id = R.id.sortMenuView;
      View sortView = ViewBindings.findChildViewById(rootView, id);
      if (sortView == null) break missingId;
      DiscussionSortMenuBinding sort = DiscussionSortMenuBinding.bind(sortView);
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) break missingId;
      id = R.id.toolbar;
      ToolbarTop toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      return new FragmentDiscussionListBinding((FrameLayout) rootView, frameGradient, list, sort, swipeRefreshLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
