/*
 * Wraps a row's root ViewGroup and one content object for layouts whose root type varies. The
 * integer variant tells getRoot which root class to cast to, and container and tag alias rootView
 * and content.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class CardListBinding implements ViewBinding {
  // Selects the root view type returned by getRoot().
  public final int variant;

  public final ViewGroup rootView;

  public final Object content;

  /** The row's root and its one view, as a list row (variant 3) names them. */
  public final Object container;

  public final Object tag;

  /**
   * The caller must pass a variant whose case in getRoot matches rootView's real class. For
   * example, variant 0 with a LinearLayout root makes getRoot throw ClassCastException.
   */
  public CardListBinding(ViewGroup rootView, Object content, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.content = content;
    this.container = rootView;
    this.tag = content;
  }

  @Override
  public final View getRoot() {
    switch (variant) {
      case 0:
        return (CardView) rootView;
      case 1:
        return (LinearLayout) rootView;
      case 2:
        return (ConstraintLayout) rootView;
      case 3:
        return (FrameLayout) rootView;
      case 4:
        return (FrameLayout) rootView;
      case 5:
        return (FrameLayout) rootView;
      case 6:
        return (ConstraintLayout) rootView;
      case 7:
        return (FrameLayout) rootView;
      case 8:
        return (FrameLayout) rootView;
      default:
        return (FrameLayout) rootView;
    }
  }

  /**
   * Fixes variant 6, which getRoot casts to ConstraintLayout, matching this parameter's type. The
   * RecyclerView becomes both content and tag.
   */
  public CardListBinding(ConstraintLayout rootView, Button header, RecyclerView content) {
    variant = 6;
    this.rootView = rootView;
    this.content = content;
    this.container = rootView;
    this.tag = content;
  }
}
