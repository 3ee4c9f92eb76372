package errors;

/** A report's results could not be made; its screen closes on it. */
public final class ResultsError extends RuntimeException {
    public ResultsError(String message) {
        super(message);
    }
}
