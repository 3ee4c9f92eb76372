package errors;

/**
 * A failure handed to a callback as its result.
 */
public final class ThrowableWrapper {
    public final Throwable error;

    public ThrowableWrapper(Throwable error) {
        this.error = error;
    }
}
