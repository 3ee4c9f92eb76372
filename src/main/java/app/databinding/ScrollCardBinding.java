/*
 * Holds six child views of a card or panel under generic names, with rootView's class chosen by
 * variant. Three constructors fill the same fields from different parameter types and orders.
 * getRoot casts rootView according to variant.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class ScrollCardBinding implements ViewBinding {
  // Selects the root view type returned by getRoot().
  public final int variant;

  public final ViewGroup rootView;

  public final View leading;

  public final View image;

  public final View title;

  public final View subtitle;

  public final View progress;

  public final View accessory;

  /**
   * Stores the views exactly in parameter order. The caller's variant must match rootView's class,
   * for example 3 for a ScrollView, or getRoot throws ClassCastException.
   */
  public ScrollCardBinding(ViewGroup rootView, View leading, View image, View title, View subtitle,
      View progress, View accessory, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.leading = leading;
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
    this.progress = progress;
    this.accessory = accessory;
  }

  @Override
  public final View getRoot() {
    // Variant 0 and any value above 3 both cast to ConstraintLayout.
    switch (variant) {
      case 0:
        return (ConstraintLayout) rootView;
      case 1:
        return (CardView) rootView;
      case 2:
        return (FrameLayout) rootView;
      case 3:
        return (ScrollView) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  /**
   * Fills the same fields as the first constructor, but subtitle is the last view argument, after
   * progress and accessory, so positional calls differ between the two.
   */
  public ScrollCardBinding(ViewGroup rootView, ShapeableImageView leading, ImageView image,
      TextView title, ProgressBar progress, View accessory, TextView subtitle, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.leading = leading;
    this.image = image;
    this.title = title;
    this.progress = progress;
    this.accessory = accessory;
    this.subtitle = subtitle;
  }

  /**
   * Fixes variant 2, which getRoot casts to FrameLayout, matching rootView's type here. leading is
   * a Space and accessory is a Group.
   */
  public ScrollCardBinding(FrameLayout rootView, Space leading, View subtitle, View progress,
      Group accessory, ImageView image, TextView title) {
    variant = 2;
    this.rootView = rootView;
    this.leading = leading;
    this.subtitle = subtitle;
    this.progress = progress;
    this.accessory = accessory;
    this.image = image;
    this.title = title;
  }
}
