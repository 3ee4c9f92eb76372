/*
 * Binds the question-with-choices layout: bind looks up the question text, the radio group of
 * choices and the submit button under a given root and wraps them with that root, which must be a
 * LinearLayout. The lookups run in a fixed order. The first view not found ends the search with a
 * NullPointerException that names its resource.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.R;
import com.ixnolor.android.core.application.ui.questions.QuestionSubmitButton;

/** Hand-written ViewBinding for layout/fragment_question_choices, the shape the ViewBinding plugin generates. */
public final class FragmentQuestionChoicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final RadioGroup choices;

  @NonNull
  public final QuestionSubmitButton submitButton;

  /**
   * Takes views that are already found and checks nothing itself, so a caller other than bind must
   * pass views from one tree.
   */
  public FragmentQuestionChoicesBinding(@NonNull LinearLayout rootView, @NonNull TextView questionText, @NonNull RadioGroup choices, @NonNull QuestionSubmitButton submitButton) {
    this.rootView = rootView;
    this.questionText = questionText;
    this.choices = choices;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionChoicesBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break out of the labelled block, it still
    // holds the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.questionText;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) break missingId;
      id = R.id.choices;
      RadioGroup choices = ViewBindings.findChildViewById(rootView, id);
      if (choices == null) break missingId;
      id = R.id.submitButton;
      QuestionSubmitButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) break missingId;
      // The cast needs the root to be a LinearLayout; another root type fails here with a
      // ClassCastException, not the missing-view error.
      return new FragmentQuestionChoicesBinding((LinearLayout) rootView, questionText, choices, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
