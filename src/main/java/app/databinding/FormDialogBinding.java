/*
 * Binds the form dialog layout: a confirm button and a FrameLayout for the form content, inside a
 * LinearLayout root. bind finds both by ID, in that order, and throws naming the first one
 * missing.
 */
package app.databinding;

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
import app.R;

/** Hand-written ViewBinding for layout/dialog_form, the shape the ViewBinding plugin generates. */
public final class FormDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final FrameLayout formContent;

  /**
   * Private, so instances come only from bind, which has found both children.
   */
  private FormDialogBinding(@NonNull LinearLayout rootView, @NonNull Button confirmButton, @NonNull FrameLayout formContent) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.formContent = formContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) break missingId;
      // Reached only after confirmButton was found, so the formContent message appears only when
      // formContent alone is missing.
      id = R.id.formContent;
      FrameLayout formContent = ViewBindings.findChildViewById(rootView, id);
      if (formContent == null) break missingId;
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FormDialogBinding((LinearLayout) rootView, confirmButton, formContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
