package com.ixnolor.android.core.platform.content.unit_content_downloader.impl;

/** Why a unit's content download ended before its file was in place. */
public enum HtmlUnitDownloader$HtmlUnitDownloaderError {
    DOWNLOAD_CANCELLED,
    FILE_UNAVAILABLE;

    public final HtmlUnitDownloaderThrowable getThrowable() {
        return new HtmlUnitDownloaderThrowable(this);
    }
}
