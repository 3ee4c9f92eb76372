package app.feedback;

/**
 * The outcome of sending a test's answers.
 */
public abstract class SubmitResult {
}
