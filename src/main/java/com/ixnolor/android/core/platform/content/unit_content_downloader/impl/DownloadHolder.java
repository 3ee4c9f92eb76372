/*
 * Holds a single ActiveDownload, which callers read through the final download field.
 */
package com.ixnolor.android.core.platform.content.unit_content_downloader.impl;

import app.data.realm.RealmUnitDownload;

public final class DownloadHolder {
    public final ActiveDownload download;

    public DownloadHolder(RealmUnitDownload realmUnitDownload, ActiveDownload activeDownload) {
        this.download = activeDownload;
    }
}
