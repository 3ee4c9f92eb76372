package com.ixnolor.android.core.platform.content.unit_content_downloader.impl;

import app.callback.TaggedCallback;
import app.core.FileUtil;
import app.network.NetworkErrorMapper;
import com.ixnolor.android.core.platform.content.unit_content_downloader.FileDownloader$Status;
import failures.CancelledError;
import failures.FileDownloaderError;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.subjects.PublishSubject;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicBoolean;
import logging.AppLogger;
import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;
import schedulers.AppSchedulers;
import schedulers.SchedulerProvider;

/**
 * Downloads one file over HTTP (TaggedCallback 28 makes the request), resuming a partial file with
 * a Range request. events carries the percent done, then completes or fails.
 */
public final class HttpFileDownloader {
    public final String url;
    /** The file's path relative to the app's files directory. */
    public final String fileName;
    public final FileUtil fileStore;
    /** Holds the app's HTTP client. */
    public final NetworkErrorMapper clientHolder;
    public final AppLogger logger;
    public final SchedulerProvider schedulers;
    public final AtomicBoolean cancelled = new AtomicBoolean();
    public final PublishSubject events = PublishSubject.create();
    public FileDownloader$Status status = FileDownloader$Status.NOT_STARTED;
    public boolean completed;
    public FileOutputStream output;
    public Call call;

    public HttpFileDownloader(String url, String fileName, FileUtil fileStore, NetworkErrorMapper clientHolder, AppLogger logger, SchedulerProvider schedulers) {
        this.url = url;
        this.fileName = fileName;
        this.fileStore = fileStore;
        this.clientHolder = clientHolder;
        this.logger = logger;
        this.schedulers = schedulers;
    }

    /** Runs the download on the io scheduler; its progress and end go to events. */
    public final void start() {
        Observable.create(new TaggedCallback(28, this)).subscribeOn(((AppSchedulers) schedulers).io()).subscribe(events);
    }

    public final void cancel() {
        cancelled.set(true);
        Call current = this.call;
        if (current != null) {
            current.cancel();
        }
    }

    public final void fail(ObservableEmitter emitter, FileDownloaderError error) {
        this.status = FileDownloader$Status.FAILED;
        closeOutput();
        emitter.tryOnError(error);
    }

    /**
     * Writes the body after the offset bytes already in the file, publishing each new percent. A
     * server that ignores the Range request sends the whole file, which then replaces the part.
     */
    public final void writeResponse(Response response, long offset, ObservableEmitter emitter) throws Throwable {
        ResponseBody body = response.body();
        if (offset > 0 && response.code() != 206) {
            closeOutput();
            File file = fileStore.getFile(fileName);
            this.output = new FileOutputStream(file, false);
            offset = 0;
        }
        long length = body != null ? body.contentLength() : -1;
        long total = length >= 0 ? offset + length : -1;
        long written = offset;
        int percent = -1;
        byte[] buffer = new byte[8192];
        try (InputStream input = body != null ? body.byteStream() : InputStream.nullInputStream()) {
            int count;
            while ((count = input.read(buffer)) != -1) {
                if (cancelled.get()) {
                    throw CancelledError.INSTANCE;
                }
                output.write(buffer, 0, count);
                written += count;
                int now = total > 0 ? (int) (written * 100 / total) : 0;
                if (now != percent) {
                    percent = now;
                    emitter.onNext(now);
                }
            }
        } catch (IOException e) {
            if (cancelled.get()) {
                throw CancelledError.INSTANCE;
            }
            throw e;
        } finally {
            closeOutput();
        }
        this.status = FileDownloader$Status.FINISHED;
        this.completed = true;
        emitter.onNext(100);
        emitter.onComplete();
    }

    private void closeOutput() {
        FileOutputStream stream = this.output;
        this.output = null;
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {
                // the file keeps what was written
            }
        }
    }
}
