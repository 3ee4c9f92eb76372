package app.unit.viewmodel;

/**
 * Why the test is being completed; it decides whether unanswered questions are checked first.
 */
public abstract class SubmitContext {
}
