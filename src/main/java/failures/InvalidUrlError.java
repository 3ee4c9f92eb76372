/*
 * One shared instance with no cause stands for every file URL that can't be parsed.
 */
package failures;

/** The file's URL can't be parsed. */
public final class InvalidUrlError extends FileDownloaderError {
    public static final InvalidUrlError INSTANCE = new InvalidUrlError();

    private InvalidUrlError() {
        super("Invalid file URL", null);
    }

    /**
     * Trying the same URL again cannot succeed, so it is not tried again.
     */
    @Override
    public boolean isRecoverable() {
        return false;
    }
}
