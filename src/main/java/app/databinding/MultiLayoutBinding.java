package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import app.R;

/**
 * One binding class shared by several layouts, so fields are typed View and filled by whichever
 * constructor matches the layout.
 */
public final class MultiLayoutBinding implements ViewBinding {
  // Selects the root view type returned by getRoot().
  public final int variant;

  public final ViewGroup rootView;

  public final View indicator;

  public final View label;

  /** The row a Likert statement is shown in (the layout built with the container constructor). */
  public LinearLayout container;

  /** The text sheet's spinning icon, hidden once the text is laid out (app.login.LayoutChangeListener 2). */
  public View loadingIndicatorView;

  /** The text view of the five-argument constructor's layouts (a sheet's text content). */
  public View content;

  public MultiLayoutBinding(ViewGroup rootView, View indicator, TextView label, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.indicator = indicator;
    this.label = label;
  }

  /**
   * Looks up a ProgressBar and a TextView and always builds variant 7, so rootView must be a
   * ConstraintLayout or the cast throws ClassCastException.
   */
  public static MultiLayoutBinding bind(View rootView) {
    // id holds the view being looked up, reported when it is missing.
    int id = R.id.progress;
    ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress);
    if (progress != null) {
      id = R.id.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, R.id.label);
      if (label != null) {
        return new MultiLayoutBinding((ConstraintLayout) rootView, progress, label, 7);
      }
    }
    // Reached when either lookup returns null; id then names the first missing view.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final View getRoot() {
    // Each case casts rootView to the type its variant was built with; a mismatch throws
    // ClassCastException.
    switch (variant) {
      case 0:
        return (LinearLayout) rootView;
      case 1:
        return (LinearLayout) rootView;
      case 2:
        return (FrameLayout) rootView;
      case 3:
        return (FrameLayout) rootView;
      case 4:
        return (ConstraintLayout) rootView;
      case 5:
        return (FrameLayout) rootView;
      case 6:
        return (ConstraintLayout) rootView;
      case 7:
        return (ConstraintLayout) rootView;
      default:
        return (FrameLayout) rootView;
    }
  }

  public MultiLayoutBinding(ViewGroup rootView, View label, TextView indicator, int variant,
      boolean swapped) {
    this.variant = variant;
    this.rootView = rootView;
    this.label = label;
    this.loadingIndicatorView = label;
    this.indicator = indicator;
    this.content = indicator;
  }

  /**
   * Always variant 0, so getRoot() casts the root to LinearLayout.
   */
  public MultiLayoutBinding(LinearLayout rootView, TextView label, ImageView indicator,
      LinearLayout container) {
    variant = 0;
    this.rootView = rootView;
    this.label = label;
    this.indicator = indicator;
    this.container = container;
  }
}
