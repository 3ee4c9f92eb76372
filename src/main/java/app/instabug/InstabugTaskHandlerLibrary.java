/*
 * Library branches of app.instabug.InstabugTaskHandler (an R8-merged class), moved here unchanged. Out of the
 * build: the real libraries are built. Media3 MediaSourceList.ForwardingEventListener (task callbacks);
 * the Instabug SDK singleton (manifest com.instabug.library.application_token), non_fatal and app_launch DB
 * code, fatal-hang / termination attachment uploads, feature-request sync; emoji2 EditText helper (kind 1);
 * Koin class-id registry (kind 17); Guava list helper; worker callbacks; and their constructors.
 */
package app.instabug;

import app.sync.KoinLazy;
import app.sync.SearchRequest;
import app.core.Ack;
import app.core.Binding;
import app.core.Dispatch;
import app.core.Event;
import app.core.Payload;
import app.core.RealmList;
import app.dispatch.RunnableTask;
import app.dispatch.Step;
import app.util.AppUtils;
import kotlinx.coroutines.Job;
import jobs.Result;
import jobs.Worker;
import jobs.WorkerHolder;
import errors.ThrowableWrapper;
import app.attachments.ArticleHtmlRenderer;
import app.attachments.UnitUpdateHandler;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.os.BaseBundle;
import android.util.Pair;
import android.widget.EditText;
import editing.EditTextWatcher;
import editing.EditableFactory;
import com.instabug.library.networkv2.RequestResponse;
import com.ixnolor.android.core.domain.entities.app.DownloadProgress$Phase;
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.ActiveDownload;
import com.ixnolor.android.core.platform.data.entities.generated.message.recipients.MessageSearchRecipientsJson;
import com.ixnolor.android.core.platform.data.entities.generated.unit.AnswerJson;
import com.ixnolor.android.core.platform.data.entities.generated.unit.AnswersJson;
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitUpdateJson;
import listeners.ErrorListener;
import profile.ProfileViewModel;
import io.realm.a0_2;
import j$.util.DesugarCollections;
import j$.util.concurrent.ConcurrentHashMap;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import progress.ProgressState;
import kotlin.reflect.jvm.internal.impl.types.H_2;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import threads.Poster;
import app.model.TimingInfo;
import io.reactivex.rxjava3.core.Observable;
import sources.Bindings;
import sources.Connector;
import sources.PairTask;
import sources.Registry;
import kotlin.jvm.internal.Intrinsics;
import app.util.ViewUtilsBase;
import courses.CourseEvent;
import app.units.CourseViewModel;
import courses.RefreshParams;
import app.coursedetails.ActionConsumer;
import logging.InstabugLog;
import config.ShadowConfig;
import uploads.UploadHelper;
import uploadjobs.UploadJob;
import appearance.Appearance;
import themes.ThemeVariant;
import reports.ReportStore;
import sessions.SessionEntity;
import app.wire.WireDecoder;
import retries.FailureTask;
import repositories.Mappers;
import repositories.MessageRepository;
import repositories.UnitRepository;
import text.Texts;
import unitstore.UnitStore;
import unitstore.ViewedUnitsCall;
import base.Done;
import callables.CallableWrapper;
import rxsources.CallableResults;
import transforms.ResultMapper;
import converters.ListMapper;
import rxutils.RxUtils;
import params.QueryParams;
import profiles.Profile;
import messages.MessagesViewModel;
import remote.MessageApi;
import adapters.ProfileMapper;
import helpers.FillGapsHelper;
import viewmodels.FillGapsViewModel;
import models.Gap;
import html.HtmlHeader;
import compat.ColorCompat;
import database.FragmentBindingDelegate;
import kotlin.reflect.KClass;
import records.NonFatalEntry;
import storage.Logger2;
import io.reactivex.rxjava3.functions.Function;

/**
 * Holds a kind number fixed at construction and two untyped slots, first and second, whose real
 * types depend on the constructor that ran; each callback casts the slots to the types its kind
 * expects, so a method only works on an instance built for that purpose (for example, idFor needs
 * kind 17, and getUnmodifiableMap needs a HashMap in first).
 */
