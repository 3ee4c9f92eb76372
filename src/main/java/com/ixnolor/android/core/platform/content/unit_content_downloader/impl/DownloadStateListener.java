/*
 * Subscribe callback that hands its Rx emitter to the downloader so the downloader can push events
 * later, with classId choosing which field receives it.
 */
package com.ixnolor.android.core.platform.content.unit_content_downloader.impl;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;



public final class DownloadStateListener implements ObservableOnSubscribe {

    // Selects which downloader field this instance assigns
    public final int classId;
    public final UnitContentDownloader downloader;

    public DownloadStateListener(UnitContentDownloader unitContentDownloader, int i) {
        this.classId = i;
        this.downloader = unitContentDownloader;
    }

    @Override
    public final void subscribe(ObservableEmitter dispatcher) {
        switch (this.classId) {
            case 0:
                {
                    UnitContentDownloader downloader = this.downloader;
                    downloader.downloadsSubject = dispatcher;
                    // Runs after downloadsSubject is assigned, so anything it emits through that
                    // field can reach the emitter just stored.
                    downloader.notifyDownloads();
                    return;
                }
            default:
                // Any classId other than 0, not only 1, lands here and replaces the previous
                // pendingDownload emitter.
                this.downloader.pendingDownload = dispatcher;
                return;
        }
    }
}
