package com.ixnolor.android.core.platform.content.unit_content_downloader.impl;

import app.callback.TaggedCallback;
import app.core.CacheReader;
import app.core.FileUtil;
import app.core.ZipExtractor;
import app.crypto.CryptoHelper;
import app.data.realm.RealmUnitDownload;
import app.download.DownloadStatus;
import app.downloads.DownloadRequest;
import app.instabug.InstabugTaskHandler;
import app.messages.DomainSettings;
import app.model.ContentBlock;
import app.model.UnitContents;
import app.model.UnitEntity;
import app.quiz.QuizRepository;
import app.sync.UnitUrlApi;
import app.sync.tasks.LocalCourseRepository;
import app.unit.UnitTypes;
import app.worker.MultiPurposeTask;
import cache.CacheStore;
import com.ixnolor.android.core.domain.entities.app.DownloadProgress;
import com.ixnolor.android.core.domain.entities.unit.UnitDownloadStatusEnum;
import config.AppConfig;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.observables.ConnectableObservable;
import java.io.File;
import java.util.Locale;
import kotlin.collections.CollectionsKt;
import logging.AppLogger;
import progress.DownloadError;
import progress.DownloadFailure;
import schedulers.SchedulerProvider;

/**
 * One unit's download. Its pipeline (TaggedCallback 27: prepare and load the unit's metadata;
 * ActionDispatcher 11: decide on the URL; config.LoggerConfig 26: the URL found) publishes the
 * download's status and completes once the unit's content is in unitPath
 * (&lt;localServerPath&gt;/&lt;courseId&gt;/&lt;unitId&gt;), a SCORM package unpacked there.
 */
public final class ActiveDownload {
    public final RealmUnitDownload record;
    public final String unitPath;
    public final AppLogger logger;
    public final AppConfig config;
    public final FileUtil fileUtils;
    public final ZipExtractor zipExtractor;
    public final CacheReader cacheReader;
    public final DomainSettings domainSettings;
    public final SchedulerProvider scheduler;
    public final LocalCourseRepository repository;
    public final QuizRepository loader;
    public final DownloadQueue queue;
    public final CryptoHelper crypto;
    public final CacheStore store;

    public final Integer unitId;
    public final Integer courseId;
    /** The course and unit whose metadata is loaded first. */
    public final Integer startPosition;
    public final Integer endPosition;
    public final int priority;

    public UnitEntity unit;
    public DownloadProgress progress = new DownloadProgress();
    public final DownloadProgress tracker = progress;
    public final DownloadProgress state = progress;
    public DownloadStatus downloadStatus;

    public boolean metadataOnly;
    public boolean refreshing;
    public boolean pinned;
    public boolean connected;
    public boolean done;
    public boolean keepFileName;
    private volatile boolean running = true;

    /** Whether the content's URL was determined, when, and the request for it. */
    public boolean urlDetermined;
    public Long urlDeterminedAt;
    public DownloadRequest urlRequest;
    /** Whether the content is already on the phone. */
    public boolean contentOnPhone;
    public final Object urlResolver;

    /** The downloaded file's name in unitPath. */
    public String fileName;
    public HtmlUnitDownloader contentDownloader;
    public final ConnectableObservable pipeline;

    public ActiveDownload(RealmUnitDownload record, String unitPath, AppLogger logger, AppConfig config, FileUtil fileUtils, ZipExtractor zipExtractor, CacheReader cacheReader, DomainSettings domainSettings, SchedulerProvider schedulers, LocalCourseRepository repository, QuizRepository quizRepository, DownloadQueue queue, CryptoHelper crypto, CacheStore store) {
        this.record = record;
        this.unitPath = unitPath;
        this.logger = logger;
        this.config = config;
        this.fileUtils = fileUtils;
        this.zipExtractor = zipExtractor;
        this.cacheReader = cacheReader;
        this.domainSettings = domainSettings;
        this.scheduler = schedulers;
        this.repository = repository;
        this.loader = quizRepository;
        this.queue = queue;
        this.crypto = crypto;
        this.store = store;
        this.unitId = record.getUnitId();
        this.courseId = record.getGroupId();
        this.startPosition = courseId;
        this.endPosition = unitId;
        this.priority = record.getPriority();
        this.urlDetermined = record.getHasDeterminedUrl();
        this.urlDeterminedAt = record.getUrlDeterminedTimeStamp();
        this.contentOnPhone = record.getContentAlreadyDownloaded();
        this.fileName = record.getFileId();
        String url = record.getUrl2();
        this.urlRequest = url != null ? new DownloadRequest(url, null) : null;
        this.urlResolver = new UnitUrlApi();
        this.pipeline = Observable.create(new TaggedCallback(27, this)).publish();
    }

    /** Reads the unit from the store, as it is before its metadata is loaded again. */
    public final void prepare() {
        this.unit = (UnitEntity) CollectionsKt.firstOrNull(repository.loadList(unitId));
        this.refreshing = refreshing || record.getStatus() == UnitDownloadStatusEnum.completed_but_refreshing;
    }

    /** Sends the current phase and percent to the pipeline's subscribers. */
    public final void publishProgress(ObservableEmitter emitter) {
        this.downloadStatus = new DownloadStatus(progress.phase, progress.current);
        if (!emitter.isDisposed()) {
            emitter.onNext(downloadStatus);
        }
    }

    public final void notifyStep(ObservableEmitter emitter) {
        publishProgress(emitter);
    }

    public final void publish(ObservableEmitter emitter) {
        publishProgress(emitter);
    }

