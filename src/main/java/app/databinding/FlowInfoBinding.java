/*
 * Binds a ConstraintLayout card whose children are laid out by a Flow helper: an image, four text
 * views and two frames. bind looks each child up in a fixed order and requires a few helper views
 * that it does not keep. It passes the rest to the constructor, which also exposes them under a
 * second set of field names. A missing child makes bind throw a NullPointerException that names
 * it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import app.R;

public final class FlowInfoBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView cardThumb;

  public final TextView cardSubtitle;

  public final TextView cardSubtitle2;

  public final TextView cardSubtitle3;

  public final TextView cardSubtitle4;

  public final FrameLayout center;

  public final FrameLayout corner;

  /** The same views under the names the search results' rows bind. */
  public final ConstraintLayout root;
  public final ImageView image;
  public final TextView title;
  public final TextView subtitle;
  public final TextView statusView;
  public final FrameLayout trailingView;
  public final FrameLayout unitIndicator;

  /**
   * Each alias refers to the same view as one primary field: image is cardThumb, title is
   * cardSubtitle4, subtitle is cardSubtitle2 and statusView is cardSubtitle. Likewise,
   * trailingView is corner and unitIndicator is center. cardSubtitle3 has no alias.
   */
  public FlowInfoBinding(ConstraintLayout rootView, ImageView cardThumb, TextView cardSubtitle,
      TextView cardSubtitle2, TextView cardSubtitle3, TextView cardSubtitle4, FrameLayout center,
      FrameLayout corner) {
    this.rootView = rootView;
    this.cardThumb = cardThumb;
    this.cardSubtitle = cardSubtitle;
    this.cardSubtitle2 = cardSubtitle2;
    this.cardSubtitle3 = cardSubtitle3;
    this.cardSubtitle4 = cardSubtitle4;
    this.center = center;
    this.corner = corner;
    this.root = rootView;
    this.image = cardThumb;
    this.title = cardSubtitle4;
    this.subtitle = cardSubtitle2;
    this.statusView = cardSubtitle;
    this.trailingView = corner;
    this.unitIndicator = center;
  }

  /**
   * The Flow and R.id.imageOverlay views must exist for bind to succeed, but only the later
   * lookups reach the constructor.
   */
  public static FlowInfoBinding bind(View rootView) {
    // id holds the view being looked up, reported when it is missing.
    int id = R.id.flow;
    if ((Flow) ViewBindings.findChildViewById(rootView, R.id.flow) != null) {
      id = R.id.image;
      ImageView cardThumb = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image);
      if (cardThumb != null) {
        id = R.id.imageOverlay;
        if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.imageOverlay) != null) {
          id = R.id.cardSubtitle;
          TextView cardSubtitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.cardSubtitle);
          if (cardSubtitle != null) {
            id = R.id.cardSubtitle2;
            TextView cardSubtitle2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.cardSubtitle2);
            if (cardSubtitle2 != null) {
              id = R.id.cardCaption;
              // The local names follow the constructor's parameters, not the ids. cardSubtitle3
              // holds R.id.cardCaption and cardSubtitle4 holds R.id.title, so title on the binding
              // is the R.id.title view.
              TextView cardSubtitle3 =
                  (TextView) ViewBindings.findChildViewById(rootView, R.id.cardCaption);
              if (cardSubtitle3 != null) {
                id = R.id.title;
                TextView cardSubtitle4 =
                    (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                if (cardSubtitle4 != null) {
                  id = R.id.cornerFrame;
                  // center holds the R.id.cornerFrame view and corner holds the R.id.centerFrame
                  // view. Through the aliases, unitIndicator is therefore R.id.cornerFrame and
                  // trailingView is R.id.centerFrame.
                  FrameLayout center =
                      (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.cornerFrame);
                  if (center != null) {
                    id = R.id.centerFrame;
                    FrameLayout corner =
                        (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.centerFrame);
                    if (corner != null) {
                      // rootView is cast only after every child is found. A root of another type
                      // that has all the children fails here with ClassCastException.
                      return new FlowInfoBinding((ConstraintLayout) rootView, cardThumb,
                          cardSubtitle, cardSubtitle2, cardSubtitle3, cardSubtitle4, center,
                          corner);
                    }
                  }
                }
              }
            }
          }
        }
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
