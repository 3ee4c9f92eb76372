/*
 * Gives typed access to the fragment_domain_users layout: a LinearLayout root with a toolbar, a
 * search bar, a swipe-to-refresh layout, a user recycler and a frame for state views. Both inflate
 * overloads end in bind, which resolves every child by id and constructs the binding only after
 * all five are found.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.ixnolor.android.core.application.util.view.SearchBar;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;
import com.ixnolor.android.core.application.ui.toolbar_top.ToolbarTop;

/** Hand-written ViewBinding for layout/fragment_domain_users, the shape the ViewBinding plugin generates. */
public final class FragmentAlvoNixBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutStates;

  @NonNull
  public final RecyclerView recyclerUsers;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ToolbarTop toolbar;

  /**
   * Bound from the triggerView id and typed as SearchBar. A view under that id of an unrelated
   * class fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final SearchBar triggerView;

  private FragmentAlvoNixBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout layoutStates, @NonNull RecyclerView recyclerUsers, @NonNull SwipeRefreshLayout refreshLayout, @NonNull ToolbarTop toolbar, @NonNull SearchBar triggerView) {
    this.rootView = rootView;
    this.layoutStates = layoutStates;
    this.recyclerUsers = recyclerUsers;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.triggerView = triggerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlvoNixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlvoNixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, the parent only shapes the root's layout params here. Attaching happens after
    // inflation and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_domain_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlvoNixBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go layoutStates, recyclerUsers, refreshLayout, toolbar, then triggerView. On the
    // first null the block is left with id at that lookup, and its resource name goes into the
    // message.
    missingId: {
      id = R.id.layoutStates;
      FrameLayout layoutStates = ViewBindings.findChildViewById(rootView, id);
      if (layoutStates == null) break missingId;
      id = R.id.recyclerUsers;
      RecyclerView recyclerUsers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerUsers == null) break missingId;
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) break missingId;
      id = R.id.toolbar;
      ToolbarTop toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      id = R.id.triggerView;
      SearchBar triggerView = ViewBindings.findChildViewById(rootView, id);
      if (triggerView == null) break missingId;
      // The root is cast to LinearLayout only at this point, after every child was found.
      return new FragmentAlvoNixBinding((LinearLayout) rootView, layoutStates, recyclerUsers, refreshLayout, toolbar, triggerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
