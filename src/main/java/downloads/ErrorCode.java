package downloads;

/** Why the downloader refused a request. */
public enum ErrorCode {
    GENERAL,
    ALREADY_DOWNLOADING
}
