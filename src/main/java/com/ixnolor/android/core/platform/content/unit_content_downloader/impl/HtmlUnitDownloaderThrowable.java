/*
 * Wraps a downloader error value in a Throwable so it can be passed through error channels.
 * Equality and hash code come from that value alone, so two instances holding the same error are
 * equal whatever their stack traces.
 */
package com.ixnolor.android.core.platform.content.unit_content_downloader.impl;

public final class HtmlUnitDownloaderThrowable extends Throwable {

    public final HtmlUnitDownloader$HtmlUnitDownloaderError error;

    public HtmlUnitDownloaderThrowable(HtmlUnitDownloader$HtmlUnitDownloaderError error) {
        super();
        this.error = error;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HtmlUnitDownloaderThrowable)) {
            return false;
        }
        HtmlUnitDownloaderThrowable other = (HtmlUnitDownloaderThrowable) o;
        // The error values are compared by identity, not with equals.
        return this.error == other.error;
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException when the instance was built with a null error.
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "HtmlUnitDownloaderThrowable(error=" + this.error + ")";
    }
}
