/*
 * Implemented by views that expose a question's current answer state and its submit button.
 */
package question;

import com.ixnolor.android.core.application.ui.questions.QuestionSubmitButton;

import app.question.QuestionState;

public interface QuestionSubmitContainer {
    QuestionState getAnswers();

    QuestionSubmitButton getSubmitButton();
}
