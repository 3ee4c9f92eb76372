package com.ixnolor.android.core.platform.content.unit_content_downloader.impl;

import app.core.FileUtil;
import app.network.NetworkErrorMapper;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import java.io.File;
import logging.AppLogger;
import schedulers.SchedulerProvider;

/**
 * Downloads a unit's content file into its folder (TaggedCallback, any kind but 27 and 28, runs
 * it): the file's local path is published, then the download completes. The counters count the
 * files queued and done.
 */
public final class HtmlUnitDownloader {
    public final ActiveDownload owner;
    /** The content's URL. */
    public final String url;
    /** The file's path relative to the app's files directory. */
    public final String fileName;
    public final FileUtil fileUtils;
    public final SchedulerProvider schedulers;
    public final AppLogger logger;
    /** Told each percent of the file download. */
    public final Consumer progressConsumer;
    /** The file's absolute path on the phone. */
    public String localPath;
    public String filePath;
    public boolean needsDownload = true;
    public volatile boolean cancelled;
    public boolean completed;
    public int completedFiles;
    public int queuedFiles;
    public HttpFileDownloader fileDownloader;

    public HtmlUnitDownloader(ActiveDownload owner, String url, String fileName, Consumer progressConsumer) {
        this.owner = owner;
        this.url = url;
        this.fileName = fileName;
        this.fileUtils = owner.fileUtils;
        this.schedulers = owner.scheduler;
        this.logger = owner.logger;
        this.progressConsumer = progressConsumer;
        File file = fileUtils.resolveFile(fileName);
        this.localPath = file != null ? file.getAbsolutePath() : null;
        this.filePath = localPath;
    }

    public final String getFileName() {
        return fileName;
    }

    /**
     * A downloader for the URL, or null when the file is already on the phone from an earlier
     * download of this unit and overwrite is false.
     */
    public final HttpFileDownloader createDownloader(String url, boolean overwrite) {
        File file = fileUtils.resolveFile(fileName);
        if (!overwrite && owner.contentOnPhone && !owner.refreshing && file != null && file.exists()) {
            return null;
        }
        fileUtils.createParentDirectories(fileName);
        // The app's HTTP client lives in the app container (AppDependencies), not the startup one.
        NetworkErrorMapper clients = (NetworkErrorMapper) app.di.AppDependencies.koinInstance.getKoin().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(NetworkErrorMapper.class), null, null);
        HttpFileDownloader downloader = new HttpFileDownloader(url, fileName, fileUtils, clients, logger, schedulers);
        downloader.events.subscribe(progressConsumer, Functions.emptyConsumer());
        this.fileDownloader = downloader;
        this.queuedFiles++;
        return downloader;
    }

    /** Publishes where the content is: its local path, or the URL when nothing was downloaded. */
    public final void publishProgress(ObservableEmitter emitter, String path, boolean remote) {
        if (path != null && !emitter.isDisposed()) {
            emitter.onNext(path);
        }
    }

    public final void notifyResult(ObservableEmitter emitter, String path, boolean remote) {
        publishProgress(emitter, path, remote);
    }

    public final void complete(ObservableEmitter emitter, String path) {
        this.completed = true;
        this.completedFiles++;
        emitter.onComplete();
    }

    public final void notifyFile(ObservableEmitter emitter, String path) {
        complete(emitter, path);
    }

    public final void fail(ObservableEmitter emitter, Throwable error) {
        emitter.tryOnError(error);
    }

    public final void onError(ObservableEmitter emitter, Throwable error) {
        fail(emitter, error);
    }

    /** Starts the file download again (the content downloader's retry). */
    public final void startDownload(ObservableEmitter emitter) {
        HttpFileDownloader downloader = createDownloader(url, true);
        if (downloader != null) {
            downloader.events.subscribe(Functions.emptyConsumer(), error -> onError(emitter, (Throwable) error), () -> {
                notifyResult(emitter, localPath, false);
                notifyFile(emitter, localPath);
            });
            downloader.start();
        }
    }

    public final void cancel() {
        this.cancelled = true;
        HttpFileDownloader downloader = this.fileDownloader;
        if (downloader != null) {
            downloader.cancel();
        }
    }
}
