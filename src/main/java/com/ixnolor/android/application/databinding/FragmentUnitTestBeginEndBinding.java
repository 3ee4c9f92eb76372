/*
 * Binds the fragment_unit_test_begin_end layout, a ScrollView root, to twenty typed fields:
 * buttons, a password EditText, four ConstraintLayout Groups, images, a RoundedProgressBar and
 * text views. The constructor is private, so instances come only from inflate or bind. inflate
 * builds the view tree and hands its root to bind, which resolves every field by id and fails if
 * any is missing. Once built, each field points at a fixed view for the life of the binding.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;
import com.ixnolor.android.core.application.legacy.util.view.RoundedProgressBar;

/** Hand-written ViewBinding for layout/fragment_unit_test_begin_end, the shape the ViewBinding plugin generates. */
public final class FragmentUnitTestBeginEndBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonAnswers;

  @NonNull
  public final Button buttonDescription;

  @NonNull
  public final Button buttonFeedback;

  @NonNull
  public final Button buttonRetry;

  @NonNull
  public final Button buttonTakeSnapshot;

  @NonNull
  public final EditText editPassword;

  /**
   * A ConstraintLayout Group holds no children of its own and applies its visibility to the views
   * it references, but it is still a view in the tree and is looked up by id like any other.
   */
  @NonNull
  public final Group groupPassword;

  @NonNull
  public final Group groupPermission;

  @NonNull
  public final Group groupScore;

  @NonNull
  public final Group groupSnapshot;

  @NonNull
  public final ImageView imageProgress;

  @NonNull
  public final ImageView imageSnapshotCheck;

  @NonNull
  public final ImageView imageSnapshotPreview;

  @NonNull
  public final ImageView imageTop;

  /**
   * The view with id progressScore must be a RoundedProgressBar, or the typed assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final RoundedProgressBar progressScore;

  @NonNull
  public final TextView textBottom;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textPermissionSettings;

  @NonNull
  public final TextView textScore;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private FragmentUnitTestBeginEndBinding(@NonNull ScrollView rootView, @NonNull Button buttonAnswers, @NonNull Button buttonDescription, @NonNull Button buttonFeedback, @NonNull Button buttonRetry, @NonNull Button buttonTakeSnapshot, @NonNull EditText editPassword, @NonNull Group groupPassword, @NonNull Group groupPermission, @NonNull Group groupScore, @NonNull Group groupSnapshot, @NonNull ImageView imageProgress, @NonNull ImageView imageSnapshotCheck, @NonNull ImageView imageSnapshotPreview, @NonNull ImageView imageTop, @NonNull RoundedProgressBar progressScore, @NonNull TextView textBottom, @NonNull TextView textInfo, @NonNull TextView textPermissionSettings, @NonNull TextView textScore, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonAnswers = buttonAnswers;
    this.buttonDescription = buttonDescription;
    this.buttonFeedback = buttonFeedback;
    this.buttonRetry = buttonRetry;
    this.buttonTakeSnapshot = buttonTakeSnapshot;
    this.editPassword = editPassword;
    this.groupPassword = groupPassword;
    this.groupPermission = groupPermission;
    this.groupScore = groupScore;
    this.groupSnapshot = groupSnapshot;
    this.imageProgress = imageProgress;
    this.imageSnapshotCheck = imageSnapshotCheck;
    this.imageSnapshotPreview = imageSnapshotPreview;
    this.imageTop = imageTop;
    this.progressScore = progressScore;
    this.textBottom = textBottom;
    this.textInfo = textInfo;
    this.textPermissionSettings = textPermissionSettings;
    this.textScore = textScore;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnitTestBeginEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not turned into
    // LayoutParams until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnitTestBeginEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so inflate returns the inflated ScrollView itself. With
    // true it would return parent, and the cast in bind would then apply to parent.
    View root = inflater.inflate(R.layout.fragment_unit_test_begin_end, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnitTestBeginEndBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. Each lookup assigns it first, so after a break it names
    // exactly the view that was missing.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below without
    // nested ifs. Only reaching the return avoids that path.
    missingId: {
      id = R.id.buttonAnswers;
      // findChildViewById searches beneath rootView and returns null if no view has this id. The
      // assignment casts the result, so a view of another type throws ClassCastException here
      // rather than producing null.
      Button buttonAnswers = ViewBindings.findChildViewById(rootView, id);
      if (buttonAnswers == null) break missingId;
      id = R.id.buttonDescription;
      Button buttonDescription = ViewBindings.findChildViewById(rootView, id);
      if (buttonDescription == null) break missingId;
      id = R.id.buttonFeedback;
      Button buttonFeedback = ViewBindings.findChildViewById(rootView, id);
      if (buttonFeedback == null) break missingId;
      id = R.id.buttonRetry;
      Button buttonRetry = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetry == null) break missingId;
      id = R.id.buttonTakeSnapshot;
      Button buttonTakeSnapshot = ViewBindings.findChildViewById(rootView, id);
      if (buttonTakeSnapshot == null) break missingId;
      id = R.id.editPassword;
      EditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) break missingId;
      id = R.id.groupPassword;
      Group groupPassword = ViewBindings.findChildViewById(rootView, id);
      if (groupPassword == null) break missingId;
      id = R.id.groupPermission;
      Group groupPermission = ViewBindings.findChildViewById(rootView, id);
      if (groupPermission == null) break missingId;
      id = R.id.groupScore;
      Group groupScore = ViewBindings.findChildViewById(rootView, id);
      if (groupScore == null) break missingId;
      id = R.id.groupSnapshot;
      Group groupSnapshot = ViewBindings.findChildViewById(rootView, id);
      if (groupSnapshot == null) break missingId;
      id = R.id.imageProgress;
      ImageView imageProgress = ViewBindings.findChildViewById(rootView, id);
      if (imageProgress == null) break missingId;
      id = R.id.imageSnapshotCheck;
      ImageView imageSnapshotCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageSnapshotCheck == null) break missingId;
      id = R.id.imageSnapshotPreview;
      ImageView imageSnapshotPreview = ViewBindings.findChildViewById(rootView, id);
      if (imageSnapshotPreview == null) break missingId;
      id = R.id.imageTop;
      ImageView imageTop = ViewBindings.findChildViewById(rootView, id);
      if (imageTop == null) break missingId;
      id = R.id.progressScore;
      RoundedProgressBar progressScore = ViewBindings.findChildViewById(rootView, id);
      if (progressScore == null) break missingId;
      id = R.id.textBottom;
      TextView textBottom = ViewBindings.findChildViewById(rootView, id);
      if (textBottom == null) break missingId;
      id = R.id.textInfo;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) break missingId;
      id = R.id.textPermissionSettings;
      TextView textPermissionSettings = ViewBindings.findChildViewById(rootView, id);
      if (textPermissionSettings == null) break missingId;
      id = R.id.textScore;
      TextView textScore = ViewBindings.findChildViewById(rootView, id);
      if (textScore == null) break missingId;
      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) break missingId;
      // Lookups run in field order and stop at the first absence, so if both buttonRetry and
      // textTitle are missing, only buttonRetry is reported. The cast requires the root to be a
      // ScrollView.
      return new FragmentUnitTestBeginEndBinding((ScrollView) rootView, buttonAnswers, buttonDescription, buttonFeedback, buttonRetry, buttonTakeSnapshot, editPassword, groupPassword, groupPermission, groupScore, groupSnapshot, imageProgress, imageSnapshotCheck, imageSnapshotPreview, imageTop, progressScore, textBottom, textInfo, textPermissionSettings, textScore, textTitle);
    }
    // getResourceName turns the int into a full package:type/entry name for a readable message. It
    // throws Resources.NotFoundException if the id itself is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a null returned, so a layout that no longer
    // matches these fields fails as soon as it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
