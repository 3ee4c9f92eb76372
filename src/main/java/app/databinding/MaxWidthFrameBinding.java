/*
 * Holds an image, a button, a title and a message under a root whose class depends on variant.
 * getRoot uses variant to decide what to cast rootView to.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixnolor.android.core.application.util.view.MaxWidthFrameLayout;

public final class MaxWidthFrameBinding implements ViewBinding {
  // Selects the root view type returned by getRoot().
  public final int variant;

  public final ViewGroup rootView;

  public final View image;

  public final View button;

  public final View title;

  public final View message;

  /**
   * With variant 0, getRoot casts to MaxWidthFrameLayout, so the FrameLayout passed in must
   * actually be one or getRoot throws ClassCastException. Variants 2 and above cast to
   * FrameLayout.
   */
  public MaxWidthFrameBinding(FrameLayout rootView, View image, View button, View title,
      View message, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.image = image;
    this.button = button;
    this.title = title;
    this.message = message;
  }

  @Override
  public final View getRoot() {
    switch (variant) {
      case 0:
        return (MaxWidthFrameLayout) rootView;
      case 1:
        return (ConstraintLayout) rootView;
      case 2:
        return (FrameLayout) rootView;
      default:
        return (FrameLayout) rootView;
    }
  }

  /**
   * Fixes variant 1, so getRoot casts to ConstraintLayout, the type taken here. In this parameter
   * list the button comes before the image.
   */
  public MaxWidthFrameBinding(ConstraintLayout rootView, Button button, ImageView image,
      TextView title, TextView message) {
    variant = 1;
    this.rootView = rootView;
    this.button = button;
    this.image = image;
    this.title = title;
    this.message = message;
  }
}
