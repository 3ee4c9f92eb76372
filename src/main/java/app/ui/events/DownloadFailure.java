/*
 * Wraps the throwable of a failed download as one of the app.util.AppUtils values that
 * UnitContainerState keeps as its phase. Equality, hash and text all come from the wrapped
 * throwable, so two failures are equal exactly when their throwables are equal.
 */
package app.ui.events;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadFailure extends app.util.AppUtils {

    public final Throwable downloadError;

    public DownloadFailure(Throwable downloadError) {
        // Rejecting null here lets hashCode and toString use the field without null checks.
        Intrinsics.checkNotNullParameter(downloadError, "downloadError");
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
        if (!Intrinsics.areEqual(this.downloadError, other.downloadError)) {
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
