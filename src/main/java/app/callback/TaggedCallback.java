/*
 * Bundles several unrelated callbacks in one class: the int kind chooses what runs, and target
 * holds the object each branch casts and works on. As an RxJava ObservableOnSubscribe, subscribe
 * sends kind 14 to a Realm write, kinds 27 to 29 through runDownloadStep, and every other kind to
 * a conversion of user account records into entry objects. runDownloadStep drives three download
 * stages: unit metadata retrieval for an ActiveDownload (27), a resumable HTTP file transfer for
 * an HttpFileDownloader (28), and an HTML unit download for an HtmlUnitDownloader (29 and any
 * other kind). onSheetScrolled is a separate scroll listener that toggles a sheet's divider.
 */
package app.callback;



import android.view.View;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;


import androidx.core.widget.NestedScrollView;

import com.ixnolor.android.core.application.util.impl.DefaultSheetView;
import com.ixnolor.android.core.domain.entities.app.DownloadProgress;
import com.ixnolor.android.core.platform.content.unit_content_downloader.FileDownloader$Status;
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.ActiveDownload;
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.DownloadCheck;
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.DownloadRunnable;
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.HtmlUnitDownloader;
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.HtmlUnitDownloader$HtmlUnitDownloaderError;
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.HttpFileDownloader;
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.UnitDownloadCheck;
import com.ixnolor.android.core.platform.data.entities.generated.user.UserAccountEntryJson;
import com.ixnolor.android.core.platform.data.entities.generated.user.UserAccountJson;

import io.realm.RealmObject;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import credentials.ScoreFormatter;

import app.data.realm.UnitDetailsDb;

import app.support.ActionDispatcher;

import failures.CancelledError;
import failures.FileDownloaderError;
import failures.InvalidUrlError;
import failures.IoError;
import failures.NotFoundError;
import failures.UnhandledError;

import logging.AppLogger;

import app.model.UnitEntity;

import progress.DownloadError;
import progress.DownloadFailure;
import io.reactivex.rxjava3.subjects.PublishSubject;

import database.UnitWriteTask;

