package com.ixnolor.android.core.platform.content.unit_content_downloader.impl;

import app.data.realm.RealmUnitDownload;

/** A unit's download finished: its record and the download. */
public final class DownloadCompleted {
    public final RealmUnitDownload unit;
    public final ActiveDownload download;

    public DownloadCompleted(RealmUnitDownload unit, ActiveDownload download) {
        this.unit = unit;
        this.download = download;
    }
}