final class InstabugTaskHandlerLibrary {
    /**
     * Set only by getInstance; volatile so a thread reading it outside the lock sees a fully
     * constructed object and not a partly written one.
     */
    public static volatile InstabugTaskHandlerLibrary instance;
    /**
     * Assigned exactly once in every constructor: 0 by the Context constructor, 1 by the EditText
     * constructor, and the passed value by the int constructors; onSucceeded and onFailed switch
     * on it, treating 3 and 6 specially and every other value as the default branch.
     */
    public final int kind;
    public Object first;
    public Object second;

    /**
     * Resolves the callbacks through pairWithIndex and, when that yields a pair, posts a PairTask
     * with code 0 to the poster of the Connector held in second; a null pair means the binding was
     * not found, and nothing is posted.
     */
    @Override
    public void onTaskStarted(int taskId, Binding callbacks, Payload task, Ack scheduler) {
        Pair binding = pairWithIndex(taskId, callbacks);
        if (binding != null) ((Poster) ((Connector) second).poster).post(
                new PairTask(this, binding, task, scheduler, 0)
        );
    }

    /**
     * Same as onTaskStarted, but the PairTask carries code 1, which is how the receiver tells a
     * completion apart from a start (0) or a cancel (2).
     */
    @Override
    public void onTaskCompleted(int taskId, Binding callbacks, Payload task, Ack scheduler) {
        Pair binding = pairWithIndex(taskId, callbacks);
        if (binding != null) ((Poster) ((Connector) second).poster).post(
                new PairTask(this, binding, task, scheduler, 1)
        );
    }

    /**
     * Same lookup and posting as the other task callbacks, with code 2 marking a cancel.
     */
    @Override
    public void onTaskCanceled(int taskId, Binding callbacks, Payload task, Ack scheduler) {
        Pair binding = pairWithIndex(taskId, callbacks);
        if (binding != null) ((Poster) ((Connector) second).poster).post(
                new PairTask(this, binding, task, scheduler, 2)
        );
    }

    /**
     * Unlike the other task callbacks, this posts an Event rather than a PairTask, so the
     * IOException and the lifecycle flag reach the receiver together with the resolved pair.
     */
    @Override
    public void onTaskFailed(int taskId, Binding callbacks, Payload task, Ack scheduler, IOException architectureComponents, boolean isLifecycleEvent) {
        Pair binding = pairWithIndex(taskId, callbacks);
        if (binding != null) ((Poster) ((Connector) second).poster).post(
                new Event(this, binding, task, scheduler, architectureComponents, isLifecycleEvent, 1)
        );
    }

    @Override
    public void onCompleted() {
        int remaining = kind;
    }

    @Override
    public void onIoError(IOException throwable) {
        int remaining = kind;
    }

    /**
     * Posts a Dispatch with code 21 and no task payload; it is skipped like the others when
     * pairWithIndex returns null.
     */
    @Override
    public void onTaskUpdated(int taskId, Binding callbacks, Ack scheduler) {
        Pair binding = pairWithIndex(taskId, callbacks);
        if (binding != null) ((Poster) ((Connector) second).poster).post(
                new Dispatch(this, binding, scheduler, 21)
        );
    }

    /**
     * Kind 17 gets a concurrent name-to-id map and an AtomicInteger counter starting at 0, both
     * used by idFor. Kind 19 gets a HashMap and leaves second null, so the first call to
     * getUnmodifiableMap builds the view. Every other value gets two Rect objects.
     */
    public InstabugTaskHandlerLibrary(int reference) {
        this.kind = reference;
        switch (reference) {
            case 17 -> {
                first = new j$.util.concurrent.ConcurrentHashMap();
                second = new AtomicInteger(0);
            }
            case 19 -> {
                first = new HashMap();
            }
            default -> {
                first = new Rect();
                second = new Rect();
            }
        }
    }

    /**
     * Checks the shared instance once without locking, then again under the class lock, so threads
     * racing on the first call still create exactly one object. A null context fails the parameter
     * check with an exception before anything is built.
     */
    public static final InstabugTaskHandlerLibrary getInstance(Context instabugReferenceHolder) {
        Intrinsics.checkNotNullParameter(instabugReferenceHolder, "context");
        InstabugTaskHandlerLibrary instabug = instance;
        if (instabug == null) {
            synchronized (InstabugTaskHandlerLibrary.class) {
                // This is double-checked locking
                instabug = instance;
                if (instabug == null) {
                    // The instance is built from the application context, whose constructor reads
                    // the package's manifest metadata.
                    Context context = instabugReferenceHolder.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context.applicationContext");
                    instabug = new InstabugTaskHandlerLibrary(context);
                    instance = instabug;
                }
            }
        }
        return instabug;
    }

