/*
 * Binds fragment_login_popup: a ConstraintLayout root holding a close button and a FrameLayout. It
 * uses the same inflate-then-bind flow as the other bindings: the layout is inflated unattached
 * and added to the parent only on request, and ids are checked in order. The first id that is
 * absent is named in the thrown exception.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.R;

/** Hand-written ViewBinding for layout/fragment_login_popup, the shape the ViewBinding plugin generates. */
public final class FragmentLoginPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final FrameLayout layout;

  public FragmentLoginPopupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton buttonClose, @NonNull FrameLayout layout) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the popup's root; the parent must be non-null
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonClose;
      ImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) break missingId;
      // The view with id layout is bound only after buttonClose has been found, so if both are
      // missing, buttonClose is the one reported.
      id = R.id.layout;
      FrameLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) break missingId;
      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentLoginPopupBinding((ConstraintLayout) rootView, buttonClose, layout);
    }
    // id holds the failed lookup, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
