/*
 * Binds a merge layout, which has no root of its own. inflate adds the edit text and toggle button
 * straight into the given parent, and bind then finds both under that parent. The binding's root
 * is therefore the caller's container, not a view from the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

/** Hand-written ViewBinding for layout/view_password_edit_text (a merge layout), the shape the ViewBinding plugin generates. */
public final class ViewPasswordEditTextBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the merged children were put into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageButton toggleButton;

  private ViewPasswordEditTextBinding(@NonNull View rootView, @NonNull EditText editText, @NonNull ImageButton toggleButton) {
    this.rootView = rootView;
    this.editText = editText;
    this.toggleButton = toggleButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPasswordEditTextBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The two-argument call attaches to parent, which a merge layout needs, so parent cannot be
    // null here.
    inflater.inflate(R.layout.view_password_edit_text, parent);
    // Binding against the parent works because the merged children now sit directly inside it.
    return bind(parent);
  }

  @NonNull
  public static ViewPasswordEditTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) break missingId;
      id = R.id.toggleButton;
      ImageButton toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) break missingId;
      // No cast is needed, since the root is kept as the View that was passed in.
      return new ViewPasswordEditTextBinding(rootView, editText, toggleButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