    /**
     * Turns each row of the given cursor into a SessionSnapshot and collects them in cursor order.
     * A null cursor yields an empty list. The method does not close the outer cursor, only the
     * per-launch attribute cursors it opens itself.
     */
    public ArrayList<accounts.SessionSnapshot> readAppLaunches(FragmentBindingDelegate readableDatabase, Cursor cursor) {
        ArrayList<accounts.SessionSnapshot> appLaunches = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                accounts.SessionSnapshot appLaunch = new accounts.SessionSnapshot();
                long appLaunchId = cursor.getLong(cursor.getColumnIndex("app_launch_id"));
                appLaunch.id = appLaunchId;
                String snapshot = cursor.getString(cursor.getColumnIndex("name"));
                appLaunch.name = snapshot;
                snapshot = cursor.getString(cursor.getColumnIndex("screen_name"));
                appLaunch.screenName = snapshot;
                appLaunchId = cursor.getLong(cursor.getColumnIndex("start_time"));
                appLaunch.startTime = appLaunchId;
                appLaunchId = cursor.getLong(cursor.getColumnIndex("duration"));
                appLaunch.duration = appLaunchId;
                // The launch id read above selects this launch's rows in the attribute table;
                // attributes are only loaded when first holds a dispatcher.
                long sessionAttributeDao = ((accounts.SessionSnapshot) appLaunch).id;
                dispatchers.CallbackDispatcher appLaunches1 = (dispatchers.CallbackDispatcher) first;
                maps.ConfigSource cursor1 = null;
                if (appLaunches1 != null) {
                    cursor1 = new maps.ConfigSource();
                    android.database.Cursor attribute = readableDatabase.rawQuery(
                            "select * from app_launch_attributes where app_launch_id = " + sessionAttributeDao,
                            null
                    );
                    if (attribute != null) {
                        while (attribute.moveToNext()) {
                            cursor1.put(
                                    attribute.getString(attribute.getColumnIndex("attribute_key")),
                                    attribute.getString(attribute.getColumnIndex("attribute_value"))
                            );
                        }
                        // Closed once every attribute row is read; if rawQuery returns null, the
                        // launch still gets an empty ConfigSource, not null.
                        attribute.close();
                    }
                }
                ((accounts.SessionSnapshot) appLaunch).attributes = cursor1;
                appLaunches.add(appLaunch);
            }
        }
        return appLaunches;
    }

    /**
     * Kind 0. first receives the manifest metadata bundle, or null when the lookup throws; second
     * receives the token string stored under the manifest key, or null when there is no bundle, no
     * such key, or the read throws. Each failure is logged under the IBG-Core tag and swallowed,
     * so these lookups never make construction throw.
     */
    public InstabugTaskHandlerLibrary(Context initFeaturesCallback) {
        BaseBundle applicationInfo;
        int remaining = 0;
        this.kind = remaining;
        try {
            applicationInfo = initFeaturesCallback.getPackageManager().getApplicationInfo(
                            initFeaturesCallback.getPackageName(),
                            PackageManager.GET_META_DATA)
                    .metaData;
        } catch (Exception error) {
            Logger2.warn("Error while reading Android manifest config",
                    "IBG-Core", error);
            applicationInfo = null;
        }
        this.first = applicationInfo;
        BaseBundle bundle = (BaseBundle) this.first;
        String string = null;
        if (bundle != null) try {
            string = bundle.getString("com.instabug.library.application_token");
        } catch (Exception nonceType) {
            Logger2.warn("Error while reading token from Android Manifest", "IBG-Core", nonceType);
        }
        this.second = string;
    }

    /**
     * Kind 1. Attaches a text watcher to the field, kept in second, and installs one Editable
     * factory shared by all such fields. The factory is created at most once, using double-checked
     * locking on EditableFactory.lock.
     */
    public InstabugTaskHandlerLibrary(EditText editText) {
        kind = 1;
        first = editText;
        EditTextWatcher editTextWatcher = new EditTextWatcher(editText);
        second = editTextWatcher;
        editText.addTextChangedListener(editTextWatcher);
        if (EditableFactory.factory == null) {
            Object lock;
            lock = EditableFactory.lock;
            synchronized (lock) {
                if (EditableFactory.factory == null) {
                    EditableFactory editableFactory = new EditableFactory();
                    try {
                        // The second argument, false, loads the class without initialising it; any
                        // Throwable from the lookup is swallowed, and the factory is still
                        // published and installed.
                        EditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, EditableFactory.class.getClassLoader());
                    } catch (Throwable ignore) {
                    }
                    EditableFactory.factory = editableFactory;
                }
            }
        }
        editText.setEditableFactory(EditableFactory.factory);
    }

    /**
     * Gives each class name a stable, sequential id from the counter in second. For example, A,
     * then B, then A again returns 0, 1, 0. The first lookup needs no lock. On a miss, the map is
     * locked and checked again, so two threads asking for the same new name get the same id and
     * the counter moves only once per name.
     */
    public int idFor(KClass kClass) {
        Intrinsics.checkNotNullParameter(kClass, "kClass");
        ConcurrentHashMap<String, Integer> allCandidates = (j$.util.concurrent.ConcurrentHashMap<String, Integer>) first;
        String name = kClass.getName();
        Intrinsics.checkNotNull(name);
        Intrinsics.checkNotNullParameter(allCandidates, "<this>");
        Integer filtered = allCandidates.get(name);
        if (filtered == null) {
            synchronized (allCandidates) {
                Integer leastRound = allCandidates.get(name);
                if (leastRound != null) {
                    filtered = leastRound;
                } else {
                    filtered = ((AtomicInteger) second).getAndIncrement();
                    allCandidates.putIfAbsent(name, filtered);
                }
            }
        }
        return filtered.intValue();
    }

    /**
     * Synchronized, so concurrent first calls build the view only once. It wraps a copy of the
     * HashMap in first, so later changes to that map do not show in the cached result kept in
     * second.
     */
    public synchronized Map getUnmodifiableMap() {
        if (second == null) {
            second = DesugarCollections.unmodifiableMap(new HashMap((HashMap) first));
        }
        return (Map) second;
    }

    /**
     * Opens the database of the ReportStore in second, then inserts the NonFatalEntry from first
     * into non_fatal with conflict mode 5, the replace algorithm of SQLiteDatabase. It returns the
     * new row id, or -1 when the database is not open or an exception or OutOfMemoryError occurs.
     * Each failure is reported to the store with its message and stack trace.
     */
    @Override
    public Object run() {
        ReportStore store = (ReportStore) second;
        store.openDatabase();
        Long rowId;
        try {
            if (store.isDatabaseOpen()) {
                rowId = ((SQLiteDatabase) store.database).insertWithOnConflict("non_fatal", null, ((NonFatalEntry) first).toContentValues(), 5);
            } else {
                store.reportError("DB insertion with on conflict replace failed");
                rowId = -1L;
            }
        } catch (Exception e) {
            store.reportError(a0_2.u(e, new StringBuilder("DB insertion with on conflict replace failed: "), e, 0,
                    "DB insertion with on conflict replace failed due to: ").append(e.getMessage())
                    .append(Arrays.toString(e.getStackTrace())).toString());
            rowId = -1L;
        } catch (OutOfMemoryError e) {
            store.reportError(a0_2.v(e, new StringBuilder("DB insertion with on conflict replace failed: "), e, 0,
                    "DB insertion with on conflict replace failed due to: ").append(e.getMessage())
                    .append(Arrays.toString(e.getStackTrace())).toString());
            rowId = -1L;
        }
        return rowId;
    }

    /**
     * Sets only the kind; first and second stay null.
     */
    public InstabugTaskHandlerLibrary(int framesColors2, boolean enableTouchGestures) {
        this.kind = framesColors2;
    }

    /**
     * An empty list yields the shared H_2.c value; any other list is wrapped in a new H_2.
     */
    public static H_2 fromList(List list) {
        return list.isEmpty() ? H_2.c : new H_2(list);
    }

    private final void onPauseHook() {
    }

    private final void onResumeHook() {
    }

    private final void onStopHook() {
    }

    private final void onFirstFailure(IOException throwable) {
    }

    private final void onSecondFailure(IOException throwable) {
    }

    private final void onThirdFailure(IOException throwable) {
    }

    /**
     * Adds the Bindings offset to the index, so offset 3 and index 2 give 5. When a binding is
     * passed, its sequence must match one in the entries, and it is then bound to the owner and
     * its key. If no entry matches, the method returns null, and the task callbacks post nothing.
     * A null binding argument gives a pair with null as its second element.
     */
    public Pair pairWithIndex(int originalIndex, Binding resultCallbackAccessToken) {
        Bindings resultCallback = (Bindings) first;
        Binding arrayDeque = null;
        if (resultCallbackAccessToken != null) {
            for (Iterator it = resultCallback.entries.iterator(); it.hasNext(); ) {
                if (((Binding) it.next()).sequence == resultCallbackAccessToken.sequence) {
                    Object owner = resultCallback.owner;
                    int counter = Registry.counter;
                    arrayDeque = resultCallbackAccessToken.bind(
                            Pair.create(owner, resultCallbackAccessToken.key)
                    );
                    break;
                }
            }
            if (arrayDeque == null) return null;
        }
        return Pair.create(originalIndex + resultCallback.offset, arrayDeque);
    }

    /**
     * Runs a Dispatch with code 2 on the executor of the WorkerHolder in second, carrying the Job
     * from first and the throwable.
     */
    @Override
    public void onFailure(Worker worker, Throwable throwable) {
        ((WorkerHolder) second).executor.execute(
                new Dispatch(this, (Job) first, throwable, 2)
        );
    }

    /**
     * Like onFailure, but the Dispatch carries the result with code 1.
     */
    @Override
    public void onResponse(Worker worker, Result executorException) {
        ((WorkerHolder) second).executor.execute(
                new Dispatch(this, (Job) first, executorException, 1)
        );
    }

    /**
     * For kind 3, it logs the hang attachment upload and, when a context is available, uploads the
     * UploadJob in second through the UploadHelper in first; a null context skips the upload. For
     * kind 6, it passes the SessionEntity in second to the ReportStore in first. Every other kind
     * logs the sync and hands RunnableTask 21 for this handler to c_2.m.
     */
    @Override
    public void onSucceeded(Object PRNGFixes) {
        int remaining = kind;
        switch (remaining) {
            case 3 -> {
                InstabugLog.logDebug("IBG-CR", "Fatal hang attachments uploaded successfully");
                ShadowConfig hangConfig = ShadowConfig.instance;
                Context context = com.instabug.library.f_2.l();
                if (context != null) ((UploadHelper) first).upload(context, (UploadJob) second);
            }
            case 6 -> {
                RequestResponse attachmentRequestResponse = (RequestResponse) PRNGFixes;
                WireDecoder.logError("Uploading termination attachment succeeded");
                ReportStore multipartReportBuilder = (ReportStore) first;
                SessionEntity aTermination = (SessionEntity) second;
                multipartReportBuilder.onSucceeded(aTermination);
            }
            default -> {
                InstabugLog.logDebug("IBG-FR", "featureRequest synced successfully");
                com.instabug.library.util.threading.c_2.m(new RunnableTask(21, this));
            }
        }
    }

    /**
     * For kind 3, a null throwable fails the check before anything else runs; otherwise the hang's
     * attachments are released and the error is logged. For kind 6, a null throwable is accepted,
     * and the message then ends in the text null. The default branch logs the value in first and
     * hands a FailureTask to c_2.m.
     */
    @Override
    public void onFailed(Object throwable) {
        int remaining = kind;
        switch (remaining) {
            case 3 -> {
                Throwable throwable1 = (Throwable) throwable;
                Intrinsics.checkNotNullParameter(throwable1, "error");
                UploadJob attachmentsJobs = (UploadJob) second;
                Appearance.release(attachmentsJobs.hang.attachments);
                InstabugLog.logError(
                        "IBG-CR",
                        "Something went wrong while uploading fatal hang attachments",
                        throwable1
                );
            }
            case 6 -> {
                Throwable throwable1 = (Throwable) throwable;
                WireDecoder.logError(new StringBuilder("Uploading termination attachment failed with error ")
                        .append(throwable1 != null ? throwable1.getMessage() : null).toString());
                ((ReportStore) first).onFailed(throwable1);
            }
            default -> {
                Throwable throwable1 = (Throwable) throwable;
                MasterCard t = (MasterCard) first;
                InstabugLog.logError(
                        "IBG-FR",
                        "Something went wrong while sending featureRequest: " + t,
                        throwable1
                );
                com.instabug.library.util.threading.c_2.m(new FailureTask(this));
            }
        }
    }
}
