/*
 * Subscribe logic that prepares one unit's download on demand and reports through the emitter. It
 * loads the course and unit records. If no download record exists, it creates one; otherwise it
 * sends changed body or header text to updateUnitStatus. It then reads the download state back. A
 * completed state that needs no refresh emits at once. Otherwise an existing active download is
 * pinned, or a new one is started and pinned. On success the emitter gets one Unit and then
 * completion; if records are missing or starting fails, it only completes.
 */
package com.ixnolor.android.core.platform.content.unit_content_downloader.impl;

import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import app.sync.Consumer;

import app.helpers.AppHelpers;

import app.data.realm.RealmUnitDownload;

import app.data.realm.UnitDetailsDb;

import app.data.realm.RealmUnitSettings;

import app.sync.tasks.DownloadRepository;

import app.sync.tasks.LocalCourseRepository;

import tasks.UnitQuery;

import database.UnitWriteTask;

import app.core.LogAdapter;

import app.model.UnitDownloadState;

import app.model.QuestionSettings;

import app.model.UnitEntity;

import session.model.CourseHolder;

import courses.CourseDb;

import app.unit.UnitTypes;

import app.search.ActionDispatcher;

import app.di.ModuleLambda;

import database.RealmExecutor;

import threading.ThreadGuard;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import logging.AppLogger;

import app.util.StringExtensions;

import kotlin.NoWhenBranchMatchedException;


import com.ixnolor.android.core.domain.entities.app.DownloadProgress;

import com.ixnolor.android.core.domain.entities.unit.UnitType;

import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitDownloadStatusJson;

import java.util.List;
import io.reactivex.rxjava3.core.ObservableEmitter;

public final class RealtimeDownloadRequest implements ObservableOnSubscribe {
    public final UnitContentDownloader downloader;
    /**
     * Id used to look up the unit record, the download record and the active download.
     */
    public final int unitId;
    public final UnitEntity unit;
    /**
     * Passed to UnitQuery together with 1, and the first result of that query is taken as the
     * course record.
     */
    public final int limit;

    public RealtimeDownloadRequest(
            UnitContentDownloader unitContentDownloader, int i, UnitEntity unitEntity, int i2) {
        this.downloader = unitContentDownloader;
        this.unitId = i;
        this.unit = unitEntity;
        this.limit = i2;
    }

