/*
 * Binds the fragment_forgot_domain layout to FragmentTorbeLioBinding, whose name differs from the
 * layout's. bind fetches two buttons and two text views by ID in a fixed order and hands them,
 * with the LinearLayout root, to the private constructor. The first view not found aborts with a
 * NullPointerException naming its resource ID.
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

/** Hand-written ViewBinding for layout/fragment_forgot_domain, the shape the ViewBinding plugin generates. */
public final class FragmentTorbeLioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDRegister;

  @NonNull
  public final Button btnDSubdomain;

  @NonNull
  public final TextView lblCustomDomain;

  @NonNull
  public final TextView lblMoreInfo;

  private FragmentTorbeLioBinding(@NonNull LinearLayout rootView, @NonNull Button btnDRegister, @NonNull Button btnDSubdomain, @NonNull TextView lblCustomDomain, @NonNull TextView lblMoreInfo) {
    this.rootView = rootView;
    this.btnDRegister = btnDRegister;
    this.btnDSubdomain = btnDSubdomain;
    this.lblCustomDomain = lblCustomDomain;
    this.lblMoreInfo = lblMoreInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTorbeLioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTorbeLioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets a given parent supply layout parameters without the inflater attaching the view;
    // attaching happens only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_forgot_domain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTorbeLioBinding bind(@NonNull View rootView) {
    // Tracks the current lookup, so the error after the labeled block names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.btnDRegister;
      Button btnDRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnDRegister == null) break missingId;
      id = R.id.btnDSubdomain;
      Button btnDSubdomain = ViewBindings.findChildViewById(rootView, id);
      if (btnDSubdomain == null) break missingId;
      id = R.id.lblCustomDomain;
      TextView lblCustomDomain = ViewBindings.findChildViewById(rootView, id);
      if (lblCustomDomain == null) break missingId;
      id = R.id.lblMoreInfo;
      TextView lblMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (lblMoreInfo == null) break missingId;
      // The cast assumes the layout's root is a LinearLayout; another root class throws
      // ClassCastException.
      return new FragmentTorbeLioBinding((LinearLayout) rootView, btnDRegister, btnDSubdomain, lblCustomDomain, lblMoreInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing lblMoreInfo gives a message ending in id/lblMoreInfo.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
