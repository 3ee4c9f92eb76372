package validation;

/** No API error to tell: the domain check passed, or failed on the way. */
public final class ValidationErrors {
    public static final ValidationErrors INSTANCE = new ValidationErrors();

    private ValidationErrors() {
    }
}
