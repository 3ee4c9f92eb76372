/*
 * One shared instance marks a cancelled download, and it keeps the base class's recoverable
 * answer.
 */
package failures;

/** The download was cancelled. */
public final class CancelledError extends FileDownloaderError {
    public static final CancelledError INSTANCE = new CancelledError();

    private CancelledError() {
        super("The download was cancelled", null);
    }
}
