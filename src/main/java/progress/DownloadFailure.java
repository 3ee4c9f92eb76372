package progress;

/** A unit download's failure, with its reason. */
public final class DownloadFailure extends Throwable {
    public final DownloadError error;

    public DownloadFailure(DownloadError error) {
        this(error, null);
    }

    public DownloadFailure(DownloadError error, Throwable cause) {
        super(error.name(), cause);
        this.error = error;
    }
}
