/*
 * Binds the fragment_unit layout, whose root is a ConstraintLayout, to fourteen typed fields.
 * inflate builds the tree and passes it to bind. bind looks up each required child by ID in a
 * fixed order and stops at the first one that is missing, turning its ID into a resource name for
 * the NullPointerException. When every lookup succeeds, the private constructor stores the views,
 * and the fields stay final for the life of the binding.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.ixnolor.android.application.R;
import com.ixnolor.android.core.application.ui.toolbar_top.ToolbarTop;
import com.ixnolor.android.core.application.util.impl.DefaultSheetView;

/** Hand-written ViewBinding for layout/fragment_unit, the shape the ViewBinding plugin generates. */
public final class FragmentUnitBinding implements ViewBinding {
  /**
   * The ConstraintLayout at the top of the inflated tree, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final ImageButton buttonExitFullScreen;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final Button buttonPrimary;

  @NonNull
  public final Button buttonSecondary;

  /**
   * Both FrameLayout containers are told apart only by their IDs,
   * containerAlternativeBottomToolbar and containerBottomBar.
   */
  @NonNull
  public final FrameLayout containerAlternativeBottomToolbar;

  @NonNull
  public final FrameLayout containerBottomBar;

  /**
   * Two fields share the DefaultSheetView type, so only their IDs, nextUnitSheetView and
   * unitSheetView, decide which view lands in which field.
   */
  @NonNull
  public final DefaultSheetView nextUnitSheetView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout secondaryBar;

  @NonNull
  public final ToolbarTop toolbar;

  @NonNull
  public final DefaultSheetView unitSheetView;

  /**
   * Filled from the layout ID viewpager, all lower case, not from an ID matching the field name.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind; the parameter order must match the argument order
   * in bind's return.
   */
  private FragmentUnitBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottomBar, @NonNull Button buttonContinue, @NonNull ImageButton buttonExitFullScreen, @NonNull Button buttonNext, @NonNull Button buttonPrimary, @NonNull Button buttonSecondary, @NonNull FrameLayout containerAlternativeBottomToolbar, @NonNull FrameLayout containerBottomBar, @NonNull DefaultSheetView nextUnitSheetView, @NonNull ProgressBar progressBar, @NonNull LinearLayout secondaryBar, @NonNull ToolbarTop toolbar, @NonNull DefaultSheetView unitSheetView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.buttonContinue = buttonContinue;
    this.buttonExitFullScreen = buttonExitFullScreen;
    this.buttonNext = buttonNext;
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
    this.containerAlternativeBottomToolbar = containerAlternativeBottomToolbar;
    this.containerBottomBar = containerBottomBar;
    this.nextUnitSheetView = nextUnitSheetView;
    this.progressBar = progressBar;
    this.secondaryBar = secondaryBar;
    this.toolbar = toolbar;
    this.unitSheetView = unitSheetView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent layout parameters; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, and a non-null parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_unit, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnitBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) break missingId;
      id = R.id.buttonContinue;
      Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) break missingId;
      id = R.id.buttonExitFullScreen;
      ImageButton buttonExitFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (buttonExitFullScreen == null) break missingId;
      id = R.id.buttonNext;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) break missingId;
      id = R.id.buttonPrimary;
      Button buttonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrimary == null) break missingId;
      id = R.id.buttonSecondary;
      Button buttonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondary == null) break missingId;
      id = R.id.containerAlternativeBottomToolbar;
      FrameLayout containerAlternativeBottomToolbar = ViewBindings.findChildViewById(rootView, id);
      if (containerAlternativeBottomToolbar == null) break missingId;
      id = R.id.containerBottomBar;
      FrameLayout containerBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (containerBottomBar == null) break missingId;
      id = R.id.nextUnitSheetView;
      // The result is cast to DefaultSheetView on assignment, so a view of another class with this
      // ID throws ClassCastException instead of the missing-view error.
      DefaultSheetView nextUnitSheetView = ViewBindings.findChildViewById(rootView, id);
      if (nextUnitSheetView == null) break missingId;
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) break missingId;
      id = R.id.secondaryBar;
      LinearLayout secondaryBar = ViewBindings.findChildViewById(rootView, id);
      if (secondaryBar == null) break missingId;
      id = R.id.toolbar;
      // ToolbarTop is a project view; a view of another class with the ID toolbar throws
      // ClassCastException here.
      ToolbarTop toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      id = R.id.unitSheetView;
      DefaultSheetView unitSheetView = ViewBindings.findChildViewById(rootView, id);
      if (unitSheetView == null) break missingId;
      // The XML ID must be viewpager for this lookup; the field name viewPager plays no part in
      // finding the view.
      id = R.id.viewpager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) break missingId;
      // The cast needs the layout's root to be a ConstraintLayout; any other root class throws
      // ClassCastException.
      return new FragmentUnitBinding((ConstraintLayout) rootView, bottomBar, buttonContinue, buttonExitFullScreen, buttonNext, buttonPrimary, buttonSecondary, containerAlternativeBottomToolbar, containerBottomBar, nextUnitSheetView, progressBar, secondaryBar, toolbar, unitSheetView, viewPager);
    }
    // For example, if bottomBar through secondaryBar are found but toolbar is missing, id holds
    // R.id.toolbar, the message ends in id/toolbar, and unitSheetView and viewpager are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
