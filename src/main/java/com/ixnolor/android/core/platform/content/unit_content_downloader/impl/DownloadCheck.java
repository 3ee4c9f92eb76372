package com.ixnolor.android.core.platform.content.unit_content_downloader.impl;

import com.ixnolor.android.core.domain.entities.app.DownloadProgress;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.functions.Consumer;
import progress.DownloadError;
import progress.DownloadFailure;

/**
 * A unit download's step failed: kind 0 loading the unit's metadata, 1 finding its URL. The
 * download ends with a recoverable error, to be tried again.
 */
public final class DownloadCheck implements Consumer {
    public final ActiveDownload download;
    public final ObservableEmitter emitter;
    public final int kind;

    public DownloadCheck(ActiveDownload download, ObservableEmitter emitter, int kind) {
        this.download = download;
        this.emitter = emitter;
        this.kind = kind;
    }

    @Override
    public void accept(Object error) {
        DownloadError reason = kind == 0 ? DownloadError.METADATA_UNAVAILABLE : DownloadError.URL_UNAVAILABLE;
        download.progress.setPhase(DownloadProgress.Phase.ERROR_RECOVERABLE);
        download.fail(emitter, new DownloadFailure(reason, (Throwable) error));
    }
}
