/*
 * Binds the single-discussion layout, exposing its header button, overlay, post list, refresh
 * container, toolbar and the nested sort panel binding. inflate loads
 * R.layout.discussion_posts_list and passes the root to bind, which resolves each child in a fixed
 * order and throws on the first one missing. The root is exposed twice, through getRoot and
 * through the rootLayout field, and both hold the same FrameLayout.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;
import com.ixnolor.android.core.application.ui.toolbar_top.ToolbarTop;

/** Hand-written ViewBinding for layout/discussion_posts_list, the shape the ViewBinding plugin generates. */
public final class FragmentDiscussionSingleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button headerButton;

  @NonNull
  public final FrameLayout overlay;

  @NonNull
  public final RecyclerView postsList;

  /**
   * Not looked up by ID: bind assigns the root itself here, because ViewBindings.findChildViewById
   * searches only the root's children.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final DiscussionSortPanelBinding sortPanel;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ToolbarTop toolbar;

  private FragmentDiscussionSingleBinding(@NonNull FrameLayout rootView, @NonNull Button headerButton, @NonNull FrameLayout overlay, @NonNull RecyclerView postsList, @NonNull FrameLayout rootLayout, @NonNull DiscussionSortPanelBinding sortPanel, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ToolbarTop toolbar) {
    this.rootView = rootView;
    this.headerButton = headerButton;
    this.overlay = overlay;
    this.postsList = postsList;
    this.rootLayout = rootLayout;
    this.sortPanel = sortPanel;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscussionSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscussionSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent throws NullPointerException at addView. Passing
    // parent to the inflater still gives the root parent-appropriate LayoutParams.
    View root = inflater.inflate(R.layout.discussion_posts_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscussionSingleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headerButton;
      Button headerButton = ViewBindings.findChildViewById(rootView, id);
      if (headerButton == null) break missingId;
      id = R.id.overlay;
      FrameLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) break missingId;
      id = R.id.postsList;
      RecyclerView postsList = ViewBindings.findChildViewById(rootView, id);
      if (postsList == null) break missingId;
      // The cast runs before the sort panel lookup, so a root that is not a FrameLayout fails with
      // ClassCastException here, even if the later views exist.
      FrameLayout rootLayout = (FrameLayout) rootView;
      id = R.id.sortPanel;
      View sortPanelView = ViewBindings.findChildViewById(rootView, id);
      if (sortPanelView == null) break missingId;
      // The include is found as a plain View and handed to DiscussionSortPanelBinding.bind, whose
      // result becomes the sortPanel field.
      DiscussionSortPanelBinding sortPanel = DiscussionSortPanelBinding.bind(sortPanelView);
      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) break missingId;
      id = R.id.toolbar;
      ToolbarTop toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      return new FragmentDiscussionSingleBinding((FrameLayout) rootView, headerButton, overlay, postsList, rootLayout, sortPanel, swipeRefresh, toolbar);
    }
    // getResourceName turns the saved numeric ID into a package-qualified name, so a missing
    // R.id.swipeRefresh produces a message ending in id/swipeRefresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
