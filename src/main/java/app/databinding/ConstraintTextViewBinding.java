/*
 * Pairs a ConstraintLayout root with one text view and records a variant number chosen by the
 * caller. getRoot returns rootView for every variant, so the number has no effect inside this
 * class.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintTextViewBinding implements ViewBinding {
  public final int variant;

  public final ConstraintLayout rootView;

  public final TextView text;

  public ConstraintTextViewBinding(ConstraintLayout rootView, TextView text, int variant) {
    this.variant = variant;
    this.rootView = rootView;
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
