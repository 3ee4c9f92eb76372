package app.support;

/** A unit page's content is under way. */
public final class DownloadProgress extends DownloadRequest {
}
