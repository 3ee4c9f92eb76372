package ilt.unit;

/** A page of session cards that failed to load, with its error. */
public final class PageFailure extends PageResult {
    public final Throwable error;

    public PageFailure(Throwable error) {
        this.error = error;
    }
}
