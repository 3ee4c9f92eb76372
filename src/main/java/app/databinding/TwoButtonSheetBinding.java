/*
 * Binds the two-button sheet layout: inflate builds the view tree and hands its root to bind,
 * which finds the primary button, the secondary button and the image below that root and keeps
 * them in final fields. bind also wraps a tree inflated elsewhere, and fails at once if a child is
 * missing, so no field is ever left null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

/** Hand-written ViewBinding for layout/sheet_two_buttons, the shape the ViewBinding plugin generates. */
public final class TwoButtonSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonPrimary;

  @NonNull
  public final Button buttonSecondary;

  @NonNull
  public final AppCompatImageView imageView;

  public TwoButtonSheetBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonPrimary, @NonNull Button buttonSecondary, @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoButtonSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root takes no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoButtonSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its type can build the root's layout params. Attaching waits
    // for the next step, so inflate returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.sheet_two_buttons, parent, false);
    // attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoButtonSheetBinding bind(@NonNull View rootView) {
    // id always holds the id looked up last, so after a break it names the view that was not
    // found. If buttonSecondary is absent, the message ends with its resource name.
    int id;
    missingId: {
      id = R.id.buttonPrimary;
      Button buttonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrimary == null) break missingId;
      id = R.id.buttonSecondary;
      Button buttonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondary == null) break missingId;
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) break missingId;
      // The cast requires the layout's root to be a ConstraintLayout.
      return new TwoButtonSheetBinding((ConstraintLayout) rootView, buttonPrimary, buttonSecondary, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
