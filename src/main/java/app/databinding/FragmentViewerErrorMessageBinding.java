/*
 * Inflates or binds the viewer error-message layout, a NestedScrollView root with two buttons, a
 * constraint Group and a TextView. bind finds them in the order buttonRetry, buttonSecond, group,
 * textView, and throws naming the first that is absent. The inflate overloads produce the root and
 * pass it to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

/** Hand-written ViewBinding for layout/fragment_viewer_error_message, the shape the ViewBinding plugin generates. */
public final class FragmentViewerErrorMessageBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Found under R.id.buttonRetry; secondButton likewise comes from R.id.buttonSecond.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Group group;

  @NonNull
  public final TextView textView;

  /**
   * Public constructor, so a binding can be made from held views with no lookup or cast.
   */
  public FragmentViewerErrorMessageBinding(@NonNull NestedScrollView rootView, @NonNull Button button, @NonNull Button secondButton, @NonNull Group group, @NonNull TextView textView) {
    this.rootView = rootView;
    this.button = button;
    this.secondButton = secondButton;
    this.group = group;
    this.textView = textView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewerErrorMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewerErrorMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the NestedScrollView that bind casts. A true
    // attach flag then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.fragment_viewer_error_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewerErrorMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonRetry;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) break missingId;
      id = R.id.buttonSecond;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) break missingId;
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) break missingId;
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) break missingId;
      // A root of any other type fails this cast with ClassCastException.
      return new FragmentViewerErrorMessageBinding((NestedScrollView) rootView, button, secondButton, group, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
