package webview;

/** A unit update that failed before the server answered. */
public final class UnitUpdateFailure extends UnitUpdateResult {
    public final Throwable error;

    public UnitUpdateFailure(Throwable error) {
        super(null);
        this.error = error;
    }
}
