/*
 * Keeps the child views of a ConstraintLayout card under shared field names for two card layouts.
 * Each constructor sets variant to its own fixed value and fills every field, and getRoot returns
 * rootView either way.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixnolor.android.core.application.legacy.util.view.FadingEdgeTextView;

public final class ConstraintCardBinding implements ViewBinding {
  /**
   * 0 for the constructor that takes two Groups, 1 for the one that takes a Button and a
   * ProgressBar. The value does not change what getRoot returns.
   */
  public final int variant;

  public final ConstraintLayout rootView;

  public final View center;

  public final View header;

  public final ImageView avatar;

  public final ImageView icon;

  public final TextView title;

  public final View status;

  public final View content;

  public final TextView subtitle;

  public final TextView footer;

  /**
   * The parameter order differs from the field order: icon comes before avatar. Here status and
   * content are ImageViews, although the fields are typed as plain View.
   */
  public ConstraintCardBinding(ConstraintLayout rootView, Group center, Group header,
      ImageView icon, ImageView avatar, ImageView status, ImageView content, TextView title,
      TextView footer, TextView subtitle) {
    variant = 0;
    this.rootView = rootView;
    this.center = center;
    this.header = header;
    this.icon = icon;
    this.avatar = avatar;
    this.status = status;
    this.content = content;
    this.title = title;
    this.footer = footer;
    this.subtitle = subtitle;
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

  /**
   * In this variant center is a Button, status a ProgressBar and content an AppCompatTextView.
   * Callers that cast these fields must check variant first.
   */
  public ConstraintCardBinding(ConstraintLayout rootView, Button center, View header,
      ShapeableImageView avatar, ImageView icon, TextView title, ProgressBar status,
      AppCompatTextView content, FadingEdgeTextView subtitle, TextView footer) {
    variant = 1;
    this.rootView = rootView;
    this.center = center;
    this.header = header;
    this.avatar = avatar;
    this.icon = icon;
    this.title = title;
    this.status = status;
    this.content = content;
    this.subtitle = subtitle;
    this.footer = footer;
  }
}
