/*
 * Binds main_tab_bar, a FrameLayout root containing a ConstraintLayout tabsLayout, five
 * LinearLayout tabs and a plain View called indicator. inflate creates the tree and passes the
 * root to bind. bind resolves all seven children by id in a fixed order and throws on the first
 * one missing. Callers then use these fields instead of searching the tree.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;

/** Hand-written ViewBinding for layout/main_tab_bar, the shape the ViewBinding plugin generates. */
public final class MainTabBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout browseCatalogTab;

  @NonNull
  public final LinearLayout discoverTab;

  /**
   * Typed as a plain View, so any view class at id indicator satisfies bind. Only its presence is
   * checked.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final LinearLayout menuTab;

  @NonNull
  public final LinearLayout myCoursesTab;

  @NonNull
  public final LinearLayout programsTab;

  @NonNull
  public final ConstraintLayout tabsLayout;

  /**
   * Private, so instances come only from bind, after all seven lookups succeed.
   */
  private MainTabBarBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout browseCatalogTab, @NonNull LinearLayout discoverTab, @NonNull View indicator, @NonNull LinearLayout menuTab, @NonNull LinearLayout myCoursesTab, @NonNull LinearLayout programsTab, @NonNull ConstraintLayout tabsLayout) {
    this.rootView = rootView;
    this.browseCatalogTab = browseCatalogTab;
    this.discoverTab = discoverTab;
    this.indicator = indicator;
    this.menuTab = menuTab;
    this.myCoursesTab = myCoursesTab;
    this.programsTab = programsTab;
    this.tabsLayout = tabsLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the FrameLayout root rather than parent, which the
    // cast in bind depends on. Attaching is done by hand below, and only when asked for.
    View root = inflater.inflate(R.layout.main_tab_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabBarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical field order: browseCatalogTab, discoverTab, indicator, menuTab,
    // myCoursesTab, programsTab, tabsLayout. If discoverTab and menuTab are both missing, the
    // break at discoverTab leaves id on that value and menuTab is never searched.
    missingId: {
      id = R.id.browseCatalogTab;
      LinearLayout browseCatalogTab = ViewBindings.findChildViewById(rootView, id);
      if (browseCatalogTab == null) break missingId;
      id = R.id.discoverTab;
      LinearLayout discoverTab = ViewBindings.findChildViewById(rootView, id);
      if (discoverTab == null) break missingId;
      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) break missingId;
      id = R.id.menuTab;
      LinearLayout menuTab = ViewBindings.findChildViewById(rootView, id);
      if (menuTab == null) break missingId;
      id = R.id.myCoursesTab;
      LinearLayout myCoursesTab = ViewBindings.findChildViewById(rootView, id);
      if (myCoursesTab == null) break missingId;
      id = R.id.programsTab;
      LinearLayout programsTab = ViewBindings.findChildViewById(rootView, id);
      if (programsTab == null) break missingId;
      id = R.id.tabsLayout;
      ConstraintLayout tabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabsLayout == null) break missingId;
      return new MainTabBarBinding((FrameLayout) rootView, browseCatalogTab, discoverTab, indicator, menuTab, myCoursesTab, programsTab, tabsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resolved resource name of that first missing id, one ending in
    // id/discoverTab in the example above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
