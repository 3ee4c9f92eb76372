package app.question;

import question.QuestionSubmitContainer;

/**
 * A question page of a test: its answers and its submit button.
 */
public interface QuestionPage extends QuestionSubmitContainer {
}
