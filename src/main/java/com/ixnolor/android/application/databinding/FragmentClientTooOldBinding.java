/*
 * Gives typed access to the fragment_client_too_old layout: a LinearLayout root with a subtitle
 * and an update button. inflate passes the new tree to bind, which finds both views by id or
 * throws a NullPointerException naming the absent one.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;

/** Hand-written ViewBinding for layout/fragment_client_too_old, the shape the ViewBinding plugin generates. */
public final class FragmentClientTooOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final Button updateButton;

  private FragmentClientTooOldBinding(@NonNull LinearLayout rootView, @NonNull TextView subtitle, @NonNull Button updateButton) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClientTooOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClientTooOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. When attachToParent is true the root is added with addView, so parent
    // must not be null then.
    View root = inflater.inflate(R.layout.fragment_client_too_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClientTooOldBinding bind(@NonNull View rootView) {
    int id;
    // subtitle is looked up first, so if both views are missing only subtitle is named.
    missingId: {
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) break missingId;
      id = R.id.updateButton;
      Button updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) break missingId;
      // The root cast happens after both lookups, so a wrong root type surfaces only once both
      // children are found.
      return new FragmentClientTooOldBinding((LinearLayout) rootView, subtitle, updateButton);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
