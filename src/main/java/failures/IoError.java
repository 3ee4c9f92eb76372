package failures;

/** Reading the response or writing the file failed. */
public final class IoError extends FileDownloaderError {
    public IoError(Throwable cause) {
        super("I/O error: " + cause, cause);
    }
}
