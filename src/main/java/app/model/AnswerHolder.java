/*
 * Read-only access to an answer: its chosen option, its text and its boxed id.
 */
package app.model;

public interface AnswerHolder {
    AnswerOption getAnswer();

    String getAnswerText();

    Long getAnswerId();
}
