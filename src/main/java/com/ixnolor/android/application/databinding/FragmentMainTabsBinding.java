/*
 * Binds the main-tabs layout to its bottom bar container and the nested tab bar binding. inflate
 * loads R.layout.fragment_main_tabs and calls bind, which needs both IDs present and throws
 * NullPointerException naming the first one absent.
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

/** Hand-written ViewBinding for layout/fragment_main_tabs, the shape the ViewBinding plugin generates. */
public final class FragmentMainTabsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bottomBarContainer;

  /**
   * A nested binding rather than a view; it is built by MainTabBarBinding.bind from the view with
   * ID tabBar.
   */
  @NonNull
  public final MainTabBarBinding tabBar;

  private FragmentMainTabsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bottomBarContainer, @NonNull MainTabBarBinding tabBar) {
    this.rootView = rootView;
    this.bottomBarContainer = bottomBarContainer;
    this.tabBar = tabBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching is left to the check below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainTabsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomBarContainer;
      FrameLayout bottomBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarContainer == null) break missingId;
      id = R.id.tabBar;
      // Looked up after bottomBarContainer, so when both are missing the error names
      // bottomBarContainer.
      View tabBarView = ViewBindings.findChildViewById(rootView, id);
      if (tabBarView == null) break missingId;
      MainTabBarBinding tabBar = MainTabBarBinding.bind(tabBarView);
      return new FragmentMainTabsBinding((FrameLayout) rootView, bottomBarContainer, tabBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
