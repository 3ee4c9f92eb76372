package com.ixnolor.android.core.platform.content.unit_content_downloader;

/** Where a file download stands. */
public enum FileDownloader$Status {
    NOT_STARTED,
    STARTED,
    RESUMED,
    FINISHED,
    FAILED
}
