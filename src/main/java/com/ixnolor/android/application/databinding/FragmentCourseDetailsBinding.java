/*
 * Gives typed access to the fragment_course_details layout, a FrameLayout root holding a toolbar,
 * tabs, a ViewPager2, two DefaultSheetView instances and two included headers. bind resolves plain
 * children by id and hands the included header roots to the nested bindings' own bind methods, so
 * a single call returns references for the whole tree. The inflate overloads only create the tree
 * and forward it to bind.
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
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.ixnolor.android.application.R;
import com.ixnolor.android.core.application.ui.toolbar_top.ToolbarTop;
import com.ixnolor.android.core.application.util.impl.DefaultSheetView;

/** Hand-written ViewBinding for layout/fragment_course_details, the shape the ViewBinding plugin generates. */
public final class FragmentCourseDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding built from the view under the courseHeader id, not a header id.
   */
  @NonNull
  public final CourseDetailsHeaderBinding header;

  @NonNull
  public final DefaultSheetView infoSheetView;

  @NonNull
  public final DefaultSheetView promptSheetView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ToolbarTop toolbar;

  /**
   * Nested binding over the view under the videoHeader id; its own fields give the description and
   * the video container.
   */
  @NonNull
  public final CourseDetailsVideoHeaderBinding videoHeader;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentCourseDetailsBinding(@NonNull FrameLayout rootView, @NonNull CourseDetailsHeaderBinding header, @NonNull DefaultSheetView infoSheetView, @NonNull DefaultSheetView promptSheetView, @NonNull TabLayout tabLayout, @NonNull ToolbarTop toolbar, @NonNull CourseDetailsVideoHeaderBinding videoHeader, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.header = header;
    this.infoSheetView = infoSheetView;
    this.promptSheetView = promptSheetView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.videoHeader = videoHeader;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. If attachToParent is true, parent must be non-null because the root is
    // then added to it by hand.
    View root = inflater.inflate(R.layout.fragment_course_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.courseHeader;
      // Only the included root is found here. Its inner views are resolved by
      // CourseDetailsHeaderBinding.bind on the next line, before any later lookup in this method.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) break missingId;
      CourseDetailsHeaderBinding header = CourseDetailsHeaderBinding.bind(headerView);
      id = R.id.infoSheetView;
      DefaultSheetView infoSheetView = ViewBindings.findChildViewById(rootView, id);
      if (infoSheetView == null) break missingId;
      id = R.id.promptSheetView;
      DefaultSheetView promptSheetView = ViewBindings.findChildViewById(rootView, id);
      if (promptSheetView == null) break missingId;
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) break missingId;
      id = R.id.toolbar;
      ToolbarTop toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      id = R.id.videoHeader;
      // If this view exists but lacks description or videoContainer,
      // CourseDetailsVideoHeaderBinding.bind throws its own NullPointerException. That exception
      // leaves this method directly instead of going through the message below.
      View videoHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (videoHeaderView == null) break missingId;
      CourseDetailsVideoHeaderBinding videoHeader = CourseDetailsVideoHeaderBinding.bind(videoHeaderView);
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) break missingId;
      // The FrameLayout cast runs last, after all children and both nested bindings were resolved.
      return new FragmentCourseDetailsBinding((FrameLayout) rootView, header, infoSheetView, promptSheetView, tabLayout, toolbar, videoHeader, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
