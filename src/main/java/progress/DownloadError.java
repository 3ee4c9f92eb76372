package progress;

/** Why a unit download failed before or after its file download. */
public enum DownloadError {
    MISSING_UNIT(true),
    UNSUPPORTED_UNIT(false),
    METADATA_UNAVAILABLE(true),
    URL_UNAVAILABLE(true),
    POST_PROCESSING_FAILED(true);

    public final boolean recoverable;

    DownloadError(boolean recoverable) {
        this.recoverable = recoverable;
    }
}
