/*
 * Pairs a ConstraintLayout root with an icon and a text view, all stored as passed. The
 * constructor records a variant number, yet getRoot returns the same rootView whatever its value.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintImageTextBinding implements ViewBinding {
  public final int variant;

  public final ConstraintLayout rootView;

  public final ImageView icon;

  public final TextView text;

  public ConstraintImageTextBinding(ConstraintLayout rootView, ImageView icon, TextView text,
      int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  public final View getRoot() {
    switch (variant) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }
}
