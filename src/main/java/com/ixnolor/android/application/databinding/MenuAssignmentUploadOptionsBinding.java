/*
 * Binds menu_assignment_upload_options, a LinearLayout root holding three TextViews: otherType,
 * setPhoto and setVideo. inflate builds the tree and passes the root to bind, which finds each
 * TextView by id in that order and throws if any is missing. A returned binding therefore always
 * has all three fields set.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;

/** Hand-written ViewBinding for layout/menu_assignment_upload_options, the shape the ViewBinding plugin generates. */
public final class MenuAssignmentUploadOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView otherType;

  @NonNull
  public final TextView setPhoto;

  @NonNull
  public final TextView setVideo;

  private MenuAssignmentUploadOptionsBinding(@NonNull LinearLayout rootView, @NonNull TextView otherType, @NonNull TextView setPhoto, @NonNull TextView setVideo) {
    this.rootView = rootView;
    this.otherType = otherType;
    this.setPhoto = setPhoto;
    this.setVideo = setVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuAssignmentUploadOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller must add getRoot to a container itself if
    // the view is to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuAssignmentUploadOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_assignment_upload_options, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null then. The view is
      // added with the LayoutParams that inflate derived from parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuAssignmentUploadOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.otherType;
      TextView otherType = ViewBindings.findChildViewById(rootView, id);
      if (otherType == null) break missingId;
      id = R.id.setPhoto;
      TextView setPhoto = ViewBindings.findChildViewById(rootView, id);
      if (setPhoto == null) break missingId;
      id = R.id.setVideo;
      TextView setVideo = ViewBindings.findChildViewById(rootView, id);
      if (setVideo == null) break missingId;
      // All three lookups have succeeded at this point. The cast requires the root to be a
      // LinearLayout, matching getRoot's return type.
      return new MenuAssignmentUploadOptionsBinding((LinearLayout) rootView, otherType, setPhoto, setVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
