/*
 * Binds the submit area of a question screen: a ConstraintLayout root holding a FrameLayout host
 * and a QuestionSubmitButton. Only bind exists and the constructor is private, so a binding can
 * only come from a view tree the caller has already inflated.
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

/** Hand-written ViewBinding for layout/fragment_question_fill_the_gaps, the shape the ViewBinding plugin generates. */
public final class SubmitButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout host;

  @NonNull
  public final QuestionSubmitButton submitButton;

  private SubmitButtonBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout host, @NonNull QuestionSubmitButton submitButton) {
    this.rootView = rootView;
    this.host = host;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubmitButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The host (layoutSubmit) is looked up before the button (buttonSubmit), so if both are
      // missing the exception names layoutSubmit.
      id = R.id.layoutSubmit;
      FrameLayout host = ViewBindings.findChildViewById(rootView, id);
      if (host == null) break missingId;
      id = R.id.buttonSubmit;
      QuestionSubmitButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) break missingId;
      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new SubmitButtonBinding((ConstraintLayout) rootView, host, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
