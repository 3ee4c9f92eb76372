package failures;

/** Why a file download failed; recoverable failures are tried again later. */
public abstract class FileDownloaderError extends Throwable {
    public FileDownloaderError(String message, Throwable cause) {
        super(message, cause);
    }

    public boolean isRecoverable() {
        return true;
    }
}