    @Override
    public final void subscribe(ObservableEmitter observableEmitter) {
        UnitContentDownloader unitContentDownloader = this.downloader;
        AppLogger logger = unitContentDownloader.logger;
        UnitEntity unitEntity = this.unit;
        String name = unitEntity.getName();
        // A null name becomes an empty string, so the log line does not show the word null.
        String unitName = name == null ? "" : name;
        int i = this.unitId;
        String message = "⏰ Requesting download in realtime for: " + i + ". " + unitName;
        ((LogAdapter) logger).logWarning(message, "UnitContentDownloader");
        LocalCourseRepository unitRepository = unitContentDownloader.courseDatabase;
        // Dereferences the repository, so a null courseDatabase fails here with a
        // NullPointerException before any query runs.
        unitRepository.getClass();
        // firstOrNull yields null on an empty result, which later makes the request complete
        // without a value.
        CourseDb courseDb = (CourseDb) CollectionsKt.firstOrNull((List) RealmExecutor.execute(new UnitQuery(unitRepository, this.limit, 1)));
        UnitDetailsDb unitRealm = (UnitDetailsDb) CollectionsKt.firstOrNull(unitRepository.loadList(i));
        String realSource2 = null;
        UnitDownloadState downloadState = null;
        // Both records are required; if either is missing, downloadState stays null and the
        // emitter only completes.
        if (courseDb != null && unitRealm != null) {
            DownloadRepository downloadRepository = unitContentDownloader.downloadDatabase;
            RealmUnitDownload realmUnitDownload = (RealmUnitDownload) CollectionsKt.firstOrNull(downloadRepository.findById(i));
            // With no stored download, a status is built from the course and unit records,
            // written, and read back; first() throws if the write left no row for this id.
            if (realmUnitDownload == null) {
                UnitDownloadStatusJson obj3 = unitContentDownloader.createUnitStatus(courseDb, unitRealm);
                Consumer consumer = new Consumer(10, obj3);
                ThreadGuard.warn("Tried to perform Realm write on the Main Thread!");
                RealmExecutor.execute(new UnitWriteTask(consumer, 0));
                downloadState = (UnitDownloadState) CollectionsKt.first(downloadRepository.findById(i));
            } else {
                // courseHolder is given the unit's body text only when that text is non-null and
                // differs from the stored path; areEqual also treats a null path as different.
                CourseHolder courseHolder = new CourseHolder(3);
                QuestionSettings questionSettings = unitRealm.getQuestionSettings();
                if (questionSettings != null) {
                    String bodyText = ((RealmUnitSettings) questionSettings).getBodyText();
                    if (bodyText != null && !Intrinsics.areEqual(realmUnitDownload.getPath(), bodyText)) {
                        courseHolder.value = bodyText;
                    }
                }
                // courseHolder2 is given the SCORM header text only when it differs from the
                // stored title.
                CourseHolder courseHolder2 = new CourseHolder(3);
                String title = realmUnitDownload.getTitle();
                // When the stored title is null, no type check runs and only the path can change.
                if (title != null) {
                    UnitType type = UnitTypes.getUnitType(unitRealm);
                    // Every listed type except scorm leaves the title alone; a type value that
                    // none of these cases matches throws NoWhenBranchMatchedException.
                    switch (type) {
                        case unknown:
                        case webpage:
                        case iframe:
                        case iframe_online_only:
                        case video:
                        case audio:
                        case audio_legacy:
                        case survey:
                        case document:
                        case unit:
                        case vimeo:
                        case youtube:
                        case wistia:
                        case tincan:
                        case slideshare:
                        case prezi:
                        case google_doc:
                        case image:
                        case h5p:
                        case instructor:
                        case assignment:
                        case craft:
                        case test:
                            break;
                        case scorm:
                            {
                                // SCORM units compare the header text with the stored title, ignoring any query string
                                QuestionSettings scormSettings = unitRealm.getQuestionSettings();
                                if (scormSettings != null) {
                                    realSource2 = ((RealmUnitSettings) scormSettings).getHeaderText();
                                }
                                if (realSource2 != null && !StringExtensions.trimAfter(realSource2, "?").equals(StringExtensions.trimAfter(title, "?"))) {
                                    courseHolder2.value = realSource2;
                                }
                                break;
                            }
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                }
                // updateUnitStatus runs only when at least one holder got a value, so a record
                // with nothing changed is not rewritten.
                if (courseHolder.value != null || courseHolder2.value != null) {
                    unitContentDownloader.updateUnitStatus(realmUnitDownload, new ActionDispatcher(courseHolder, 22, courseHolder2));
                }
                // Read again after any update, so downloadState reflects the record as it is now
                // stored.
                downloadState = (UnitDownloadState) CollectionsKt.first(downloadRepository.findById(i));
            }
        }
        if (downloadState == null) {
            // The emitter completes with no onNext, so subscribers get no value when either record
            // is missing.
            Intrinsics.checkNotNullParameter(DefaultUnitContentDownloader.Error.GENERAL.getRawValue(), "error");
            observableEmitter.onComplete();
        } else {
            // A completed state that needs no refresh ends the request at once with a single
            // value, and no download is started.
            boolean check = unitContentDownloader.needsRefresh(unitEntity, downloadState);
            boolean isCompleted = AppHelpers.isUnitCompleted(downloadState);
            Unit result = Unit.INSTANCE;
            if (isCompleted && !check) {
                unitContentDownloader.updateDownloads();
                observableEmitter.onNext(result);
                observableEmitter.onComplete();
            } else {
                // A completed but stale state goes through updateUnitStatus before an active
                // download is looked up or a new one started.
                if (AppHelpers.isUnitCompleted(downloadState) && check) {
                    unitContentDownloader.updateUnitStatus(downloadState, new ModuleLambda(19));
                }
                // A non-null result is pinned and reused, so no second download starts for the
                // same id.
                ActiveDownload activeDownload = unitContentDownloader.promoteActiveDownload(i);
                if (activeDownload != null) {
                    activeDownload.pinned = true;
                    unitContentDownloader.updateDownloads();
                } else {
                    ActiveDownload activeDownload2;
                    try {
                        // If starting throws, the error is swallowed: the downloads are refreshed
                        // and the emitter completes without a value.
                        activeDownload2 = unitContentDownloader.startDownload(downloadState);
                    } catch (Throwable e) {
                        unitContentDownloader.updateDownloads();
                        observableEmitter.onComplete();
                        return;
                    }
                    activeDownload2.pinned = true;
                    // The lookup runs again after starting. If no active entry is found and the
                    // new download already reports COMPLETED, that entry is removed and the status
                    // updated; otherwise the downloads list is refreshed.
                    if (unitContentDownloader.promoteActiveDownload(i) == null && activeDownload2.progress.phase == DownloadProgress.Phase.COMPLETED) {
                        unitContentDownloader.removeActiveDownload(i);
                        unitContentDownloader.updateUnitStatus(downloadState, new ModuleLambda(20));
                    } else {
                        unitContentDownloader.updateDownloads();
                    }
                }
                // Reached on every path of this branch that does not throw, so subscribers get
                // exactly one value before completion.
                observableEmitter.onNext(result);
                observableEmitter.onComplete();
            }
        }
    }
}
