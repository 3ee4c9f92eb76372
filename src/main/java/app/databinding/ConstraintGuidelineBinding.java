/*
 * Inflates the item_sticky_header layout and binds its separator and value text; the value is also
 * reachable as title. inflate checks the layout's children in order and throws a
 * NullPointerException naming the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import app.R;

public final class ConstraintGuidelineBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View separator;

  public final TextView value;

  /** The value view, as a users list's section header (its title) names it. */
  public final TextView title;

  public ConstraintGuidelineBinding(ConstraintLayout rootView, View separator, TextView value) {
    this.rootView = rootView;
    this.separator = separator;
    this.value = value;
    this.title = value;
  }

  public static ConstraintGuidelineBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // attachToRoot is false, so the new view is not added to parent. The parent only supplies
    // layout parameters, and the caller attaches the root.
    View root = inflater.inflate(R.layout.item_sticky_header, parent, false);
    // id holds the view being looked up, reported when it is missing.
    int id = R.id.separator;
    View separator = ViewBindings.findChildViewById(root, R.id.separator);
    if (separator != null) {
      id = R.id.guidelineStart;
      if ((Guideline) ViewBindings.findChildViewById(root, R.id.guidelineStart) != null) {
        id = R.id.guidelineEnd;
        if ((Guideline) ViewBindings.findChildViewById(root, R.id.guidelineEnd) != null) {
          ConstraintLayout layout = (ConstraintLayout) root;
          // Unlike the earlier lookups, id is set to R.id.valueText only after this lookup fails.
          // That still leaves id naming valueText when the error message is built.
          TextView value = (TextView) ViewBindings.findChildViewById(root, R.id.valueText);
          if (value != null) {
            return new ConstraintGuidelineBinding(layout, separator, value);
          }
          id = R.id.valueText;
        }
      }
    }
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
