/*
 * Binds a ConstraintLayout whose value text view sits between a start guideline and an end
 * guideline. Only the text view and the root are kept. The guidelines must exist, or bind throws a
 * NullPointerException naming the missing one.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import app.R;

public final class GuidelineTextBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView value;

  public GuidelineTextBinding(ConstraintLayout rootView, TextView value) {
    this.rootView = rootView;
    this.value = value;
  }

  public static GuidelineTextBinding bind(View rootView) {
    // id holds the view being looked up, reported when it is missing.
    int id = R.id.value;
    TextView value = (TextView) ViewBindings.findChildViewById(rootView, R.id.value);
    if (value != null) {
      // The root is cast before the guidelines are checked. A root that is not a ConstraintLayout
      // but has a value view throws ClassCastException, even if a guideline is also missing.
      ConstraintLayout layout = (ConstraintLayout) rootView;
      // id changes only on the failure branches below. If guidelineStart is missing, id becomes
      // R.id.guidelineStart; if only guidelineEnd is missing, it becomes R.id.guidelineEnd.
      if ((Guideline) ViewBindings.findChildViewById(rootView, R.id.guidelineStart) != null) {
        if ((Guideline) ViewBindings.findChildViewById(rootView, R.id.guidelineEnd) != null) {
          return new GuidelineTextBinding(layout, value);
        }
        id = R.id.guidelineEnd;
      } else {
        id = R.id.guidelineStart;
      }
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
