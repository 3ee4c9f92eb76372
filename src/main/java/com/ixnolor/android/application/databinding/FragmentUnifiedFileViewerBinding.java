/*
 * Binds the fragment_unified_file_viewer layout. inflate builds the view tree, and bind resolves
 * five children by ID and passes them, with the LinearLayout root, to the private constructor.
 * Lookups run in a fixed order, and the first miss throws a NullPointerException naming that ID,
 * so a binding exists only when every view is present.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;
import com.ixnolor.android.core.application.ui.toolbar_top.ToolbarTop;

/** Hand-written ViewBinding for layout/fragment_unified_file_viewer, the shape the ViewBinding plugin generates. */
public final class FragmentUnifiedFileViewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button copyLinkButton;

  /**
   * Typed as plain View, so the layout may use any view class for this ID.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Button downloadButton;

  @NonNull
  public final ToolbarTop toolbar;

  @NonNull
  public final FrameLayout viewerContainer;

  private FragmentUnifiedFileViewerBinding(@NonNull LinearLayout rootView, @NonNull Button copyLinkButton, @NonNull View divider, @NonNull Button downloadButton, @NonNull ToolbarTop toolbar, @NonNull FrameLayout viewerContainer) {
    this.rootView = rootView;
    this.copyLinkButton = copyLinkButton;
    this.divider = divider;
    this.downloadButton = downloadButton;
    this.toolbar = toolbar;
    this.viewerContainer = viewerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnifiedFileViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate without parent layout parameters; the caller attaches
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnifiedFileViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, and a non-null parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_unified_file_viewer, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnifiedFileViewerBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when the block is left by break it holds the ID that failed.
    int id;
    missingId: {
      id = R.id.copyLinkButton;
      Button copyLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (copyLinkButton == null) break missingId;
      id = R.id.divider;
      // Any view class passes this lookup, so only the absence of the ID stops bind here.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) break missingId;
      id = R.id.downloadButton;
      Button downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) break missingId;
      id = R.id.toolbar;
      // Assigning the result to ToolbarTop throws ClassCastException if the view with this ID has
      // another class, instead of taking the missing-view path.
      ToolbarTop toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      id = R.id.viewerContainer;
      FrameLayout viewerContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewerContainer == null) break missingId;
      return new FragmentUnifiedFileViewerBinding((LinearLayout) rootView, copyLinkButton, divider, downloadButton, toolbar, viewerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if divider is absent, the message ends in id/divider, and downloadButton,
    // toolbar and viewerContainer are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
