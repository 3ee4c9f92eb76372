package app.feedback;

/**
 * The answers were taken.
 */
public final class SuccessResult extends SubmitResult {
}
