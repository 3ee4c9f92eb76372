/*
 * Boolean callback for the test screen, where the action code picks the handler. Code 0 shows the
 * bottom toolbar for false and hides it for true. Any other code reacts to an answer check: true
 * calls onCorrectAnswer, and false shows the question's wrong-answer text and marks the submit
 * button as wrong.
 */
package app.unit.viewmodel;

import android.view.View;

import app.model.QuestionDetails;
import app.question.QuestionPage;

import com.ixnolor.android.core.application.ui.questions.QuestionSubmitButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class TestCallback implements Function1 {
    public final int action;
    public final TestFragment fragment;

    public TestCallback(TestFragment testFragment, int action) {
        this.action = action;
        fragment = testFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        TestFragment testFragment = this.fragment;
        int action = this.action;
        // Unboxing makes a null or non-Boolean argument throw, so callers must pass a Boolean.
        boolean booleanValue = (Boolean) obj;
        switch (action) {
            case 0:
                {
                    View toolbarBottom = testFragment.getBinding().toolbarBottom;
                    toolbarBottom.setVisibility(!booleanValue ? View.VISIBLE : View.GONE);
                    return unit;
                }
            default:
                {
                    // false means the submitted answer was wrong
                    if (!booleanValue) {
                        QuestionDetails question = testFragment.getCurrentQuestion();
                        String feedback;
                        if (question != null) {
                            feedback = question.getWrongAnswerFeedback();
                        } else {
                            feedback = null;
                        }
                        // Null, empty and whitespace-only texts such as "  " show nothing, but the
                        // button below still changes.
                        if (feedback != null && !StringsKt.isBlank(feedback)) {
                            testFragment.showFeedbackText(feedback, null);
                        }
                        QuestionPage page = testFragment.getCurrentQuestionPage();
                        // With no current page the button keeps its state, although the feedback
                        // above may already have been shown.
                        if (page != null) {
                            page.getSubmitButton().setState(QuestionSubmitButton.ButtonState.WRONG_ANSWER);
                        }
                    } else {
                        testFragment.onCorrectAnswer();
                    }
                    return unit;
                }
        }
    }
}
