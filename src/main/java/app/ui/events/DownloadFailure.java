package app.ui.events;

/**
 * Download failure carrying its error. A null error is rejected at construction, so hashCode can
 * call it directly.
 */
public final class DownloadFailure extends app.util.AppUtils {

    public final app.util.common.IgnoreListChecker downloadError;

    public DownloadFailure(app.util.common.IgnoreListChecker downloadError) {
        yf.k_2.e(downloadError, "downloadError");
        this.downloadError = downloadError;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadFailure)) {
            return false;
        }
        DownloadFailure other = (DownloadFailure) obj;
        // Equality depends on the error alone.
        if (!yf.k_2.a(this.downloadError, other.downloadError)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.downloadError.hashCode();
    }

    public final String toString() {
        return "Download(downloadError=" + this.downloadError + ")";
    }
}
