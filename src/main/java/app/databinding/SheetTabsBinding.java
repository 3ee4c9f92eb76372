/*
 * Groups a FrameLayout screen's toolbar, tabs, ViewPager2, two sheet views and two nested
 * ScrollCardBinding panels, so callers reach them all through one object. The constructor stores
 * everything as passed, and getRoot returns the FrameLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixnolor.android.core.application.ui.toolbar_top.ToolbarTop;
import com.ixnolor.android.core.application.util.impl.DefaultSheetView;

public final class SheetTabsBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final View appBar;

  public final DefaultSheetView bottomSheet;

  public final DefaultSheetView sideSheet;

  /**
   * These are nested bindings, not views. Each one's own getRoot supplies that panel's root view,
   * cast according to that binding's variant.
   */
  public final ScrollCardBinding leftPanel;

  public final ScrollCardBinding rightPanel;

  public final TabLayout tabs;

  public final ToolbarTop toolbar;

  public final View toolbarDivider;

  public final ViewPager2 viewpager;

  /**
   * No lookups happen here. Every reference, including each nested binding, must already be built
   * by the caller.
   */
  public SheetTabsBinding(FrameLayout rootView, View appBar, DefaultSheetView bottomSheet,
      DefaultSheetView sideSheet, ScrollCardBinding leftPanel, ScrollCardBinding rightPanel,
      TabLayout tabs, ToolbarTop toolbar, View toolbarDivider, ViewPager2 viewpager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomSheet = bottomSheet;
    this.sideSheet = sideSheet;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
    this.viewpager = viewpager;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
