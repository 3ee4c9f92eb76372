/*
 * Binds the picker dialog layout: a RecyclerView of items inside a CardView, under a
 * ConstraintLayout root exposed both as rootView and as container. bind finds the two children by
 * ID and throws, naming the first one that is missing.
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
public final class DialogPickerDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView buttonsList;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CardView listCard;

  /**
   * Private, so instances come only from bind.
   */
  private DialogPickerDefaultBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView buttonsList, @NonNull ConstraintLayout container, @NonNull CardView listCard) {
    this.rootView = rootView;
    this.buttonsList = buttonsList;
    this.container = container;
    this.listCard = listCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickerDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickerDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; addView below needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_picker_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickerDefaultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // buttonsList is found under R.id.picker_items, and listCard under
      // R.id.picker_dimen_background.
      id = R.id.picker_items;
      RecyclerView buttonsList = ViewBindings.findChildViewById(rootView, id);
      if (buttonsList == null) break missingId;
      // container is the root itself, taken by cast rather than by lookup, because the ID search
      // covers only descendants of the root.
      ConstraintLayout container = (ConstraintLayout) rootView;
      id = R.id.picker_dimen_background;
      CardView listCard = ViewBindings.findChildViewById(rootView, id);
      if (listCard == null) break missingId;
      return new DialogPickerDefaultBinding((ConstraintLayout) rootView, buttonsList, container, listCard);
    }
    // Reached only when picker_items or picker_dimen_background is absent, and id names whichever
    // was tried last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
