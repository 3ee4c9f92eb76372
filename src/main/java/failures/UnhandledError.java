package failures;

/** Any other failure, e.g. a server error. */
public final class UnhandledError extends FileDownloaderError {
    public UnhandledError(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
