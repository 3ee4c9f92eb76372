package app.support;

/** A unit page's content has started to come. */
public final class DownloadStarted extends DownloadRequest {
    public static final DownloadStarted INSTANCE = new DownloadStarted();

    private DownloadStarted() {
    }
}
