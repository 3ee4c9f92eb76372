/*
 * Binds a notification layout: a FrameLayout root holding an icon, a dismiss button, a
 * ConstraintLayout container and a message text. Both inflate overloads create the view tree and
 * hand it to bind, which finds the four children in a fixed order and throws on the first one
 * absent. The public constructor lets callers build a binding from views they already hold.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

/** Hand-written ViewBinding for layout/view_notification, the shape the ViewBinding plugin generates. */
public final class NotificationViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, exposed for callers that read a field instead of calling getRoot.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView dismissButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView text;

  public NotificationViewBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView icon, @NonNull AppCompatImageView dismissButton, @NonNull ConstraintLayout container, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.root = rootView;
    this.icon = icon;
    this.dismissButton = dismissButton;
    this.container = container;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not applied until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after an unattached inflate, so attachToParent true needs a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.view_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationViewBinding bind(@NonNull View rootView) {
    int id;
    // The layout IDs differ from the field names: notificationIcon fills icon, notificationClose
    // fills dismissButton, notificationContainer fills container and notificationMessage fills
    // text. id keeps the last ID tried, so the exception names the first one missing.
    missingId: {
      id = R.id.notificationIcon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) break missingId;
      id = R.id.notificationClose;
      AppCompatImageView dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) break missingId;
      id = R.id.notificationContainer;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) break missingId;
      id = R.id.notificationMessage;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) break missingId;
      // The root is cast, not looked up, so a root that is not a FrameLayout throws
      // ClassCastException here.
      return new NotificationViewBinding((FrameLayout) rootView, icon, dismissButton, container, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
