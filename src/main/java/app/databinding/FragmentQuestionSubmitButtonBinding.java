/*
 * Binds the submit-button layout. bind looks up a FrameLayout container and then a
 * QuestionSubmitButton under the given root, and the private constructor stores each under two
 * names. Callers inflate the layout themselves and hand its root to bind. A missing view, or a
 * root that is not a ConstraintLayout, ends in an exception instead of a binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;
import com.ixnolor.android.core.application.ui.questions.QuestionSubmitButton;

/** Hand-written ViewBinding for layout/expandable_text, the shape the ViewBinding plugin generates. */
public final class FragmentQuestionSubmitButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final QuestionSubmitButton submitButton;

  /** The same view as {@link #buttonContainer}, under the name other callers use. */
  @NonNull
  public final FrameLayout layoutSubmit;

  /** The same view as {@link #submitButton}, under the name other callers use. */
  @NonNull
  public final QuestionSubmitButton buttonSubmit;

  private FragmentQuestionSubmitButtonBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout buttonContainer, @NonNull QuestionSubmitButton submitButton) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.submitButton = submitButton;
    // The alias fields copy the same references, so layoutSubmit is buttonContainer and
    // buttonSubmit is submitButton.
    this.layoutSubmit = buttonContainer;
    this.buttonSubmit = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionSubmitButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order and id is overwritten before each one. If both views are
      // missing, the exception names layoutSubmit, because the first break leaves id at that
      // value.
      id = R.id.layoutSubmit;
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) break missingId;
      id = R.id.buttonSubmit;
      QuestionSubmitButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) break missingId;
      return new FragmentQuestionSubmitButtonBinding((ConstraintLayout) rootView, buttonContainer, submitButton);
    }
    // getResourceName turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
