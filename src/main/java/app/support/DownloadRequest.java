package app.support;

/**
 * How far a unit page's content has come (CallbackDispatcher kinds 10, 12, 21 and 22): started
 * (DownloadStarted), under way (DownloadProgress) or finished (DownloadFinished).
 */
public abstract class DownloadRequest {
}
