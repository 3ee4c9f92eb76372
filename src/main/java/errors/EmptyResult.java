package errors;

/** A report with nothing to show (no question kept); its screen closes on it. */
public final class EmptyResult extends RuntimeException {
    public static final EmptyResult INSTANCE = new EmptyResult();

    private EmptyResult() {
        super("Nothing to show");
    }
}