    /** Ends the pipeline with the error; the phase was set by the step that failed. */
    public final void fail(ObservableEmitter emitter, Throwable error) {
        DownloadProgress.Phase phase = progress.phase;
        if (phase != DownloadProgress.Phase.ERROR_RECOVERABLE && phase != DownloadProgress.Phase.ERROR_UNRECOVERABLE && phase != DownloadProgress.Phase.STOPPED) {
            progress.setPhase(isRecoverable(error) ? DownloadProgress.Phase.ERROR_RECOVERABLE : DownloadProgress.Phase.ERROR_UNRECOVERABLE);
        }
        this.done = true;
        publishProgress(emitter);
        emitter.tryOnError(error);
    }

    /** Ends the pipeline: the content (or, in metadata-only mode, the metadata) is on the phone. */
    public final void complete(ObservableEmitter emitter) {
        if (progress.phase != DownloadProgress.Phase.COMPLETED_METADATA_ONLY) {
            progress.setPhase(DownloadProgress.Phase.COMPLETED);
        }
        this.done = true;
        publishProgress(emitter);
        emitter.onComplete();
    }

    /**
     * Downloads the unit's content from its own source. A unit without downloadable content, or any
     * unit in metadata-only mode, is complete with its metadata.
     */
    public final void downloadFromSource(ObservableEmitter emitter) {
        UnitEntity current = this.unit;
        String source = contentSource(current);
        boolean downloadable = current != null && UnitTypes.isDownloadable(current) && source != null && isWebUrl(source);
        if (!downloadable || (metadataOnly && !pinned)) {
            progress.setPhase(downloadable ? DownloadProgress.Phase.COMPLETED_METADATA_ONLY : DownloadProgress.Phase.COMPLETED);
            complete(emitter);
            return;
        }
        downloadFile(this, emitter, source.trim());
    }

    /**
     * Downloads the file at url into unitPath (resuming a partial file) and unpacks a SCORM package
     * there, then completes.
     */
    public static void downloadFile(ActiveDownload download, ObservableEmitter emitter, String url) {
        if (download.urlRequest == null || !url.equals(download.urlRequest.url)) {
            download.urlRequest = new DownloadRequest(url, null);
        }
        if (!download.keepFileName || download.fileName == null) {
            download.fileName = fileNameOf(url);
        }
        download.progress.setPhase(DownloadProgress.Phase.DOWNLOADING);
        download.publishProgress(emitter);
        HtmlUnitDownloader html = new HtmlUnitDownloader(download, url, download.unitPath + "/" + download.fileName, new InstabugTaskHandler(emitter, 12, download));
        download.contentDownloader = html;
        Observable.create(new TaggedCallback(29, html)).subscribe(
                path -> { },
                error -> download.fail(emitter, (Throwable) error),
                () -> download.unpack(emitter));
    }

    /** A SCORM package is unpacked into the unit's folder, with its progress published. */
    public final void unpack(ObservableEmitter emitter) {
        if (!isRunning()) {
            return;
        }
        File file = fileUtils.resolveFile(unitPath + "/" + fileName);
        UnitEntity current = this.unit;
        boolean scorm = current != null && UnitTypes.scormUnitTypes.contains(UnitTypes.getUnitType(current));
        if (file != null && file.exists()) {
            progress.totalBytes = file.length();
        }
        if (scorm && file != null && fileName.toLowerCase(Locale.ROOT).endsWith(".zip")) {
            progress.setPhase(DownloadProgress.Phase.POST_PROCESSING);
            publishProgress(emitter);
            MultiPurposeTask onProgress = new MultiPurposeTask(5, emitter, this, false);
            try {
                zipExtractor.unzip(file, file.getParentFile(), (position, size) -> {
                    onProgress.accept(size > 0 ? (int) (position * 100 / size) : 100);
                    return isRunning();
                });
            } catch (Throwable e) {
                progress.setPhase(DownloadProgress.Phase.ERROR_RECOVERABLE);
                fail(emitter, new DownloadFailure(DownloadError.POST_PROCESSING_FAILED, e));
                return;
            }
        }
        complete(emitter);
    }

    public final boolean isRunning() {
        return running;
    }

    public final boolean isActive() {
        return running;
    }

    /** A stopped download cancels its file download and publishes no more. */
    public final void setRunning(boolean running) {
        this.running = running;
        if (!running) {
            if (!done) {
                progress.setPhase(DownloadProgress.Phase.STOPPED);
            }
            HtmlUnitDownloader html = this.contentDownloader;
            if (html != null) {
                html.cancel();
            }
        }
    }

    /** The unit's content: the source of its primary content. */
    public static String contentSource(UnitEntity unit) {
        UnitContents contents = unit != null ? unit.getContents() : null;
        ContentBlock primary = contents != null ? contents.getPrimaryContent() : null;
        return primary != null ? primary.getBody() : null;
    }

    static boolean isWebUrl(String text) {
        String lower = text.trim().toLowerCase(Locale.ROOT);
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    /** The last segment of the URL's path, the name the unit player looks for. */
    static String fileNameOf(String url) {
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        return name.isEmpty() ? "content" : name;
    }

    static boolean isRecoverable(Throwable error) {
        if (error instanceof failures.FileDownloaderError) {
            return ((failures.FileDownloaderError) error).isRecoverable();
        }
        if (error instanceof DownloadFailure) {
            return ((DownloadFailure) error).error.recoverable;
        }
        return true;
    }

    @Override
    public String toString() {
        return "ActiveDownload(unit " + unitId + ", course " + courseId + ", " + progress + ")";
    }
}
