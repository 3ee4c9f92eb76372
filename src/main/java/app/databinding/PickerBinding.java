/*
 * Binds a picker dialog layout whose ConstraintLayout root holds a CardView background and a
 * RecyclerView of items. inflate creates the tree and bind finds the two children, card first, and
 * returns a binding only when both exist.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

/** Hand-written ViewBinding for layout/dialog_picker_default, the shape the ViewBinding plugin generates. */
public final class PickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView pickerDimenBackground;

  @NonNull
  public final RecyclerView pickerItems;

  public PickerBinding(@NonNull ConstraintLayout rootView, @NonNull CardView pickerDimenBackground, @NonNull RecyclerView pickerItems) {
    this.rootView = rootView;
    this.pickerDimenBackground = pickerDimenBackground;
    this.pickerItems = pickerItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_picker_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerBinding bind(@NonNull View rootView) {
    int id;
    // The underscore IDs map to camel-case fields: picker_dimen_background fills
    // pickerDimenBackground and picker_items fills pickerItems. If the card is missing, the list
    // is never looked up and the message names picker_dimen_background.
    missingId: {
      id = R.id.picker_dimen_background;
      CardView pickerDimenBackground = ViewBindings.findChildViewById(rootView, id);
      if (pickerDimenBackground == null) break missingId;
      id = R.id.picker_items;
      RecyclerView pickerItems = ViewBindings.findChildViewById(rootView, id);
      if (pickerItems == null) break missingId;
      // A root that is not a ConstraintLayout throws ClassCastException here, after both lookups
      // have succeeded.
      return new PickerBinding((ConstraintLayout) rootView, pickerDimenBackground, pickerItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
