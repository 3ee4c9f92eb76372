package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a FrameLayout root with one value TextView; getRoot() returns that root.
 */
public final class FrameLabelBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final TextView value;

  public FrameLabelBinding(FrameLayout rootView, TextView value) {
    this.rootView = rootView;
    this.value = value;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
