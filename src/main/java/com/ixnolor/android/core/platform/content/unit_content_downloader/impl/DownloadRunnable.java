/*
 * Runs one of two jobs for an HtmlUnitDownloader, chosen by the type given at construction. Type 0
 * resolves the downloader's file name to an absolute path, stores it on the downloader and reports
 * it to the emitter. Unless the downloader is then marked completed, it also reports the file. Any
 * other type passes the emitter to startDownload.
 */
package com.ixnolor.android.core.platform.content.unit_content_downloader.impl;


import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.Objects;

public final class DownloadRunnable implements Runnable {

    public final HtmlUnitDownloader downloader;
    public final ObservableEmitter task;
    public final int type;

    public DownloadRunnable(HtmlUnitDownloader downloader, ObservableEmitter task, int type) {
        this.type = type;
        this.downloader = downloader;
        this.task = task;
    }

    @Override
    public final void run() {
        int i = this.type;
        ObservableEmitter emitter = this.task;
        HtmlUnitDownloader htmlDownloader = this.downloader;
        switch (i) {
            case 0:
                String file = htmlDownloader.getFileName();
                String path;
                try {
                    File file2 = htmlDownloader.fileUtils.resolveFile(file);
                    path = file2 != null ? file2.getAbsolutePath() : null;
                    // A null file or path throws here, so it goes to onError like any resolve
                    // failure, and nothing is stored or reported.
                    Objects.requireNonNull(path);
                    htmlDownloader.filePath = path;
                } catch (Throwable e) {
                    htmlDownloader.onError(emitter, e);
                    return;
                }
                htmlDownloader.notifyResult(emitter, path, false);
                // completed is read only after notifyResult has run, so the downloader's state at
                // that point decides whether notifyFile is called.
                if (!htmlDownloader.completed) {
                    String filePath = htmlDownloader.filePath;
                    htmlDownloader.notifyFile(emitter, filePath);
                }
                return;
            default:
                htmlDownloader.startDownload(emitter);
                return;
        }
    }
}
