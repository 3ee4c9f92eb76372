/*
 * Holds a FrameLayout root and its ProgressBar as set by the constructor, and getRoot returns that
 * FrameLayout. Nothing here looks views up or inflates a layout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

public final class FrameProgressBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ProgressBar progress;

  public FrameProgressBinding(FrameLayout rootView, ProgressBar progress) {
    this.rootView = rootView;
    this.progress = progress;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
