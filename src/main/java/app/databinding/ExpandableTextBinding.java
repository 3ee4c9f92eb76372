/*
 * Binds the one ExpandableHtmlView of the expandable text layout, exposing it under two field
 * names that always refer to the same instance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;
import com.ixnolor.android.core.application.ui.questions.ExpandableHtmlView;

/** Hand-written ViewBinding for layout/expandable_text, the shape the ViewBinding plugin generates. */
public final class ExpandableTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExpandableHtmlView text;

  /** The same view as {@link #text}, under the name other callers use. */
  @NonNull
  public final ExpandableHtmlView textQuestion;

  /**
   * Private, so only bind creates instances, and only after the child under R.id.textQuestion was
   * found.
   */
  private ExpandableTextBinding(@NonNull ConstraintLayout rootView, @NonNull ExpandableHtmlView text) {
    this.rootView = rootView;
    this.text = text;
    this.textQuestion = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; addView below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.expandable_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textQuestion;
      ExpandableHtmlView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) break missingId;
      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ExpandableTextBinding((ConstraintLayout) rootView, text);
    }
    // Only R.id.textQuestion can be missing, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
