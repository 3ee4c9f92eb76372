/*
 * Manages a course's queue of unit content downloads. Unit statuses are stored through the
 * download repository in Realm write tasks. A bounded list of ActiveDownload objects runs the
 * pipelines for units picked from that stored queue. updateDownloads is the central step: while
 * online and not stopping, paused or cleaning up, it trims the list to maxActiveDownloads or fills
 * it by starting queued units, and several mutating methods end by calling it. Each list change is
 * pushed to downloadsSubject through notifyDownloads.
 */
package com.ixnolor.android.core.platform.content.unit_content_downloader.impl;

import schedulers.SchedulerProvider;
import batch.UnitsStatusUpdate;
import database.RealmExecutor;
import calls.RepositoryCallable;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import config.LoggerConfig;
import courses.CourseDb;
import app.crypto.CryptoHelper;
import app.sync.tasks.DownloadRepository;
import app.sync.tasks.DownloadStatusUpdater;
import app.sync.tasks.LocalCourseRepository;
import database.UnitWriteTask;
import database.UnitsQuery;
import app.di.ModuleLambda;
import app.di.SingleDefinitions;
import app.dispatch.TaggedDispatcher;
import config.AppConfig;
import downloads.DownloadException;
import downloads.ErrorCode;
import app.feedback.SwitchingHandler;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import handlers.CompletionHandler;
import app.helpers.AppHelpers;
import lists.ListUtils;
import logging.AppLogger;
import app.messages.DispatchFunction;
import app.messages.DomainSettings;
import app.messages.NetworkMonitor;
import io.reactivex.rxjava3.observables.ConnectableObservable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.internal.operators.observable.ObservableRefCount;
import queries.SyncTasksQuery;
import app.quiz.QuizRepository;
import reachability.ReachabilityManager;
import app.data.realm.RealmUnitDownload;
import kotlin.jvm.internal.Ref;
import schedulers.AppSchedulers;
import cache.CacheStore;
import io.reactivex.rxjava3.core.Observable;
import sync.ComparatorAdapter;
import app.sync.DispatchingTask;
import app.sync.UnitFetchAction;
import text.ListHelper;
import threading.ThreadGuard;
import common.Clock;
import kotlin.Pair;
import app.unit.UnitTypes;
import app.model.QuestionSettings;
import app.model.UnitDownloadState;
import app.model.UnitEntity;
import updates.UnitStatusUpdate;
import app.core.CacheReader;
import app.core.FileUtil;
import app.core.LogAdapter;
import app.core.ZipExtractor;

import com.ixnolor.android.core.domain.entities.app.DownloadProgress;
import com.ixnolor.android.core.domain.entities.unit.UnitDownloadStatusEnum;
import com.ixnolor.android.core.domain.entities.unit.UnitType;
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitDownloadStatusJson;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.realm.StringOutlines;
import io.realm.RealmObject;

