/*
 * Binds a question layout whose only required view is a submit button named btnSend under a
 * ConstraintLayout root. inflate creates the view tree and hands it to bind. bind looks the button
 * up among the root's descendants and throws a NullPointerException with its resource name when it
 * is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.R;
import com.ixnolor.android.core.application.ui.questions.QuestionSubmitButton;

/** Hand-written ViewBinding for layout/fragment_question_unsupported, the shape the ViewBinding plugin generates. */
public final class FragmentQuestionUnsupportedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QuestionSubmitButton btnSend;

  public FragmentQuestionUnsupportedBinding(@NonNull ConstraintLayout rootView, @NonNull QuestionSubmitButton btnSend) {
    this.rootView = rootView;
    this.btnSend = btnSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionUnsupportedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionUnsupportedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_question_unsupported, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionUnsupportedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches below the root, not the root itself, so the button cannot be
      // the layout's root element.
      id = R.id.btnSend;
      QuestionSubmitButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) break missingId;
      return new FragmentQuestionUnsupportedBinding((ConstraintLayout) rootView, btnSend);
    }
    // getResourceName turns the numeric ID into its full resource name (package, type and entry)
    // for the message. An ID with no resource would throw Resources.NotFoundException here
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
