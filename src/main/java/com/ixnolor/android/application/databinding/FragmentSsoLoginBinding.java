/*
 * Binds the fragment_sso_login layout: a FrameLayout root, a loading ProgressBar, a FrameLayout
 * named webViewContainer and a DefaultSheetView. Unlike the other fields, container is not looked
 * up by id: bind takes the root itself as container, so container and getRoot() return the same
 * view. If loading, webViewContainer or sheetContainer is missing, bind throws a
 * NullPointerException carrying that child's resource name.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.core.application.util.impl.DefaultSheetView;
import com.ixnolor.android.application.R;

/** Hand-written ViewBinding for layout/fragment_sso_login, the shape the ViewBinding plugin generates. */
public final class FragmentSsoLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, as set in bind, so changes made through this field affect the
   * root.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final FrameLayout webViewContainer;

  @NonNull
  public final DefaultSheetView sheetContainer;

  private FragmentSsoLoginBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container, @NonNull ProgressBar loading, @NonNull FrameLayout webViewContainer, @NonNull DefaultSheetView sheetContainer) {
    this.rootView = rootView;
    this.container = container;
    this.loading = loading;
    this.webViewContainer = webViewContainer;
    this.sheetContainer = sheetContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSsoLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSsoLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sso_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSsoLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // before any missing children are checked.
      FrameLayout container = (FrameLayout) rootView;
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) break missingId;
      id = R.id.webViewContainer;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) break missingId;
      id = R.id.sheetContainer;
      DefaultSheetView sheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (sheetContainer == null) break missingId;
      // rootView is passed twice, once as the root and once as container.
      return new FragmentSsoLoginBinding((FrameLayout) rootView, container, loading, webViewContainer, sheetContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
