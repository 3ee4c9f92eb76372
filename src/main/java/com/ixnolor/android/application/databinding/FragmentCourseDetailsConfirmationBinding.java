/*
 * Gives typed access to the fragment_course_details_confirmation layout: a LinearLayout root with
 * a single close ImageButton in its header. inflate creates the tree and passes it to bind, which
 * finds the button or throws an exception naming its id.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;

/** Hand-written ViewBinding for layout/fragment_course_details_confirmation, the shape the ViewBinding plugin generates. */
public final class FragmentCourseDetailsConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child this binding resolves. A view under its id that is not an ImageButton fails the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final ImageButton fragmentCourseDetailsConfirmationHeaderClose;

  private FragmentCourseDetailsConfirmationBinding(@NonNull LinearLayout rootView, @NonNull ImageButton fragmentCourseDetailsConfirmationHeaderClose) {
    this.rootView = rootView;
    this.fragmentCourseDetailsConfirmationHeaderClose = fragmentCourseDetailsConfirmationHeaderClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseDetailsConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseDetailsConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only provides layout params. addView follows only
    // when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_course_details_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseDetailsConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id can only hold this button's id when the block is left.
    missingId: {
      id = R.id.fragmentCourseDetailsConfirmationHeaderClose;
      ImageButton fragmentCourseDetailsConfirmationHeaderClose = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCourseDetailsConfirmationHeaderClose == null) break missingId;
      return new FragmentCourseDetailsConfirmationBinding((LinearLayout) rootView, fragmentCourseDetailsConfirmationHeaderClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
