/*
 * Holds a ConstraintLayout root with a separator, an image, an overlay and a caption, all stored
 * exactly as passed. The variant number is kept, but getRoot returns rootView for every value.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintImageBinding implements ViewBinding {
  public final int variant;

  public final ConstraintLayout rootView;

  public final View separator;

  public final ImageView image;

  public final View overlay;

  public final TextView caption;

  /**
   * Any variant value is accepted; none is checked, and none changes which view getRoot returns.
   */
  public ConstraintImageBinding(ConstraintLayout rootView, View separator, ImageView image,
      View overlay, TextView caption, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.separator = separator;
    this.image = image;
    this.overlay = overlay;
    this.caption = caption;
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
