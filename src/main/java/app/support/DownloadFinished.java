package app.support;

/** A unit page's content has all come. */
public final class DownloadFinished extends DownloadRequest {
    public static final DownloadFinished INSTANCE = new DownloadFinished();

    private DownloadFinished() {
    }
}
