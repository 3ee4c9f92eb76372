/*
 * Binds the fragment_test layout. bind looks up eight children by ID, turns the included
 * sub-layout into an IncludeLayoutBinding, and passes them to the constructor, which also stores
 * two derived references. Several fields have names that differ from their layout IDs, so the XML
 * must match the ID, not the field name. The first missing view ends bind with a
 * NullPointerException naming its ID. Otherwise the binding is built once and its fields stay
 * final.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.ixnolor.android.application.R;
import com.ixnolor.android.core.application.ui.toolbar_top.ToolbarTop;

/** Hand-written ViewBinding for layout/fragment_test, the shape the ViewBinding plugin generates. */
public final class FragmentTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final ImageButton finishButton;

  @NonNull
  public final IncludeLayoutBinding overlay;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView hint;

  @NonNull
  public final FrameLayout toolbarBottom;

  @NonNull
  public final ToolbarTop toolbar;

  @NonNull
  public final ViewPager2 pager;

  /** The same view as {@link #pager}, under the name other callers use. */
  @NonNull
  public final ViewPager2 viewPager;
  /** The frame the pages are shown in. */
  @NonNull
  public final View container;

  /**
   * Public, so an instance can also be built from views found some other way; viewPager and
   * container are still derived inside the constructor in that case.
   */
  public FragmentTestBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton nextButton, @NonNull ImageButton finishButton, @NonNull IncludeLayoutBinding overlay, @NonNull ProgressBar progressBar, @NonNull TextView hint, @NonNull FrameLayout toolbarBottom, @NonNull ToolbarTop toolbar, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.finishButton = finishButton;
    this.overlay = overlay;
    this.progressBar = progressBar;
    this.hint = hint;
    this.toolbarBottom = toolbarBottom;
    this.toolbar = toolbar;
    this.pager = pager;
    // Both fields refer to one ViewPager2 object, so a change made through either name affects the
    // same view.
    this.viewPager = pager;
    // Found with findViewById on the root instead of being checked in bind, so a missing
    // contentFrame raises no missing-view error; findViewById returns null in that case.
    this.container = rootView.findViewById(R.id.contentFrame);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the view gets no parent layout parameters and stays detached
    // until the caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_test, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout ID buttonNavigation backs the field nextButton, and buttonOption below backs
      // finishButton.
      id = R.id.buttonNavigation;
      ImageButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) break missingId;
      id = R.id.buttonOption;
      ImageButton finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) break missingId;
      id = R.id.includedView;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) break missingId;
      // The include's root view is checked for null before IncludeLayoutBinding.bind receives it,
      // so that call never gets null.
      IncludeLayoutBinding overlay = IncludeLayoutBinding.bind(overlayView);
      // The IDs bar, textHint and toolbarFrame fill the fields progressBar, hint and
      // toolbarBottom.
      id = R.id.bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) break missingId;
      id = R.id.textHint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) break missingId;
      id = R.id.toolbarFrame;
      FrameLayout toolbarBottom = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBottom == null) break missingId;
      id = R.id.toolbar;
      ToolbarTop toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) break missingId;
      return new FragmentTestBinding((ConstraintLayout) rootView, nextButton, finishButton, overlay, progressBar, hint, toolbarBottom, toolbar, pager);
    }
    // Only the first absent view is reported. For example, if both bar and pager are absent, id
    // still holds R.id.bar when the block is left, and pager is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
