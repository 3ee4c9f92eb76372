/*
 * Binds a ConstraintLayout that contains a WelneriaButton, four state views, an icon and a label.
 * The button is kept a second time as button, and the icon is kept as imageView. Only the
 * constructor sets the fields, and getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixnolor.android.core.application.util.view.welneria.WelneriaButton;

/**
 * Binding for a WelneriaButton layout with four state views and a label.
 */
public final class WelneriaButtonBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final WelneriaButton btnDefault;

  public final View btnStateFail;

  public final View btnStateFirst;

  public final View btnStateLoading;

  public final View btnStateSuccess;

  public final AppCompatTextView label;

  /** The card's button and picture, as the instructor-led unit's session cards name them. */
  public final WelneriaButton button;

  public final ShapeableImageView imageView;

  /**
   * The arguments are positional and there are nineteen of them: icon is the ninth and label the
   * twelfth, after text1 and text2. The fields take rootView, btnDefault, the four state views,
   * icon and label.
   */
  public WelneriaButtonBinding(ConstraintLayout rootView, FrameLayout frame,
      WelneriaButton btnDefault, AppCompatImageView lock, View btnStateFail, View btnStateFirst,
      View btnStateLoading, View btnStateSuccess, ShapeableImageView icon,
      AppCompatTextView text1, AppCompatTextView text2, AppCompatTextView label,
      AppCompatTextView text3, AppCompatTextView text4, AppCompatTextView text5,
      AppCompatTextView text6, AppCompatTextView text7, AppCompatTextView text8,
      AppCompatTextView text9) {
    this.rootView = rootView;
    this.btnDefault = btnDefault;
    this.btnStateFail = btnStateFail;
    this.btnStateFirst = btnStateFirst;
    this.btnStateLoading = btnStateLoading;
    this.btnStateSuccess = btnStateSuccess;
    this.label = label;
    // button and btnDefault refer to the same WelneriaButton, so a change made through either one
    // affects that single view.
    this.button = btnDefault;
    this.imageView = icon;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
