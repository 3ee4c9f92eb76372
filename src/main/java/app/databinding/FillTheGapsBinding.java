/*
 * Binds the fill-the-gaps question layout, whose only required child is an ExpandableHtmlView
 * under a ConstraintLayout root; bind throws, naming the ID, if that child is absent.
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

/** Hand-written ViewBinding for layout/fragment_question_fill_the_gaps, the shape the ViewBinding plugin generates. */
public final class FillTheGapsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExpandableHtmlView fillTheGapsWebView;

  /**
   * Private, so every instance comes from bind with the view already found.
   */
  private FillTheGapsBinding(@NonNull ConstraintLayout rootView, @NonNull ExpandableHtmlView fillTheGapsWebView) {
    this.rootView = rootView;
    this.fillTheGapsWebView = fillTheGapsWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FillTheGapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FillTheGapsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_question_fill_the_gaps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FillTheGapsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fillTheGapsWebView;
      ExpandableHtmlView fillTheGapsWebView = ViewBindings.findChildViewById(rootView, id);
      if (fillTheGapsWebView == null) break missingId;
      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FillTheGapsBinding((ConstraintLayout) rootView, fillTheGapsWebView);
    }
    // With a single lookup, id here is always R.id.fillTheGapsWebView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
