package downloads;

/** The downloader refused a request (see ErrorCode). */
public final class DownloadException extends Exception {
    public final ErrorCode code;

    public DownloadException(ErrorCode code) {
        super(code.name());
        this.code = code;
    }
}
