/*
 * Creates and binds a FrameLayout row from item_label that holds one text view, exposed as both
 * value and label.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FrameLabelBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final TextView value;

  /** The same text view, as the expandable HTML view names it. */
  public final TextView label;

  public FrameLabelBinding(FrameLayout rootView, TextView value) {
    this.rootView = rootView;
    this.value = value;
    this.label = value;
  }

  /** Inflates layout/item_label into parent and binds it. */
  public static FrameLabelBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Inflating with attachToRoot false and then calling addView appends the row as the parent's
    // last child. parent must not be null, since addView is called on it.
    View view = inflater.inflate(app.R.layout.item_label, parent, false);
    parent.addView(view);
    // findViewById searches the inflated view itself and all its descendants.
    TextView label = view.findViewById(app.R.id.textLabel);
    if (label == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(app.R.id.textLabel)));
    }
    return new FrameLabelBinding((FrameLayout) view, label);
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
