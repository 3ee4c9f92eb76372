/*
 * Wraps an already-inflated question layout. bind looks up the one required ExpandableHtmlView
 * under the given root, casts the root to ConstraintLayout, and returns an object holding both
 * views. No inflate method exists here, so callers inflate the layout themselves and pass its root
 * to bind.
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
public final class FragmentQuestionExpandableTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExpandableHtmlView expandableHtmlView;

  /** The same view as {@link #expandableHtmlView}, under the name other callers use. */
  @NonNull
  public final ExpandableHtmlView textQuestion;

  private FragmentQuestionExpandableTextBinding(@NonNull ConstraintLayout rootView, @NonNull ExpandableHtmlView expandableHtmlView) {
    this.rootView = rootView;
    this.expandableHtmlView = expandableHtmlView;
    // Both public fields point at the one view found under R.id.textQuestion, so reading either
    // gives the same object.
    this.textQuestion = expandableHtmlView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionExpandableTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textQuestion;
      ExpandableHtmlView expandableHtmlView = ViewBindings.findChildViewById(rootView, id);
      if (expandableHtmlView == null) break missingId;
      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after the
      // view was found.
      return new FragmentQuestionExpandableTextBinding((ConstraintLayout) rootView, expandableHtmlView);
    }
    // Reached only after the lookup returned null; getResourceName turns the numeric id into its
    // resource name, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
