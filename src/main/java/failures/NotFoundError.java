package failures;

/** The server has no file at the URL (HTTP 404). */
public final class NotFoundError extends FileDownloaderError {
    public static final NotFoundError INSTANCE = new NotFoundError();

    private NotFoundError() {
        super("File not found", null);
    }

    @Override
    public boolean isRecoverable() {
        return false;
    }
}
