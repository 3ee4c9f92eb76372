/*
 * Binds an already inflated FrameLayout that holds a separator view and a title text view. It
 * throws a NullPointerException that names the first missing child.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import app.R;

public final class FrameTextBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final View separator;

  public final TextView text;

  public FrameTextBinding(FrameLayout rootView, View separator, TextView text) {
    this.rootView = rootView;
    this.separator = separator;
    this.text = text;
  }

  /**
   * Looks up R.id.textSeparator first and R.id.title second, updating id before each lookup. If
   * both exist but the root is not a FrameLayout, the cast throws ClassCastException instead.
   */
  public static FrameTextBinding bind(View rootView) {
    // id holds the view being looked up, reported when it is missing.
    int id = R.id.textSeparator;
    View separator = ViewBindings.findChildViewById(rootView, R.id.textSeparator);
    if (separator != null) {
      id = R.id.title;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
      if (text != null) {
        return new FrameTextBinding((FrameLayout) rootView, separator, text);
      }
    }
    // id here is whichever of the two lookups returned null.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