import java.util.Collections;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public final class UnitContentDownloader {

    public final FileUtil fileUtils;
    public final String folderName;
    public final AppLogger logger;
    public final ReachabilityManager reachabilityManager;
    public final SchedulerProvider schedulers;
    /**
     * Receives the active list on each notifyDownloads; while it is null, list changes are not
     * announced.
     */
    public ObservableEmitter downloadsSubject;
    public final LocalCourseRepository courseDatabase;
    public final DownloadRepository downloadDatabase;
    /**
     * Set by stopDownloads so its stop task is scheduled once; while it is true, updateDownloads
     * starts nothing.
     */
    public boolean cleanupScheduled;
    public Disposable pendingLoader;
    public final int courseId;
    public final DownloadTask activeDownloadFactory;
    public final CacheStore jsonSerialization;
    public final int sessionId;

    /**
     * Synchronized list, so iteration must hold its lock. The filtering methods replace the whole
     * list, so a reference taken earlier can be out of date.
     */
    public List<ActiveDownload> activeDownloads;
    /**
     * When true, units already at completed_metadata_only are skipped by updateDownloads, and each
     * new ActiveDownload gets the same flag.
     */
    public boolean metadataOnly;
    public ObservableEmitter pendingDownload;
    /**
     * Cap on concurrent downloads. At 0 with an empty list, updateDownloads returns at once, so
     * nothing starts until the cap is raised.
     */
    public int maxActiveDownloads;
    /**
     * True while stopActiveDownloads runs, which keeps updateDownloads from starting or stopping
     * anything in that time.
     */
    public boolean stopInProgress;
    /**
     * Next sequence number for a new unit status. createUnitStatus and enqueueUnits advance it,
     * and updateDownloads resets it to 0 when the stored queue is empty.
     */
    public int unitSequence;
    /** Downloads are held while the app is offline or signing in (UnitSyncManager), or cancelled. */
    public boolean paused;
    /** Downloads are held while the network is lost. */
    public boolean networkPaused;
    /** The JSON serializer of the downloads' metadata (jsonSerialization). */
    public final CacheStore serializer;
    /** The active downloads, each time the list changes. */
    public final Observable downloads = Observable.create(new DownloadStateListener(this, 0)).share();
    /** Each unit download that completes (DownloadCompleted). */
    public final Observable completedDownloads = Observable.create(new DownloadStateListener(this, 1)).share();

    public UnitContentDownloader(String folderName, int courseId, int sessionId, AppLogger logger, FileUtil fileUtils, SchedulerProvider schedulerProvider, ReachabilityManager reachabilityManager, LocalCourseRepository dbCourses, DownloadRepository dbDownloads, DownloadTask activeDownloadFactory, CacheStore jsonSerialization) {
        this.folderName = folderName;
        this.courseId = courseId;
        this.sessionId = sessionId;
        this.logger = logger;
        this.fileUtils = fileUtils;
        this.schedulers = schedulerProvider;
        this.reachabilityManager = reachabilityManager;
        this.courseDatabase = dbCourses;
        this.downloadDatabase = dbDownloads;
        this.activeDownloadFactory = activeDownloadFactory;
        this.jsonSerialization = jsonSerialization;
        this.serializer = jsonSerialization;
        // Fails at once with NullPointerException if the download folder cannot be resolved.
        Objects.requireNonNull(fileUtils.resolveFile(folderName));
        List downloads = Collections.synchronizedList(new ArrayList());
        this.activeDownloads = downloads;
        ((AppSchedulers) schedulerProvider).io().scheduleDirect(new DownloaderTask(this, 8));
    }

    /**
     * Joins folder, group id and unit id; for folder "units", group 4 and unit 17 this gives
     * "units/4/17". The result is used both as the directory to create and as the stored file
     * path.
     */
    public final String buildUnitPath(UnitDownloadState unit) {
        return this.folderName + "/" + unit.getGroupId() + "/" + unit.getUnitId();
    }

    /**
     * An empty list does nothing. Otherwise the repository call of kind 8 runs on the IO
     * scheduler, its items go to UnitFetchAction together with the index, and its errors go to
     * SwitchingHandler.
     */
    public final void enqueueRequests(int i, ArrayList download) {
        if (download.isEmpty()) {
            return;
        }
        ((LogAdapter) this.logger).logWarning("*** ENQUEUEING -> " + download, "UnitContentDownloader");

        DownloadRepository downloadDatabase = this.downloadDatabase;
        RepositoryCallable call = new RepositoryCallable(downloadDatabase, 8, download);
        Observable result = Observable.create(call).subscribeOn(((AppSchedulers) this.schedulers).io());
        result.subscribe(
                new UnitFetchAction(this, i, download, 11),
                new SwitchingHandler(27, this),
                Functions.EMPTY_ACTION
        );
    }

    public final ActiveDownload findActiveDownload(int unitId) {
        List<ActiveDownload> downloads = this.activeDownloads;

        // Scans under the list lock and returns the first download whose unitId matches. A
        // download with a null unitId never matches, and null means the unit is not active.
        synchronized (downloads) {
            for (ActiveDownload activeDownload : downloads) {
                Integer unid = activeDownload.unitId;
                if (unid != null && unid.intValue() == unitId) {
                    return activeDownload;
                }
            }
        }
        return null;
    }

    public final void notifyDownloads() {
        ObservableEmitter subject = this.downloadsSubject;
        if (subject != null) {
            // Emits the live list reference, not a snapshot, so subscribers also see later
            // in-place edits such as the add in startDownload.
            subject.onNext(this.activeDownloads);
        }
    }

    /**
     * Keeps every download whose unitId is null or different, swaps in a new synchronized list and
     * announces it. Removing a unit that is not active still replaces the list and notifies.
     */
    public final void removeActiveDownload(int unitId) {
        ((LogAdapter) this.logger).logWarning(ListHelper.describeState("ActiveDownloads BEFORE REMOVING ", unitId, this.activeDownloads.size(), ": "), "UnitContentDownloader");
        Iterable n = (Iterable) this.activeDownloads;
        List listfilter = new ArrayList();
        synchronized (n) {
            for (Object obj : n) {
                ActiveDownload activeDownload = (ActiveDownload) obj;
                Integer num = activeDownload.unitId;
                if (num == null || num.intValue() != unitId) {
                    listfilter.add(obj);
                }
            }
        }

        // The old list is left unchanged, so a reader that still holds it keeps the previous
        // contents.
        this.activeDownloads = Collections.synchronizedList(CollectionsKt.toMutableList((java.util.Collection) listfilter));
        notifyDownloads();
        ((LogAdapter) this.logger).logWarning(ListHelper.describeState("ActiveDownloads AFTER REMOVING ", unitId, this.activeDownloads.size(), ": "), "UnitContentDownloader");
    }

    /**
     * Writes {"name": courseName} to path/id.json, using an empty name when the course has none.
     * Nothing is written when the file cannot be resolved. Failures while building the JSON or
     * writing the file are logged and then swallowed.
     */
    public final void writeIdJson(String path, CourseDb course) {
        String courseName = course.getCourseName();
        String str2 = "";
        String str3 = courseName == null ? "" : courseName;
        Map map = MapsKt.mapOf(new Pair("name", str3));
        try {
            String jsonString = new JSONObject(map).toString();
            File fileResolveFile = this.fileUtils.resolveFile(path + "/id.json");
            if (fileResolveFile != null) {
                try {
                    FilesKt.writeText(fileResolveFile, jsonString, kotlin.text.Charsets.UTF_8);
                } catch (Throwable e2) {
                    String str4 = course.getCourseName();
                    ((LogAdapter) this.logger).logError("\u26d4 **** ERROR: Could not create id.json file for course: " + (str4 == null ? "" : str4), "UnitContentDownloader");
                }
            }
        } catch (Throwable e) {
            String str4 = course.getCourseName();
            ((LogAdapter) this.logger).logError("\u26d4 **** ERROR: Could not generate json for id.json file for course: " + (str4 != null ? str4 : str2), "UnitContentDownloader");
        }
    }

    /**
     * Copies the current metadataOnly flag onto every active download, then keeps only the
     * downloads still running and announces the new list.
     */
    public final void cleanupFinished() {
        List<ActiveDownload> activeDownloads = this.activeDownloads;
        synchronized (activeDownloads) {
            for (ActiveDownload downloadUnit : activeDownloads) {
                downloadUnit.metadataOnly = this.metadataOnly;
            }
        }
        ((LogAdapter) this.logger).logWarning(StringOutlines.prefixed(this.activeDownloads.size(), "ActiveDownloads BEFORE CLEANUP: "), "UnitContentDownloader");
        Iterable n = (Iterable) this.activeDownloads;
        List listfilter = new ArrayList();
        synchronized (n) {
            for (Object obj : n) {
                ActiveDownload activeDownload = (ActiveDownload) obj;
                if (activeDownload.isRunning()) {
                    listfilter.add(obj);
                }
            }
        }

        this.activeDownloads = Collections.synchronizedList(CollectionsKt.toMutableList((java.util.Collection) listfilter));
        notifyDownloads();
        ((LogAdapter) this.logger).logWarning("ActiveDownloads AFTER CLEANUP: " + this.activeDownloads.size(), "UnitContentDownloader");
    }

    /**
     * Stores one unit's status change in a Realm write task built from the unit id and the
     * callback, then runs updateDownloads so the queue reacts to the change.
     */
    public final void updateUnitStatus(UnitDownloadState status, Function1 callback) {
        DownloadRepository downloadDatabase = this.downloadDatabase;
        int unitId = status.getUnitId();
        UnitStatusUpdate update = new UnitStatusUpdate(downloadDatabase, unitId, callback, 2);
        ThreadGuard.warn("Tried to perform Realm write on the Main Thread!");
        RealmExecutor.execute(new UnitWriteTask(update, 0));
        updateDownloads();
    }

    /**
     * The same as updateUnitStatus for many units: only their ids go to the write task, which
     * takes the callback. Because updateDownloads calls this method and this method ends with
     * updateDownloads, the two keep calling each other until a pass collects no units to update.
     */
    public final void updateStatuses(ArrayList status, Function1 callback) {
        DownloadRepository downloadDatabase = this.downloadDatabase;
        ArrayList units = new ArrayList();
        for (UnitDownloadState ds : (ArrayList<UnitDownloadState>) status) {
            units.add(Integer.valueOf(ds.getUnitId()));
        }
        UnitsStatusUpdate update = new UnitsStatusUpdate(downloadDatabase, units, callback, 5);
        ThreadGuard.warn("Tried to perform Realm write on the Main Thread!");
        RealmExecutor.execute(new UnitWriteTask(update, 0));
        updateDownloads();
    }

    public final void updateDownloads() {
        // Each of these blocks any start or stop: offline, cleanup scheduled, a stop under way, or
        // paused.
        if (((NetworkMonitor) this.reachabilityManager).isOnline() && !this.cleanupScheduled && !this.stopInProgress && !this.paused) {
            int size = ListUtils.size(this.activeDownloads);
            int i = this.maxActiveDownloads;
            if (size == i) {
                return;
            }
            // Above the cap, the surplus goes back to queued. For example, 5 active with a cap of
            // 3 stops 2, and no new unit starts in this pass.
            if (size > i) {
                int i2 = size - i;
                ((LogAdapter) this.logger).logWarning("UpdateDownloads TOO MANY DOWNLOADS: " + size + ", MAX: " + i + ", STOPPING: " + i2, "UnitContentDownloader");
                stopActiveDownloads(i2, UnitDownloadStatusEnum.queued);
                return;
            }
            ArrayList arrayList = new ArrayList();
            // Reads the stored queue synchronously through the Realm executor. An empty result
            // means the queue is drained, so numbering starts again from 0.
            List syncTasks = (List) RealmExecutor.execute(new UnitsQuery(this.downloadDatabase, 0));
            if (syncTasks.isEmpty()) {
                this.unitSequence = 0;
            }
            for (RealmUnitDownload unit : (List<RealmUnitDownload>) syncTasks) {
                // Invalid Realm objects and completed units are neither started nor given a status
                // write.
                if (!RealmObject.isValid(unit) || AppHelpers.isUnitCompleted(unit)) {
                    continue;
                }
                UnitDownloadStatusEnum status = unit.getStatus();
                UnitDownloadStatusEnum metadataOnlyStatus = UnitDownloadStatusEnum.completed_metadata_only;
                if (status == metadataOnlyStatus && this.metadataOnly) {
                    continue;
                }
                UnitDownloadStatusEnum currentStatus = unit.getStatus();
                // Collects units for a status write when their status is not queued, downloading,
                // post_processing or completed_metadata_only, or is completed_metadata_only while
                // metadataOnly is off. Collected units are still started below when they are not
                // active.
                if (currentStatus != UnitDownloadStatusEnum.queued && currentStatus != UnitDownloadStatusEnum.downloading
                        && currentStatus != UnitDownloadStatusEnum.post_processing && currentStatus != metadataOnlyStatus
                        || currentStatus == metadataOnlyStatus && !this.metadataOnly) {
                    arrayList.add(unit);
                }
                if (findActiveDownload(unit.getStoredUnitId()) != null) {
                    continue;
                }
                // A unit that fails to start is logged and the loop moves on. If the failure comes
                // after the download was added, the download still counts toward the cap.
                try {
                    startDownload(unit);
                } catch (Throwable e) {
                    ((LogAdapter) this.logger).logError("\u26d4 Error starting download: " + e, "UnitContentDownloader");
                }
                // The cap is checked after each start, so with 1 active and a cap of 3, at most
                // two units start in this pass.
                if (ListUtils.size(this.activeDownloads) >= this.maxActiveDownloads) {
                    break;
                }
            }

            if (!arrayList.isEmpty()) {
                updateStatuses(arrayList, new ModuleLambda(18));
            }
        }
    }

    /**
     * Queues each given unit that is not completed and not already active. It stops any active
     * download whose unit is not in the given list, writes the queued states with sequence
     * numbers, then calls updateDownloads. With nothing new to queue it only calls
     * updateDownloads, and no active download is stopped.
     */
    public final void enqueueUnits(List units) {
        ArrayList arrayList = new ArrayList();
        for (Object obj : units) {
            UnitDownloadState unitDownloadStatus = (UnitDownloadState) obj;
            if (unitDownloadStatus.getStatus() != UnitDownloadStatusEnum.completed) {
                if (findActiveDownload(unitDownloadStatus.getUnitId()) == null) {
                    arrayList.add(Integer.valueOf(unitDownloadStatus.getUnitId()));
                }
            }
        }

        if (arrayList.isEmpty()) {
            updateDownloads();
            return;
        }
        if (!this.activeDownloads.isEmpty()) {
            List arrayList2 = new ArrayList();
            synchronized (this.activeDownloads) {
                for (Object obj2 : this.activeDownloads) {
                    ActiveDownload activeDownload = (ActiveDownload) obj2;

                    // Downloads whose unit is no longer requested are stopped
                    boolean unit = false;
                    for (Object obj3 : units) {
                        UnitDownloadState d2 = (UnitDownloadState) obj3;
                        Integer unitId = activeDownload.unitId;
                        if (unitId != null && d2.getUnitId() == unitId.intValue()) {
                            unit = true;
                            break;
                        }
                    }

                    if (!unit) {
                        arrayList2.add(obj2);
                    }
                }
            }

            // Stopping is done after the scan because stopDownload removes entries from the list
            // that was being scanned.
            for (ActiveDownload activeDownload4 : (ArrayList<ActiveDownload>) arrayList2) {
                stopDownload(activeDownload4);
                notifyDownloads();
            }
        }

        int iSequence = this.unitSequence;
        boolean zMetadataOnly = this.metadataOnly;
        int i = iSequence;

        DownloadRepository downloadDatabase = this.downloadDatabase;
        // The updater takes its numbering from unitSequence through this shared reference. Reading
        // ref.element back after the synchronous write carries the advanced count into
        // unitSequence.
        Ref.IntRef ref = new Ref.IntRef();
        ref.element = i;
        DownloadStatusUpdater updater = new DownloadStatusUpdater(downloadDatabase, arrayList, ref, zMetadataOnly);
        ThreadGuard.warn("Tried to perform Realm write on the Main Thread!");
        RealmExecutor.execute(new UnitWriteTask(updater, 0));
        this.unitSequence = ref.element;
        updateDownloads();
    }

    /**
     * Swaps the matching download with the one at index 0 and returns it; for example, promoting C
     * in [A, B, C] gives [C, B, A]. Returns null when the unit is not active, or when its first
     * match is stopped and no longer running.
     */
    public final ActiveDownload promoteActiveDownload(int unitId) {
        List<ActiveDownload> downloads = this.activeDownloads;

        synchronized (downloads) {
            ListIterator it = downloads.listIterator();
            while (it.hasNext()) {
                ActiveDownload download = (ActiveDownload) it.next();

                Integer unid = download.unitId;
                if (unid == null || unid.intValue() != unitId) {
                    continue;
                }
                // Moves the download to the front of the list unless it is stopped and no longer running
                if (download.progress.phase != DownloadProgress.Phase.STOPPED || download.isRunning()) {
                    it.set(this.activeDownloads.get(0));
                    this.activeDownloads.set(0, download);
                    return download;
                }
                break;
            }
        }

        return null;
    }

    public final void stopDownloads() {
        // Repeated calls schedule the DownloaderTask of kind 6 on the IO scheduler only once while
        // cleanupScheduled stays true.
        if (this.cleanupScheduled) {
            return;
        }
        this.cleanupScheduled = true;
        ((AppSchedulers) this.schedulers).io().scheduleDirect(new DownloaderTask(this, 6));
    }

    /** Holds the downloads: the running ones stop and go back to the queue until resumed. */
    public final void pause() {
        // A call while already paused schedules nothing more.
        if (!this.paused) {
            this.paused = true;
            ((AppSchedulers) this.schedulers).io().scheduleDirect(new DownloaderTask(this, 6));
        }
    }

    /** Stops every download of a suspended session; they stay held until resumed. */
    public final void cancel() {
        // paused is set even when cleanup is already scheduled, in which case stopDownloads
        // returns without scheduling again.
        this.paused = true;
        stopDownloads();
    }

    /**
     * A pinned unit needs a refresh whenever the device is online. Live units, units that require
     * a refresh, and units with a valid URL need one while online once lastModified is more than 6
     * seconds old. In every other case only periodic types can qualify, once lastSynced is more
     * than 600 seconds old; for example, 1700 minus 1000 gives 700, so the result is true. A
     * missing timestamp counts as 0.
     */
    public final boolean needsRefresh(UnitEntity unit, UnitDownloadState unitState) {
        boolean pinned = Objects.equals(unitState.isPinned(), Boolean.TRUE);
        ReachabilityManager reachability = this.reachabilityManager;
        if (pinned && ((NetworkMonitor) reachability).isOnline()) {
            return true;
        }
        List allTypes = UnitTypes.allUnitTypes;
        UnitType type = UnitTypes.getUnitType(unit);
        boolean contains = UnitTypes.liveUnitTypes.contains(type);
        if (!contains && !UnitTypes.requiresRefresh(unit) && !AppHelpers.isValidUrl(unit) || !((NetworkMonitor) reachability).isOnline()) {
            UnitType type1 = UnitTypes.getUnitType(unit);
            if (UnitTypes.periodicUnitTypes.contains(type1)) {
                long now = Clock.nowSeconds();
                Long lastSynced = unitState.getLastSynced();
                return now - (lastSynced != null ? lastSynced.longValue() : 0L) > 600L;
            }
            return false;
        }
        long now = Clock.nowSeconds();
        Long lasteModified = unitState.getLastModified();
        return now - (lasteModified != null ? lasteModified.longValue() : 0L) > 6L;
    }

    /**
     * Builds an ActiveDownload from a copy of the unit plus the factory's dependencies. It adds
     * the download to the list and announces it before the pipeline starts, so it counts toward
     * the cap at once.
     */
    public final ActiveDownload startDownload(UnitDownloadState unit) throws DownloadException {
        final RealmUnitDownload copy = AppHelpers.copyUnitFields(unit, null);
        String unitPath = buildUnitPath(copy);
        DownloadTask factory = this.activeDownloadFactory;
        CryptoHelper crypt = factory.crypto;
        CacheStore store = factory.jsonSerialization;
        AppLogger dLog = factory.logger;
        AppConfig config = factory.appConfig;
        FileUtil fileUtils = factory.fileUtils;
        ZipExtractor zipExtractor = factory.zipExtractor;
        CacheReader cacheReader = factory.cacheReader;
        DomainSettings domain = factory.domainSettings;
        SchedulerProvider appSchedulers = factory.schedulers;
        LocalCourseRepository repository = factory.unitRepository;
        QuizRepository quiz = factory.quizRepository;
        DownloadQueue queue = factory.downloadQueue;
        final ActiveDownload download = new ActiveDownload(copy, unitPath, dLog, config, fileUtils, zipExtractor, cacheReader, domain, appSchedulers, repository, quiz, queue, crypt, store);

        this.activeDownloads.add(download);
        notifyDownloads();
        download.metadataOnly = this.metadataOnly;
        // Marked as a refresh only for units at completed_but_refreshing that are not pinned.
        download.refreshing = copy.getStatus() == UnitDownloadStatusEnum.completed_but_refreshing
                && !Objects.equals(unit.isPinned(), Boolean.TRUE);

        // A failure to create the directory is ignored here, and the download still starts.
        try {
            createUnitDirectory(copy);
        } catch (Throwable th) {
        }

        ((LogAdapter) this.logger).logWarning("\u25b6\ufe0f STARTING -> " + download, "UnitContentDownloader");

        Observable pipeline = download.pipeline;
        Objects.requireNonNull(pipeline);
        // Subscribing through publish and a ref count attaches the item, error and completion
        // handlers before the pipeline's own connect below, so the handlers see every event the
        // pipeline emits.
        ConnectableObservable published = pipeline.publish();
        Observable wrapped = new ObservableRefCount(published);
        AppSchedulers ioSchedulers = (AppSchedulers) this.schedulers;
        wrapped.observeOn(ioSchedulers.io())
                .subscribe(new CompletionHandler(this, copy, download, 25),
                        new LoggerConfig(this, download, copy, 27),
                        new DispatchingTask(this, download, copy, 13));

        // A second connect of the same pipeline is refused with ALREADY_DOWNLOADING; by then the
        // download is already in the list.
        if (download.connected) {
            throw new DownloadException(ErrorCode.ALREADY_DOWNLOADING);
        }
        download.connected = true;
        ConnectableObservable obs2 = download.pipeline;
        Objects.requireNonNull(obs2);
        obs2.connect(new TaggedDispatcher(10, false));
        return download;
    }

    /**
     * Stops up to count downloads, taken in comparator order. It then writes the target status for
     * each stopped unit whose stored status is not already that status, completed or
     * completed_metadata_only. For example, 5 active with a count of 2 stops the first two in
     * sorted order. A count below 1 or an empty list does nothing.
     */
    public final void stopActiveDownloads(int i, UnitDownloadStatusEnum unitDownloadStatusEnum) {
        if (i < 1) {
            return;
        }
        this.stopInProgress = true;
        if (this.activeDownloads.size() < 1) {
            this.stopInProgress = false;
            return;
        }
        ArrayList arrayList = new ArrayList();
        synchronized (this.activeDownloads) {
            Iterator it = this.activeDownloads.iterator();
            while (it.hasNext()) {
                Integer unitId = ((ActiveDownload) it.next()).unitId;
                if (unitId != null) {
                    arrayList.add(unitId);
                }
            }
        }
        // Stored statuses for all active unit ids are loaded in one query before any download
        // stops, so the status checks use the state at entry.
        List syncTasks = (List) RealmExecutor.execute(new SyncTasksQuery(this.downloadDatabase, 14, arrayList));
        ArrayList arrayList2 = new ArrayList();
        ((LogAdapter) this.logger).logWarning("⚠️ HAVE TO STOP " + i + " DOWNLOADS AND SET STATUS TO " + unitDownloadStatusEnum, "UnitContentDownloader");
        // Sorting produces a new list, so stopDownload can remove entries from activeDownloads
        // while this loop runs.
        Iterator it2 = CollectionsKt.sortedWith((Iterable) this.activeDownloads, new ComparatorAdapter(3, new SingleDefinitions(12))).iterator();
        int i2 = 0;
        while (true) {
            if (!it2.hasNext()) {
                break;
            }
            ActiveDownload download = (ActiveDownload) it2.next();
            ((LogAdapter) this.logger).logWarning("⏸️ REQUESTED STOP -> " + download, "UnitContentDownloader");
            stopDownload(download);
            Iterator it3 = syncTasks.iterator();
            while (it3.hasNext()) {
                UnitDownloadState unit = (UnitDownloadState) it3.next();
                Integer unitId = download.unitId;
                if (unitId != null && unit.getUnitId() == unitId.intValue() && unit.getStatus() != unitDownloadStatusEnum && unit.getStatus() != UnitDownloadStatusEnum.completed && unit.getStatus() != UnitDownloadStatusEnum.completed_metadata_only) {
                    arrayList2.add(unit);
                }
            }
            i2++;
            if (i2 == i) {
                break;
            }
        }
        notifyDownloads();
        // updateStatuses ends with updateDownloads, which does nothing here because stopInProgress
        // is still true until the next line.
        updateStatuses(arrayList2, new DispatchFunction(2, unitDownloadStatusEnum));
        this.stopInProgress = false;
    }

    /**
     * Marks the download as not running, then removes it only if an equal entry is present. The
     * removal does not notify subscribers, so callers run notifyDownloads themselves.
     */
    public final void stopDownload(ActiveDownload download) {
        download.setRunning(false);
        Object next = null;
        synchronized (this.activeDownloads) {
            Iterator it = this.activeDownloads.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next2 = it.next();
                if (Objects.equals((ActiveDownload) next2, download)) {
                    next = next2;
                    break;
                }
            }
        }

        if (next != null) {
            this.activeDownloads.remove(download);
        }

        int size = this.activeDownloads.size();
        ((LogAdapter) this.logger).logWarning("⏹ STOPPED -> " + download + " -> Active downloads remaining: " + size, "UnitContentDownloader");
    }

    /**
     * Builds a not_downloaded status whose downloadable, video and html flags come from the unit
     * type. It stamps the status with the current unitSequence and then advances the counter. It
     * also creates the unit's directory and writes the group's id.json, and a failure there is
     * logged without stopping the return.
     */
    public final UnitDownloadStatusJson createUnitStatus(CourseDb course, UnitEntity unit) {
        int i = this.unitSequence;
        UnitDownloadStatusJson unitDownloadStatus = new UnitDownloadStatusJson();
        unitDownloadStatus.id = unit.getId();
        unitDownloadStatus.downloadable = UnitTypes.isDownloadable(unit);
        unitDownloadStatus.video = UnitTypes.videoHostUnitTypes.contains(UnitTypes.getUnitType(unit));
        unitDownloadStatus.courseId = course.getCourseId();
        // Only scorm and inline unit types are marked as html.
        boolean z = UnitTypes.scormUnitTypes.contains(UnitTypes.getUnitType(unit)) || UnitTypes.inlineUnitTypes.contains(UnitTypes.getUnitType(unit));
        unitDownloadStatus.html = z;
        unitDownloadStatus.status = UnitDownloadStatusEnum.not_downloaded;

        Iterator it = course.getUnits().iterator();
        int i2 = 0;
        while (true) {
            if (!it.hasNext()) {
                i2 = -1;
                break;
            }
            if (((UnitEntity) it.next()).getId() == unit.getId()) {
                break;
            }
            i2++;
        }
        unitDownloadStatus.index = i2;
        if (i2 < 0) {
            unitDownloadStatus.index = 0;
        }
        unitDownloadStatus.sequence = i;
        QuestionSettings unitQuestions = unit.getQuestionSettings();
        unitDownloadStatus.quizVersion = unitQuestions != null ? unitQuestions.getVersion() : null;
        unitDownloadStatus.scormRetry = false;

        // Position of the unit in the course; equals the unit count when the unit is not found
        Iterator it3 = course.getUnits().iterator();
        int i3 = 0;
        while (it3.hasNext() && ((UnitEntity) it3.next()).getId() != unit.getId()) {
            i3++;
        }
        unitDownloadStatus.index = i3;
        // Built from the status's own group and id, as for any other status; for example
        // folder/3/42.
        unitDownloadStatus.filePath = buildUnitPath(unitDownloadStatus);
        // Each created status takes the next number, so three calls starting from 0 give 0, 1 and
        // 2.
        this.unitSequence++;

        try {
            createUnitDirectory(unitDownloadStatus);
            writeIdJson(this.folderName + "/" + unitDownloadStatus.getGroupId(), course);
        } catch (Throwable th) {
            String courseName = course.getCourseName();
            ((LogAdapter) this.logger).logError("\u26d4 **** ERROR: Could not create directory for course: " + (courseName == null ? "" : courseName) + " - unit: " + unitDownloadStatus.id, "UnitContentDownloader");
        }

        return unitDownloadStatus;
    }

    /**
     * Throws the GENERAL error when the built path is empty; otherwise it passes the path to
     * createParentDirectories.
     */
    public final void createUnitDirectory(UnitDownloadState status) throws Throwable {
        String path = buildUnitPath(status);
        if (path.length() == 0) {
            ((LogAdapter) this.logger).logError(ListHelper.describeUnit("\u26d4 **** ERROR: Could not create directory for unit: ", status.getUnitId(), ". No unit filePath provided.)"), "UnitContentDownloader");
            throw DefaultUnitContentDownloader.Error.GENERAL.getRawValue();
        }
        this.fileUtils.createParentDirectories(path);
    }

    /** Where completed downloads are announced (DownloadStateListener 1); null while nobody listens. */
    public final ObservableEmitter getEvents() {
        return this.pendingDownload;
    }

    /**
     * Writes one unit's status and then runs updateDownloads.
     */
    public final void updateUnit(UnitDownloadState status, Function1 callback) {
        updateUnitStatus(status, callback);
    }

    public final void finish(int unitId) {
        // Drops the unit's download from the list and announces the new list.
        removeActiveDownload(unitId);
    }

    public final void startNext() {
        // Runs the queue check again, which may start more downloads up to the cap.
        updateDownloads();
    }
}