import schedulers.AppSchedulers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.functions.Functions;
import kotlin.Unit;
import database.RealmExecutor;
import threading.ThreadGuard;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class TaggedCallback implements ObservableOnSubscribe {
    /**
     * Selects the branch in subscribe and runDownloadStep. A kind paired with a target of the
     * wrong type fails with a ClassCastException at that branch's cast.
     */
    public final int kind;
    /**
     * Held as Object and cast per branch, for example to ActiveDownload when kind is 27 or to
     * ScoreFormatter when kind is 15.
     */
    public final Object target;

    public TaggedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Shows the divider only once the sheet has scrolled away from the top: scrollY 0 gives GONE
     * and scrollY 12 gives VISIBLE. The target must be a DefaultSheetView, and kind is not
     * consulted.
     */
    public void onSheetScrolled(NestedScrollView v, int scrollY) {
        // The view is only checked for null, so a null view throws before the divider is touched.
        Intrinsics.checkNotNullParameter(v, "<unused var>");
        ((DefaultSheetView) this.target).binding.scrollDivider.setVisibility(scrollY > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Each branch reports through the emitter by way of its target's own publishProgress, fail or
     * complete helpers. Several branches return while asynchronous work started here is still
     * pending.
     */
    public void runDownloadStep(ObservableEmitter emitter) throws Throwable {
        switch (this.kind) {
            case 27: {
                ActiveDownload activeDownload = (ActiveDownload) this.target;
                DownloadProgress progress = activeDownload.progress;
                DownloadProgress.Phase phase = DownloadProgress.Phase.STARTED;
                // Observers receive the STARTED phase before prepare is called.
                progress.setPhase(phase);
                activeDownload.publishProgress(emitter);
                activeDownload.prepare();
                UnitEntity unit = activeDownload.unit;
                UnitDetailsDb unitDetails;
                if (unit instanceof UnitDetailsDb) {
                    unitDetails = (UnitDetailsDb) unit;
                } else {
                    unitDetails = null;
                }
                // Only UnitDetailsDb units accepted by RealmObject.isValid are downloaded. Any other unit,
                // including null, fails as a recoverable UNSUPPORTED_UNIT error.
                if (unitDetails != null && RealmObject.isValid(unitDetails)) {
                    if (activeDownload.unit == null) {
                        activeDownload.progress = new DownloadProgress(phase, 6);
                        activeDownload.publishProgress(emitter);
                        activeDownload.progress.setPhase(DownloadProgress.Phase.ERROR_RECOVERABLE);
                        DownloadError missingUnit = DownloadError.MISSING_UNIT;
                        activeDownload.fail(emitter, new DownloadFailure(missingUnit));
                    } else {
                        activeDownload.progress.setPhase(DownloadProgress.Phase.RETRIEVING_METADATA);
                        activeDownload.publishProgress(emitter);
                        // Both positions must be set before this step. A null startPosition or
                        // endPosition makes checkNotNull throw instead of fetching.
                        Integer num = activeDownload.startPosition;
                        Intrinsics.checkNotNull(num);
                        int iIntValue = num;
                        Integer num2 = activeDownload.endPosition;
                        Intrinsics.checkNotNull(num2);
                        int iIntValue2 = num2;
                        // The fetch runs on the io scheduler, and this method returns right after
                        // subscribing, so completing or failing the emitter is left to the
                        // handlers below.
                        Observable metadata = activeDownload.loader.fetchUnit(iIntValue, iIntValue2, true, false).subscribeOn(((AppSchedulers) activeDownload.scheduler).io());
                        // Metadata results go to ActionDispatcher with tag 11 and errors go to
                        // DownloadCheck, both holding the same emitter.
                        ActionDispatcher onSuccess = new ActionDispatcher(activeDownload, 11, emitter);
                        DownloadCheck onError = new DownloadCheck(activeDownload, emitter, 0);
                        Action onComplete = Functions.EMPTY_ACTION;
                        metadata.subscribe(onSuccess, onError, onComplete);
                    }
                } else {
                    activeDownload.progress.setPhase(DownloadProgress.Phase.ERROR_RECOVERABLE);
                    DownloadError unsupportedUnit = DownloadError.UNSUPPORTED_UNIT;
                    activeDownload.fail(emitter, new DownloadFailure(unsupportedUnit));
                }
                return;
            }
            case 28: {
                HttpFileDownloader httpFileDownloader = (HttpFileDownloader) this.target;
                try {
                    // The URL object is built only to validate the string. A malformed URL fails
                    // with InvalidUrlError before any file or network work.
                    new URL(httpFileDownloader.url);
                } catch (Throwable th) {
                    httpFileDownloader.fail(emitter, InvalidUrlError.INSTANCE);
                    return;
                }
                // A cancel flag that is already set ends the step with CancelledError before any
                // request is made.
                if (httpFileDownloader.cancelled.get()) {
                    httpFileDownloader.fail(emitter, CancelledError.INSTANCE);
                } else {
                    FileDownloader$Status fileDownloader$Status = httpFileDownloader.status;
                    FileDownloader$Status fileDownloader$Status2 = FileDownloader$Status.FINISHED;
                    // A download already in FINISHED state only completes the emitter. The
                    // completed flag ensures onComplete is sent at most once per downloader.
                    if (fileDownloader$Status == fileDownloader$Status2) {
                        if (!httpFileDownloader.completed) {
                            httpFileDownloader.completed = true;
                            emitter.onComplete();
                        }
                    } else {
                        OkHttpClient client = (OkHttpClient) httpFileDownloader.clientHolder.lazyClient.getValue();
                        File file = httpFileDownloader.fileStore.getFile(httpFileDownloader.fileName);
                        Request.Builder builder = new Request.Builder();
                        builder.url(httpFileDownloader.url);
                        builder.method("GET", null);
                        // An existing file means part of the resource is already on disk, so the
                        // status becomes RESUMED and a Range header asks only for the missing
                        // tail; a 1024-byte file gives "bytes=1024-". Without a file the status is
                        // STARTED and the whole resource is requested.
                        if (file != null && file.exists()) {
                            FileDownloader$Status fileDownloader$Status4 = FileDownloader$Status.RESUMED;
                            Intrinsics.checkNotNullParameter(fileDownloader$Status4, "<set-?>");
                            httpFileDownloader.status = fileDownloader$Status4;
                            String range = "bytes=" + file.length() + "-";
                            Intrinsics.checkNotNullParameter(range, "value");
                            builder.header("Range", range);
                        } else {
                            FileDownloader$Status fileDownloader$Status3 = FileDownloader$Status.STARTED;
                            Intrinsics.checkNotNullParameter(fileDownloader$Status3, "<set-?>");
                            httpFileDownloader.status = fileDownloader$Status3;
                        }
                        Request request = builder.build();
                        try {
                            // Append to an existing partial file, otherwise start a new one
                            boolean append = file != null && file.exists();
                            if (!append && file != null) {
                                file.createNewFile();
                            }
                            // A null file makes the FileOutputStream constructor throw. Like any
                            // create or open failure, that is reported as an IoError and the
                            // request is never sent.
                            httpFileDownloader.output = new FileOutputStream(file, append);
                        } catch (Throwable th) {
                            httpFileDownloader.fail(emitter, new IoError(th));
                            return;
                        }
                        // Dereferences the client so that a null client throws here rather than
                        // inside newCall.
                        client.getClass();
                        // The Call is stored on the downloader before execute, which blocks this
                        // thread until the response arrives.
                        Response response = (httpFileDownloader.call = client.newCall(request)).execute();
                        try {
                            if (!response.isSuccessful()) {
                                // A 404 is logged and reported as NotFoundError, while any other
                                // unsuccessful code becomes a generic UnhandledError.
                                if (response.code() == 404) {
                                    httpFileDownloader.logger.logError("Error: file not found", "FileDownloader");
                                    httpFileDownloader.fail(emitter, NotFoundError.INSTANCE);
                                } else {
                                    httpFileDownloader.fail(emitter, new UnhandledError(new Throwable("Unhandled FileDownloader error.")));
                                }
                            } else {
                                try {
                                    // The current file length is passed as the offset the body
                                    // continues from, or 0 when there is no file.
                                    httpFileDownloader.writeResponse(response, file != null ? file.length() : 0L, emitter);
                                } catch (Throwable th) {
                                    // A CancelledError thrown while writing is passed on unchanged
                                    // so cancellation stays distinguishable, and any other failure
                                    // is wrapped in IoError.
                                    httpFileDownloader.fail(emitter, !(th instanceof CancelledError) ? new IoError(th) : (FileDownloaderError) th);
                                }
                            }
                        } catch (Throwable th) {
                            // Closes the response even when handling throws, then lets the
                            // original throwable propagate.
                            try {
                                throw th;
                            } finally {
                                kotlin.io.CloseableKt.closeFinally(response, th);
                            }
                        }
                        // On the normal path the response is closed after the success or error
                        // outcome has been reported.
                        kotlin.io.CloseableKt.closeFinally(response, null);
                    }
                }
                return;
            }
            default: {
                HtmlUnitDownloader htmlUnitDownloader = (HtmlUnitDownloader) this.target;
                // The counters restart at zero on every run, so a repeated subscription does not
                // inherit earlier file counts.
                htmlUnitDownloader.completedFiles = 0;
                htmlUnitDownloader.queuedFiles = 0;
                // When no download is needed, the remote url itself is published with flag true
                // and, unless cancelled, becomes the result. When a download is needed, the result
                // is localPath instead.
                if (htmlUnitDownloader.needsDownload) {
                    String str = htmlUnitDownloader.url;
                    if (htmlUnitDownloader.cancelled) {
                        htmlUnitDownloader.fail(emitter, HtmlUnitDownloader$HtmlUnitDownloaderError.DOWNLOAD_CANCELLED.getThrowable());
                    } else {
                        // A null downloader is treated as nothing left to fetch. needsDownload is
                        // cleared and localPath is published, then completed unless cancellation
                        // arrived meanwhile.
                        HttpFileDownloader fileDownloader = htmlUnitDownloader.createDownloader(str, false);
                        if (fileDownloader == null) {
                            htmlUnitDownloader.needsDownload = false;
                            htmlUnitDownloader.publishProgress(emitter, htmlUnitDownloader.localPath, false);
                            if (!htmlUnitDownloader.cancelled) {
                                htmlUnitDownloader.complete(emitter, htmlUnitDownloader.localPath);
                            }
                        } else {
                            PublishSubject events = fileDownloader.events;
                            Intrinsics.checkNotNull(events);
                            Observable statusUpdates = events.hide();
                            // Subscribing before start matters because a PublishSubject does not
                            // replay, so events raised during start would otherwise be lost.
                            // Events are handled on the main scheduler: COMPLETED_PREDICATE
                            // consumes each event, ActionDispatcher with tag 12 takes errors, and
                            // DownloadRunnable runs on completion.
                            statusUpdates.observeOn(((AppSchedulers) htmlUnitDownloader.schedulers).main())
                                    .subscribe(UnitDownloadCheck.COMPLETED_PREDICATE,
                                    new ActionDispatcher(htmlUnitDownloader, 12, emitter), new DownloadRunnable(htmlUnitDownloader, emitter, 0)::run);
                            try {
                                fileDownloader.start();
                            } catch (Throwable th) {
                                // A failure thrown by start goes through tryOnError, which does
                                // not throw again if the emitter is already disposed or
                                // terminated.
                                emitter.tryOnError(th);
                            }
                        }
                    }
                } else {
                    htmlUnitDownloader.publishProgress(emitter, htmlUnitDownloader.url, true);
                    if (htmlUnitDownloader.cancelled) {
                        htmlUnitDownloader.fail(emitter, HtmlUnitDownloader$HtmlUnitDownloaderError.DOWNLOAD_CANCELLED.getThrowable());
                    } else {
                        htmlUnitDownloader.complete(emitter, htmlUnitDownloader.url);
                    }
                }
                return;
            }
        }
    }

    @Override
    public void subscribe(ObservableEmitter observableEmitter) throws Throwable {
        switch (this.kind) {
            case 14: {
                // For kind 14 the target must be the write function, which UnitWriteTask carries
                // to RealmExecutor.execute.
                Function1 write = (Function1) this.target;
                ThreadGuard.warn("");
                try {
                    ThreadGuard.warn("Tried to perform Realm write on the Main Thread!");
                    RealmExecutor.execute(new UnitWriteTask(write, 0));
                    // Unit is emitted and the stream completed only after execute returns.
                    // Anything thrown goes to onError instead, so subscribers see exactly one
                    // outcome.
                    observableEmitter.onNext(Unit.INSTANCE);
                    observableEmitter.onComplete();
                } catch (Throwable th) {
                    observableEmitter.onError(th);
                }
                return;
            }
            case 27: case 28: case 29: {
                runDownloadStep(observableEmitter);
                return;
            }
            case 15: default: {
                Iterable iterable = (Iterable) ((ScoreFormatter) this.target).items;
                // Presized to the source's size when items is a Collection, otherwise to 10.
                ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (UserAccountJson json : (Iterable<UserAccountJson>) iterable) {
                    Intrinsics.checkNotNullParameter(json, "<this>");
                    UserAccountEntryJson entry = new UserAccountEntryJson();
                    entry.id = json.id;
                    String login = json.login;
                    // login and url must be non-null, and a null in either throws out of
                    // subscribe, so no partial list is emitted. id, name, email, avatarUrl,
                    // isCurrent and token are copied as they are, nulls included.
                    Intrinsics.checkNotNullParameter(login, "<set-?>");
                    entry.login = login;
                    String url = json.url;
                    Intrinsics.checkNotNullParameter(url, "<set-?>");
                    entry.url = url;
                    entry.name = json.name;
                    entry.email = json.email;
                    entry.avatarUrl = json.avatarUrl;
                    entry.isCurrent = json.isCurrent;
                    entry.token = json.token;
                    arrayList.add(entry);
                }
                // The converted list is emitted as a single item before completion, and an empty
                // items source yields an empty list.
                observableEmitter.onNext(arrayList);
                observableEmitter.onComplete();
                return;
            }
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
