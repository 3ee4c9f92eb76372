/*
 * Binds the sheet_login layout. `bind` looks up the email field, password field and submit button
 * under a LinearLayout root, and fails fast with the resource name of the first view it can't
 * find. Both `inflate` overloads go through `bind`; the one-argument form inflates with no parent
 * and no attach.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;
import com.ixnolor.android.core.application.util.view.PasswordEditText;
import com.ixnolor.android.core.application.util.view.welneria.WelneriaButton;

/** Hand-written ViewBinding for layout/sheet_login, the shape the ViewBinding plugin generates. */
public final class SheetLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final PasswordEditText passwordEditText;

  @NonNull
  public final WelneriaButton submitButton;

  private SheetLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText emailEditText, @NonNull PasswordEditText passwordEditText, @NonNull WelneriaButton submitButton) {
    this.rootView = rootView;
    this.emailEditText = emailEditText;
    this.passwordEditText = passwordEditText;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below by hand, so a true `attachToParent` needs a non-null parent.
    View root = inflater.inflate(R.layout.sheet_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetLoginBinding bind(@NonNull View rootView) {
    int id;
    // `id` always holds the last lookup, so breaking out of this labeled block reports exactly the
    // missing view. For example, a missing submit button leaves `id` at `R.id.submitButton`.
    missingId: {
      id = R.id.emailEditText;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) break missingId;
      // The password field is looked up under `R.id.password`, not under an id named after the
      // field.
      id = R.id.password;
      PasswordEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) break missingId;
      id = R.id.submitButton;
      WelneriaButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) break missingId;
      // A root that is not a LinearLayout throws ClassCastException even when all three children
      // exist.
      return new SheetLoginBinding((LinearLayout) rootView, emailEditText, passwordEditText, submitButton);
    }
    // `getResourceName` turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
