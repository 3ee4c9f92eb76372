/*
 * Binds the default message dialog layout: a title, body text, two icons, a checkbox, a close
 * button with a progress bar, and a button row, all under one ConstraintLayout root. bind looks up
 * the children in the order the fields are declared and stops at the first one it cannot find,
 * naming it in the thrown exception. Several field names differ from their IDs, so the mapping is
 * visible only in bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;
import com.google.android.material.imageview.ShapeableImageView;

/** Hand-written ViewBinding for layout/dialog_message_default, the shape the ViewBinding plugin generates. */
public final class DialogMessageDefaultBinding implements ViewBinding {
  /**
   * rootView and content hold the same ConstraintLayout, and getRoot returns it through rootView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView body;

  @NonNull
  public final LinearLayout buttonArray;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final ProgressBar closeLoading;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final Space iconSpacer;

  @NonNull
  public final AppCompatImageView secondaryIcon;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so every instance comes from bind with each child already found.
   */
  private DialogMessageDefaultBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView body, @NonNull LinearLayout buttonArray, @NonNull AppCompatCheckBox checkbox, @NonNull AppCompatImageView closeButton, @NonNull ProgressBar closeLoading, @NonNull ConstraintLayout content, @NonNull ShapeableImageView icon, @NonNull Space iconSpacer, @NonNull AppCompatImageView secondaryIcon, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.body = body;
    this.buttonArray = buttonArray;
    this.checkbox = checkbox;
    this.closeButton = closeButton;
    this.closeLoading = closeLoading;
    this.content = content;
    this.icon = icon;
    this.iconSpacer = iconSpacer;
    this.secondaryIcon = secondaryIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching the root; attaching
    // happens only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_message_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageDefaultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // body is found under R.id.message, buttonArray under action_buttons, checkbox under
      // add_to_calendar, closeButton under close_icon and closeLoading under progress.
      id = R.id.message;
      AppCompatTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) break missingId;
      id = R.id.action_buttons;
      LinearLayout buttonArray = ViewBindings.findChildViewById(rootView, id);
      if (buttonArray == null) break missingId;
      id = R.id.add_to_calendar;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) break missingId;
      id = R.id.close_icon;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) break missingId;
      id = R.id.progress;
      ProgressBar closeLoading = ViewBindings.findChildViewById(rootView, id);
      if (closeLoading == null) break missingId;
      // content is not looked up by ID, because findChildViewById searches only the root's
      // descendants. The root itself is therefore taken by cast, which either succeeds or throws,
      // so no null check follows.
      ConstraintLayout content = (ConstraintLayout) rootView;
      id = R.id.icon;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) break missingId;
      // iconSpacer comes from R.id.spacer.
      id = R.id.spacer;
      Space iconSpacer = ViewBindings.findChildViewById(rootView, id);
      if (iconSpacer == null) break missingId;
      id = R.id.secondaryIcon;
      AppCompatImageView secondaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondaryIcon == null) break missingId;
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) break missingId;
      // content and rootView passed here are the same object.
      return new DialogMessageDefaultBinding((ConstraintLayout) rootView, body, buttonArray, checkbox, closeButton, closeLoading, content, icon, iconSpacer, secondaryIcon, title);
    }
    // id still holds the last ID tried, so the message names the first missing child. For example,
    // it names progress when message, action_buttons, add_to_calendar and close_icon were all
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
