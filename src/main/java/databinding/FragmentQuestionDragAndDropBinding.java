/*
 * Binds the drag-and-drop question layout. It finds the question text, an ExpandableHtmlView and
 * the submit button under the root, in that order, and fails with a NullPointerException that
 * names the first absent ID. The one ExpandableHtmlView found is stored in two fields, htmlView
 * and webView, so code may use either name for the same object.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.R;
import com.ixnolor.android.core.application.ui.questions.ExpandableHtmlView;
import com.ixnolor.android.core.application.ui.questions.QuestionSubmitButton;

/**
 * Hand-written ViewBinding for layout/fragment_question_drag_and_drop, the shape the ViewBinding
 * plugin generates. The pairing page's callers name its web page both htmlView and webView.
 */
public final class FragmentQuestionDragAndDropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final ExpandableHtmlView htmlView;

  /**
   * Never looked up on its own: the constructor fills it with the same instance as htmlView, so
   * calls through either field act on one view.
   */
  @NonNull
  public final ExpandableHtmlView webView;

  @NonNull
  public final QuestionSubmitButton submitButton;

  public FragmentQuestionDragAndDropBinding(@NonNull LinearLayout rootView, @NonNull TextView questionText, @NonNull ExpandableHtmlView htmlView, @NonNull QuestionSubmitButton submitButton) {
    this.rootView = rootView;
    this.questionText = questionText;
    this.htmlView = htmlView;
    this.webView = htmlView;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionDragAndDropBinding bind(@NonNull View rootView) {
    // Each lookup first sets id, so the code after the labelled block reports the exact missing
    // view. A root that is not a LinearLayout fails instead at the cast, with a
    // ClassCastException.
    int id;
    missingId: {
      id = R.id.questionText;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) break missingId;
      id = R.id.htmlView;
      ExpandableHtmlView htmlView = ViewBindings.findChildViewById(rootView, id);
      if (htmlView == null) break missingId;
      id = R.id.submitButton;
      QuestionSubmitButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) break missingId;
      return new FragmentQuestionDragAndDropBinding((LinearLayout) rootView, questionText, htmlView, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
