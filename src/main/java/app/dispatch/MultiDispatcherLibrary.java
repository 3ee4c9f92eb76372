/*
 * Library branches of app.dispatch.MultiDispatcher (an R8-merged class), moved here unchanged. Out of the
 * build: the real libraries are built. Instabug screenshots, screen recording, announcements manager, fatal-hang
 * and crash uploads, file attachments; Media3 TsExtractor PAT reader (kind 27); AndroidX
 * FragmentLifecycleCallbacksDispatcher (kind 20); RecyclerView ViewInfoStore (kind 29); Google Tink
 * PrimitiveRegistry.Builder (kind 7); Retrofit DefaultCallAdapterFactory; kotlin-reflect ClassFinder; and their
 * constructors.
 */
package app.dispatch;

import app.core.BitmapRunnable;
import app.core.CoursesQuery;
import app.core.ReleaseRunnable;
import app.util.CharsetHolder;
import app.util.CollectionExtensions;
import app.util.StringUtils;
import app.call.Call;
import app.call.CallAdapterFactory;
import app.call.ExecutorCallAdapter;
import app.ui.events.CompletionInfo;
import app.ui.events.CompletionRequest;
import app.ui.events.SingleUnitViewModel;
import app.io.BitReader;
import app.io.ExtractorInput;
import ilt.unit.TestInitMapper;
import app.http.HttpCall;
import app.http.HttpClient;
import app.http.HttpRequest;
import app.http.ResponseBody;
import app.primitives.ConstructorKey;
import app.primitives.PrimitiveConstructor;
import app.primitives.PrimitiveRegistry;
import app.keys.KeyPrimitive;
import app.wrappers.PrimitiveWrapper;
import app.recording.RecordingEngine;
import app.video.RecordingTask;
import app.tags.ListStringsHolder;
import app.extractor.ExtractorOutput;
import app.extractor.TrackOutput;
import app.attachments.UnitUpdateHandler;
import app.screenshot.ScreenshotCallback;
import app.screenshot.ScreenshotCapturer;
import app.screenshot.ScreenshotResultListener;
import app.capture.CaptureForwarder;
import app.capture.CaptureListener;
import app.capture.CaptureResult;
import app.consumer.ResultConsumer;
import app.reflect.ClassDescriptor;
import app.reflect.ClassFinder;
import app.reflect.ClassIdUtils;
import app.reflect.KotlinBinaryClass;
import app.reflect.MetadataVersionInfo;
import app.finder.BinaryClassLookup;
import app.finder.ClassLoaderFinder;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import app.fragment.CallbackEntry;
import app.fragment.FragmentHost;
import app.fragment.FragmentManagerImpl;
import app.layout.PostCallback;
import app.dispatch5.HostActivity;
import app.dispatch5.ListCombiner;
import app.content.CourseLoadRequest;
import app.content.CourseSearchUseCase;
import app.ts.ElementaryStreamReader;
import app.ts.TsParser;
import app.ts.TypeResolver;
import app.ts.pid.PidCallback;
import app.dispatch2.TaskScheduler;
import app.task.TaskRunnable;
import app.model.UnitUpdate;
import app.collections.ArrayMap;
import app.collections.GapArray;
import app.recycler.ItemInfo;
import app.recycler.ItemKey;
import app.mapping.Converter;
import io.reactivex.rxjava3.functions.Function;
import app.prefs.SharedPrefs;
import app.storage.SharedPrefsProvider;
import app.feedback.ActivityTracker;
import app.feedback.view.ParsableByteArray;
import app.feedback.view.TrackFormat;
import app.sync.CookieHeaderBuilder;
import app.sync.EmbedSourceTask;
import app.sync.KoinLazy;
import app.sync.SessionException;
import app.sync.tasks.UnitJsonMapper;
import app.data.InsertTask;
import app.data.LocalRepository;
import app.data.QueryTask;
import app.events.ConversationEvent;
import app.events.EventBusHolder;
import app.result.ErrorResult;
import app.auth.DomainErrorHandler;
import common.SearchState;
import app.log.InstabugLog;
import app.helpers.ListHelper;
import app.loader.Loader;
import app.loader.LoaderConfig;
import app.loader.LoaderFactory;
import app.loader.LoaderImpl;
import app.instabug.InstabugTaskHandler;
import app.instabug.SdkConfig;
import app.instabug.SdkManager;
import app.crash.CrashLog;
import app.crash.CrashReporter;
import app.crash.CrashSaver;
import app.crash.CrashState;
import app.crash.CrashStore;
import app.crash.UploadHolder;
import app.request.RequestBuilder;
import app.request.RequestFinisher;
import app.request.RequestHandler;
import app.request.RequestState;
import app.search.SearchMappers;
import app.search.SearchPostHolder;
import app.store.CourseItem;
import app.store.CourseStore;
import app.logging.FileValidator;
import app.unit.UnitUpdateCallback;
import app.unit.UnitUpdateWrapper;
import app.refs.BoolHolder;
import app.refs.IntHolder;
import app.refs.KoinTypes;
import app.ops.FailureFactory;
import app.core.bridge.OperationHolder;
import app.std.Outcome;
import io.reactivex.rxjava3.core.Observable;
import app.tasks.CallableTask;
import app.ranges.RangeUtils;
import app.progressions.IntStepRange;
import app.files.FileDownload;
import app.files.FileItem;
import app.posts.PostItemHolder;
import app.posts.PostResultWrapper;
import app.bug.BugManagerDraft;
import com.ixnolor.android.core.application.util.view.RecorderController;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import javax.crypto.KeyGenerator;
import com.instabug.bug.internal.video.ScreenRecordingService;
import com.instabug.bug.view.reporting.ReportingContainerActivity;
import com.instabug.bug.view.reporting.r_2;
import com.instabug.library.internal.video.ScreenRecordingServiceAction$CustomeActions;
import com.instabug.library.model.Attachment$Type;
import com.instabug.library.networkv2.RequestResponse;
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitUpdateJson;
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitUpdateResponseJson;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class serves many unrelated callback roles, picked by kind; each constructor or factory
 * stores two role-specific objects in state and target, and each method casts them to the types
 * its role expects. Calling a method meant for another kind fails with a ClassCastException or
 * works on the wrong objects, so every caller must keep a method paired with the matching
 * constructor.
 */
final class MultiDispatcherLibrary {
    /**
     * Set once per instance. The constructors fix it at 27, 20, 7 or 28, or take it from the
     * caller; onFailure, onResponse, onCaptureError and onBitmapReady branch on it, and any value
     * a switch does not name falls to that switch's default branch.
     */
    public final int kind;
    /**
     * Holds the per-kind working object: the TsParser (27), the callback list (20), the wrapper
     * map (7), the GapArray (29), the TestInitMapper (28), or a ScreenshotCapturer for other int
     * kinds. Methods read and write it without locking, except the synchronized screenshot
     * methods.
     */
    public Object state;
    /**
     * The second per-kind object. For the int constructor's default kinds it stays null until
     * attachView stores a weak context reference; other methods treat it as a Type, Executor, Uri,
     * ArrayMap or request object depending on the role.
     */
    public Object target;
    /**
     * Filled lazily by getAnnouncementsManager and then returned to every later caller; it holds a
     * MultiDispatcher, not an instance of this class.
     */
    public static MultiDispatcher defaultInstance;

    /**
     * The TsParser goes in state and a BitReader over a fresh 4-byte buffer goes in target; parse
     * reuses that one buffer for every four-byte program entry, so it is never reallocated per
     * entry.
     */
    public MultiDispatcherLibrary(TsParser parser) {
        this.kind = 27;
        this.state = parser;
        this.target = new BitReader(new byte[4], 4);
    }

    /**
     * Callbacks live in a CopyOnWriteArrayList, whose iterators work on a snapshot, so a callback
     * added or removed while a dispatch loop runs does not disturb that loop.
     */
    public MultiDispatcherLibrary(FragmentManagerImpl manager) {
        this.kind = 20;
        this.target = manager;
        this.state = new CopyOnWriteArrayList<>();
    }

    /**
     * Kind 7 gets two empty maps, constructors in target and wrappers in state; kind 29 gets an
     * ArrayMap of ItemInfo in target and a GapArray in state; every other kind gets a
     * ScreenshotCapturer in state and leaves target null.
     */
    public MultiDispatcherLibrary(int kind) {
        this.kind = kind;
        switch (kind) {
            case 7:
                this.target = new HashMap<>();
                this.state = new HashMap<>();
                return;
            case 29:
                this.target = new ArrayMap();
                this.state = new GapArray();
                return;
            default:
                this.state = new ScreenshotCapturer();
                // The instance is handed to the scheduler inside TaskRunnable before the
                // constructor returns, at which point target is still null.
                TaskScheduler.getInstance().schedule(new TaskRunnable(2, this));
                return;
        }
    }

    /**
     * Both maps are copied with the HashMap copy constructor, so later registrations through this
     * builder change only the copies and leave the registry's own maps as they were.
     */
    public MultiDispatcherLibrary(PrimitiveRegistry registry) {
        this.kind = 7;
        this.target = new HashMap<>(registry.constructorMap);
        this.state = new HashMap<>(registry.wrapperMap);
    }

    /**
     * Only the application context is kept, even when an Activity is passed in; createLoader later
     * hands that context to LoaderImpl together with width, height and handler from the mapper
     * stored in state.
     */
    public MultiDispatcherLibrary(Context context) {
        this.kind = 28;
        TestInitMapper mapper = new TestInitMapper(5);
        this.target = context.getApplicationContext();
        this.state = mapper;
    }

    /**
     * Returns null until the Instabug context lookup first gives a non-null value; every call
     * before that retries the lookup, and after it succeeds the same dispatcher is returned each
     * time.
     */
    public static MultiDispatcher getAnnouncementsManager() {

        if (defaultInstance == null && com.instabug.library.f_2.l() != null) {
            Context context = com.instabug.library.f_2.l();
            // The kind-21 dispatcher keeps the "instabug_announcements" preferences in target and,
            // only when those preferences exist, their editor in state.
            MultiDispatcher dispatcher = new MultiDispatcher(21, false);
            SharedPrefs sharedPreferences = SharedPrefsProvider.getPreferences(context, "instabug_announcements");
            dispatcher.target = sharedPreferences;
            if (sharedPreferences != null) {
                dispatcher.state = sharedPreferences.edit();
            }
            // Cached even when the preferences lookup gave null, so later callers receive that
            // same dispatcher with null target and state rather than a new attempt.
            defaultInstance = dispatcher;
        }

        return defaultInstance;
    }

    /**
     * Hands back target cast to Type; an instance whose target holds anything else throws
     * ClassCastException here.
     */
    @Override
    public Type getType() {
        return (Type) target;
    }

    /**
     * Kind 4 only logs the fatal-hang failure. Kind 9 first offers the throwable to the crash
     * reporter and logs only when handleFailure returns false; a null throwable skips both. The
     * default kind logs the download error and passes the throwable on to target's f0.
     */
    @Override
    public void onFailure(Object thr) {
        switch (kind) {
            case 4: {
                Throwable th = (Throwable) thr;
                InstabugLog.error("IBG-CR", "Failed to send Fatal hang logs request", th);
                return;
            }
            case 9: {
                Throwable th2 = (Throwable) thr;
                // The && order matters: the null check runs first, so handleFailure is never
                // called with null, and the log line is written only when the reporter does not
                // handle the failure.
                if (th2 != null && !((CrashReporter) ((UploadHolder) target).reporter.getValue()).handleFailure(th2, (CrashLog) state)) {
                    InstabugLog.error("IBG-CR", "Failed to report termination", th2);
                }
                return;
            }
            default: {
                Throwable th3 = (Throwable) thr;
                ListHelper.logError("IBG-Core", new StringBuilder("downloadFile request got error: "), th3);
                ((r_2) target).f0(th3);
                return;
            }
        }
    }

    /**
     * Kinds match onFailure: 4 completes a fatal-hang request, 9 records an accepted crash report,
     * and the default passes a finished file download on to target.
     */
    @Override
    public void onResponse(Object thr) throws JSONException {

        switch (kind) {
            case 4: {
                RequestResponse requestResponse0 = (RequestResponse) thr;
                RequestState requestState0 = (RequestState) target;
                // The status is set before RequestFinisher.finish and handle run, so both already
                // see the request as completed; the cache access on the next lines throws
                // NullPointerException if the handler has no cache, before any finishing.
                requestState0.status = 3;

                RequestHandler requestHandler0 = (RequestHandler) state;
                requestHandler0.cache.getClass();
                RequestFinisher.finish(requestState0);
                requestHandler0.handle(requestState0);

                return;
            }
            case 9: {
                RequestResponse requestResponse1 = (RequestResponse) thr;
                UploadHolder crashReporterHolder = (UploadHolder) target;
                // The reporter's timestamp and count are reset to zero on every response,
                // including a null response or one without a body, before any parsing.
                CrashState crashReporterStrongSession = ((CrashReporter) crashReporterHolder.reporter.getValue()).state;
                crashReporterStrongSession.setTimestamp(0L);
                crashReporterStrongSession.setCount(0);

                // Response
                if (requestResponse1 != null) {
                    Object responseBody = requestResponse1.getResponseBody();
                    if (responseBody != null) {
                        Object result;
                        // Both the cast to String and the JSON parse sit inside the try, so a
                        // non-string body, malformed JSON or a missing "id" key all become a
                        // failure value instead of an exception.
                        try {
                            result = new JSONObject((String) responseBody).getString("id");
                        } catch (Throwable t) {
                            result = FailureFactory.createFailure(t);
                        }

                        // A failure value yields its throwable here; it is logged twice, to the
                        // log and to FileValidator, and then replaced by null, so crashId is
                        // either the parsed id or null.
                        Throwable error = Outcome.exceptionOrNull(result);
                        if (error != null) {
                            InstabugLog.error("IBG-CR", "Failed to extract crash id", error);
                            FileValidator.logError("Failed to extract crash id", 0, error);
                            result = null;
                        }
                        String crashId = (String) result;
                        CrashLog crashLog;
                        // The ConversationEvent is posted with the crash's local id even when
                        // crashId is null, so listeners must accept a null remote id.
                        EventBusHolder.instance.post(new ConversationEvent((crashLog = (CrashLog) state).localId, crashId));

                        // Only a real id marks the crash as sent: remoteId and status 2 are set
                        // before CrashSaver.save, so the saved record carries them, and onReported
                        // runs last on that updated record.
                        if (crashId != null) {
                            crashLog.remoteId = crashId;
                            crashLog.status = 2;
                            CrashStore.instance.refresh();
                            CrashSaver.save(crashLog);
                            crashReporterHolder.onReported(crashLog);
                        }
                    }
                }

                return;
            }
            default: {
                // A null response is dropped without logging and without calling target; otherwise
                // the response code and body are logged and the FileDownload kept in state goes to
                // target's I.
                RequestResponse response = (RequestResponse) thr;
                if (response != null) {
                    InstabugLog.debug("IBG-Core",
                            ListHelper.appendResponseCode(response, new StringBuilder("downloadFile request onNext, Response code: "),
                            "IBG-Core", "Response body: ").append(response.getResponseBody()).toString());
                    ((r_2) target).I((FileDownload) state);
                }
                return;
            }
        }
    }

    @Override
    public void onException(IOException ex) {
    }

    /**
     * Kind 15 logs and delivers the error through the CaptureResult in state. Every other kind
     * cancels the optional callback, resets the capturer and restores the current activity, if
     * there is one, before logging, so the log line comes last.
     */
    @Override
    public void onCaptureError(Throwable error) {
        switch (kind) {
            case 15:
                ListHelper.logError("IBG-Core", new StringBuilder("initial screenshot capturing got error: "), error);
                ((CaptureResult) state).deliverError(error);
                return;
            default: {
                ScreenshotCallback screenshotCallback = (ScreenshotCallback) target;
                if (screenshotCallback != null) {
                    screenshotCallback.onCancel();
                }

                ScreenshotCapturer screenshotCapturer = (ScreenshotCapturer) state;
                screenshotCapturer.reset();
                Activity activity = ActivityTracker.instance.getCurrentActivity();
                if (activity != null) {
                    screenshotCapturer.restoreActivity(activity, null);
                }

                ListHelper.logError("IBG-Core", new StringBuilder("Error while capturing screenshot: "), error);
                return;
            }
        }
    }

    /**
     * Synchronized with attachView and onScreenshotCaptured because all three read or replace
     * target. The listener is cleared first; the reporting screen is then opened with a null
     * screenshot URI only if the weakly held context is still reachable, so a collected context
     * means nothing is started.
     */
    @Override
    public synchronized void onCancel() {
        ((ScreenshotCapturer) state).clearListener();
        Reference weakReference = (WeakReference) target;
        if (weakReference != null) {
            Context context = (Context) weakReference.get();
            if (context != null) {
                Intent intent = new Intent(context, ReportingContainerActivity.class);
                // These extras and flags are the same as in onScreenshotCaptured; the two methods
                // differ only in the screenshot_uri value they put in the Intent.
                intent.putExtra("com.instabug.library.process", 167);
                intent.addFlags(65536);
                intent.addFlags(268435456);
                intent.putExtra("screenshot_uri", (Parcelable) null);
                context.startActivity(intent);
            }
        }
    }

    /**
     * The listener is cleared before anything else, so this instance receives no further results
     * until attachView registers it again. The image is attached to the current draft only when
     * one exists; with no draft just a warning is logged and no screen is opened.
     */
    @Override
    public synchronized void onScreenshotCaptured(Uri uri) {
        InstabugLog.debug("IBG-BR", "Extra screenshot captured, Uri: " + uri);
        ((ScreenshotCapturer) state).clearListener();
        BugManagerDraft bugReportDraft = com.instabug.bug.n_2.e().a_3;
        if (bugReportDraft != null) {
            // The URI is added as an EXTRA_IMAGE attachment before the screen starts, so the
            // reporting activity can already find it on the draft.
            bugReportDraft.addAttachment(uri, Attachment$Type.EXTRA_IMAGE, false);
            Reference contextRef = (WeakReference) target;
            if (contextRef != null) {
                Context context = (Context) contextRef.get();
                if (context != null) {
                    InstabugLog.verbose("IBG-BR", "starting feedback activity");
                    Intent intent = new Intent(context, ReportingContainerActivity.class);
                    intent.putExtra("com.instabug.library.process", 167);
                    intent.addFlags(65536);
                    intent.addFlags(268435456);
                    intent.putExtra("screenshot_uri", uri);
                    context.startActivity(intent);
                }
            }
        } else {
            InstabugLog.warning("IBG-BR", "Bug has been released");
        }
    }

    private final void clearCaches() {
    }

    private final void handleUploadError(IOException e) {
    }

    private final void clearListeners() {
    }

    private final void clearState() {
    }

    /**
     * The throwable parameter is never read. With no recording engine, the service leaves the
     * foreground and stops itself; otherwise the action in target picks one branch and the service
     * itself keeps running.
     */
    @Override
    public void stopRecording(Throwable th) {
        ScreenRecordingService screenRecordingService = (ScreenRecordingService) state;
        if (screenRecordingService.c == null) {
            screenRecordingService.stopForeground(true);
            ((ScreenRecordingService) state).stopSelf();
            return;
        }
        switch ((ScreenRecordingServiceAction$CustomeActions) target) {
            case STOP_DELETE: {
                RecordingEngine recordingEngine = ((ScreenRecordingService) state).c;
                // STOP_DELETE queues a ReleaseRunnable built from the engine and its output
                // instead of working on them on the calling thread.
                com.instabug.library.util.threading.c_2.k(new ReleaseRunnable(recordingEngine, 22, recordingEngine.output));
                break;
            }
            case STOP_KEEP:
                ((ScreenRecordingService) state).c.keepRecording();
                break;
            case STOP_TRIM_KEEP: {
                RecordingEngine recordingEngine2 = ((ScreenRecordingService) state).c;
                SdkManager.getInstance().getClass();
                SdkConfig.getInstance();
                // The RecordingTask for STOP_TRIM_KEEP is queued while the engine's monitor is
                // held.
                synchronized (recordingEngine2) {
                    com.instabug.library.util.threading.c_2.k(new RecordingTask(22, recordingEngine2));
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Reads a program association table: table id byte 0, then the section syntax bit (0x80) of
     * the next byte; a section failing either check is ignored. Each remaining 4-byte entry names
     * a program and its PID, and every PID not yet known gets a new ElementaryStreamReader.
     */
    @Override
    public void parse(ParsableByteArray data) {
        if (data.readUnsignedByte() != 0) {
            return;
        }
        if ((data.readUnsignedByte() & 0x80) == 0) {
            return;
        }
        // Skips the low section-length byte, the two transport stream id bytes, the version byte
        // and the section number and last section number bytes, so reading resumes at the first
        // program entry.
        data.skipBytes(6);

        // Integer division keeps only whole entries; 14 bytes left gives 3 entries and the last 2
        // bytes are never read.
        int cnt = data.bytesLeft() / 4;
        TsParser tsExtractor = (TsParser) state;
        for (int c = 0; c < cnt; ++c) {
            BitReader bitArray = (BitReader) target;
            data.readBytes(bitArray.data, 0, 4);
            // The shared buffer is refilled for each entry, so the bit position must go back to 0,
            // or readBits would continue past the previous entry.
            bitArray.setPosition(0);
            // Example: entry bytes 00 01 E1 00 give program 1; the next 3 bits (111) are skipped
            // and the last 13 bits give PID 0x100, which is 256.
            int programNumber = bitArray.readBits(16);
            bitArray.skipBits(3);
            // Program number 0 carries a PID that is skipped and gets no reader.
            if (programNumber == 0) {
                bitArray.skipBits(13);
            } else {
                int pid = bitArray.readBits(13);
                if (tsExtractor.streamReaders.get(pid) == null) {
                    // New stream: register a reader for this PID
                    tsExtractor.streamReaders.put(pid, new ElementaryStreamReader(new PidCallback(tsExtractor, pid)));
                    // pendingCount rises once per newly registered reader; a PID that already has
                    // a reader adds nothing.
                    ++tsExtractor.pendingCount;
                }
            }
        }
        tsExtractor.getClass();
        // Remove routing for PID=0
        tsExtractor.streamReaders.remove(0);
    }

    @Override
    public void onTrackFormat(TrackFormat format, ExtractorInput extractorInput, TrackOutput trackOutput) {

    }

    /**
     * Expects the kind-28 layout: a TestInitMapper in state and the application Context in target;
     * any other instance fails with ClassCastException.
     */
    public Loader createLoader() {
        TestInitMapper mapper = (TestInitMapper) state;
        int w = mapper.width;
        int h = mapper.height;
        InstabugTaskHandler handler = (InstabugTaskHandler) mapper.handler;
        LoaderConfig config = new LoaderConfig(w, h, handler);
        Context context = (Context) target;
        return new LoaderImpl(context, config);
    }

    /**
     * Kind 15 hands the bitmap to a BitmapRunnable only when the Instabug context lookup is
     * non-null; otherwise it is dropped without telling the CaptureResult. Other kinds use the
     * current tracked activity, not target, and do nothing when there is none.
     */
    @Override
    public void onBitmapReady(Bitmap bitmap) {

        switch (kind) {
            case 15:
                InstabugLog.verbose("IBG-Core", "[InitialScreenshotHelper#createCapturingListener] Capturing succeeded.");

                if (com.instabug.library.f_2.l() != null) {
                    // The CaptureForwarder wraps the CaptureResult held in state, so the processed
                    // bitmap reaches the same result that onCaptureError would fail.
                    CaptureForwarder captureCallback = new CaptureForwarder(23, (CaptureResult) state);
                    Activity activity = (Activity) target;
                    com.instabug.library.util.threading.c_2.k(new BitmapRunnable(activity, bitmap, captureCallback, 6));
                }
                return;
            default: {
                ScreenshotCapturer screenshotCapturer = (ScreenshotCapturer) state;
                ScreenshotCallback screenshotCallback = (ScreenshotCallback) target;
                screenshotCapturer.getClass();
                Activity activity0 = ActivityTracker.instance.getCurrentActivity();
                if (activity0 != null) {
                    // The screenshot callback from target is wrapped in a kind-2
                    // CallbackDispatcher, which the queued BitmapRunnable receives as its
                    // listener.
                    CallbackDispatcher capturingListener = new CallbackDispatcher(2, screenshotCallback);
                    com.instabug.library.util.threading.c_2.k(new BitmapRunnable(activity0, bitmap, capturingListener, 6));
                }
                return;
            }
        }
    }

    /**
     * Must run before a capture result arrives: onCancel and onScreenshotCaptured open the
     * reporting screen through this weak reference, and both clear the listener, so each attach
     * covers only one result.
     */
    public synchronized void attachView(Context context) {
        this.target = new WeakReference<>(context);
        ((ScreenshotCapturer) state).setListener(this);
    }

    /**
     * With a callback executor in state the call is wrapped in an ExecutorCallAdapter; with null
     * the original call is returned as it is.
     */
    @Override
    public Object adapt(Call call) {
        Executor callbackExecutor = (Executor) this.state;
        return callbackExecutor != null ? new ExecutorCallAdapter(callbackExecutor, call) : call;
    }

    @Override
    public void onCaptureStarted() {

    }

    private final void handleCancelError(IOException e) {
    }

    private final void handleDownloadError(IOException e) {
    }

    /**
     * Takes one flag bit, 4 for PRE or 8 for POST, from an entry and returns the matching info. A
     * missing key, a null entry or an unset bit returns null and changes nothing.
     */
    public PostCallback popInfo(ItemKey key, int flag) {
        ArrayMap map = (ArrayMap) target;
        int index = map.indexOfKey(key);
        if (index < 0) {
            return null;
        }
        ItemInfo info = (ItemInfo) map.valueAt(index);
        if (info != null) {
            int flags = info.flags;
            if ((flags & flag) != 0) {
                // Example: flags 12 (both set), popping 4 leaves 8, returns preInfo and keeps the
                // entry; popping 8 then leaves 0 and the entry is removed and recycled.
                int remaining = info.flags = flags & ~flag;
                PostCallback result;
                if (flag == 4) {
                    result = info.preInfo;
                } else {
                    if (flag != 8) {
                        throw new IllegalArgumentException("Must provide flag PRE or POST");
                    }
                    result = info.postInfo;
                }
                // Recycle the entry once neither PRE (4) nor POST (8) is left
                if ((remaining & 0xc) == 0) {
                    map.removeAt(index);
                    info.flags = 0;
                    info.preInfo = null;
                    info.postInfo = null;
                    ItemInfo.pool.release(info);
                }
                return result;
            }
        }
        return null;
    }

    /**
     * Creates a pooled entry when the key has none; an existing postInfo is overwritten and bit 8
     * is set, while other bits and preInfo stay as they were.
     */
    public void setPostCallback(ItemKey key, PostCallback callback) {
        ArrayMap map = (ArrayMap) target;
        ItemInfo callbackHolder = (ItemInfo) map.getOrDefault(key, null);
        if (callbackHolder == null) {
            callbackHolder = ItemInfo.obtain();
            map.put(key, callbackHolder);
        }

        callbackHolder.postInfo = callback;
        callbackHolder.flags |= 8;
    }

    /**
     * Constructors are keyed by their key class paired with KeyPrimitive.class. Registering one
     * equal in both directions to the stored constructor changes nothing and keeps the stored
     * instance; a non-equal one throws GeneralSecurityException, and every throwable, including a
     * NullPointerException for a null constructor, leaves through rethrow.
     */
    public void registerPrimitiveConstructor(PrimitiveConstructor constructor) {
        try {
            ConstructorKey key = new ConstructorKey(constructor.keyClass, KeyPrimitive.class);
            HashMap constructors = (HashMap) target;
            if (constructors.containsKey(key)) {
                PrimitiveConstructor existing = (PrimitiveConstructor) constructors.get(key);
                // equals is checked both ways, so a constructor whose equals is not symmetric with
                // the stored one is still rejected.
                if (!existing.equals(constructor) || !constructor.equals(existing)) {
                    throw new GeneralSecurityException("Attempt to register non-equal PrimitiveConstructor object for already existing object of type: "
                            + key);
                }
            } else {
                constructors.put(key, constructor);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Same rule as registerPrimitiveConstructor, but keyed only by the wrapper's input class and
     * with an explicit NullPointerException for a null wrapper, raised before any map access.
     */
    public void registerPrimitiveWrapper(PrimitiveWrapper wrapper) {
        try {
            if (wrapper == null) {
                throw new NullPointerException("wrapper must be non-null");
            }
            Class inputClass = wrapper.getInputClass();
            HashMap wrappers = (HashMap) state;
            if (wrappers.containsKey(inputClass)) {
                PrimitiveWrapper existing = (PrimitiveWrapper) wrappers.get(inputClass);
                if (!existing.equals(wrapper) || !wrapper.equals(existing)) {
                    throw new GeneralSecurityException("Attempt to register non-equal PrimitiveWrapper object or input class object for already existing object of type"
                            + inputClass);
                }
            } else {
                wrappers.put(inputClass, wrapper);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * The event goes to the parent fragment's manager first, with onlyRecursive true, and that
     * call climbs further up in the same way, so the topmost ancestor's recursive callbacks run
     * first and this manager's own callbacks run last. With onlyRecursive false every local
     * callback is called; with true only those registered as recursive.
     */
    public void dispatchCreated(FragmentHost fragment, boolean onlyRecursive) {
        FragmentManagerImpl fragmentManagerImpl = (FragmentManagerImpl) this.target;
        // The host activity is read once before dispatching and passed to every onFragmentCreated
        // call.
        HostActivity hostActivity = fragmentManagerImpl.host.activity;
        FragmentHost fragment2 = fragmentManagerImpl.parent;
        if (fragment2 != null) {
            fragment2.getParentFragmentManager().lifecycleDispatcher.dispatchCreated(fragment, true);
        }
        for (CallbackEntry callbacks : (CopyOnWriteArrayList<CallbackEntry>) this.state) {
            if (!onlyRecursive || callbacks.recursive) {
                callbacks.callback.onFragmentCreated(fragmentManagerImpl, fragment, hostActivity);
            }
        }
    }

    /**
     * Same parent-first order as dispatchCreated; callbacks receive the manager and the fragment.
     */
    public void dispatchDestroyed(FragmentHost fragment, boolean onlyRecursive) {
        FragmentManagerImpl fragmentManagerImpl = (FragmentManagerImpl) this.target;
        FragmentHost fragment2 = fragmentManagerImpl.parent;
        if (fragment2 != null) {
            fragment2.getParentFragmentManager().lifecycleDispatcher.dispatchDestroyed(fragment, true);
        }
        for (CallbackEntry callbacks : (CopyOnWriteArrayList<CallbackEntry>) this.state) {
            if (!onlyRecursive || callbacks.recursive) {
                callbacks.callback.onFragmentDestroyed(fragmentManagerImpl, fragment);
            }
        }
    }

    /**
     * The parent manager is notified first with onlyRecursive true, as in dispatchCreated.
     */
    public void dispatchDetached(FragmentHost fragment, boolean onlyRecursive) {
        FragmentHost fragment2 = ((FragmentManagerImpl) this.target).parent;
        if (fragment2 != null) {
            fragment2.getParentFragmentManager().lifecycleDispatcher.dispatchDetached(fragment, true);
        }
        for (CallbackEntry callbacks : (CopyOnWriteArrayList<CallbackEntry>) this.state) {
            if (!onlyRecursive || callbacks.recursive) {
                callbacks.callback.getClass();
            }
        }
    }

    /**
     * Same parent-first order and recursive filter as dispatchCreated; each selected callback gets
     * onFragmentAttached.
     */
    public void dispatchAttached(FragmentHost fragment, boolean onlyRecursive) {
        FragmentManagerImpl fragmentManagerImpl = (FragmentManagerImpl) this.target;
        FragmentHost fragment2 = fragmentManagerImpl.parent;
        if (fragment2 != null) {
            fragment2.getParentFragmentManager().lifecycleDispatcher.dispatchAttached(fragment, true);
        }
        for (CallbackEntry callbacks : (CopyOnWriteArrayList<CallbackEntry>) this.state) {
            if (!onlyRecursive || callbacks.recursive) {
                callbacks.callback.onFragmentAttached(fragmentManagerImpl, fragment);
            }
        }
    }

    /**
     * Forwards to the parent manager's dispatcher first with onlyRecursive true.
     */
    public void dispatchSaved(FragmentHost fragment, boolean onlyRecursive) {
        FragmentHost fragment2 = ((FragmentManagerImpl) this.target).parent;
        if (fragment2 != null) {
            fragment2.getParentFragmentManager().lifecycleDispatcher.dispatchSaved(fragment, true);
        }
        for (CallbackEntry callbacks : (CopyOnWriteArrayList<CallbackEntry>) this.state) {
            if (!onlyRecursive || callbacks.recursive) {
                callbacks.callback.getClass();
            }
        }
    }

    /**
     * Ancestors' recursive callbacks hear of the pre-attach before this manager's callbacks, as in
     * dispatchCreated.
     */
    public void dispatchPreAttached(FragmentHost fragment, boolean onlyRecursive) {
        FragmentManagerImpl fragmentManagerImpl = (FragmentManagerImpl) this.target;
        FragmentHost fragment2 = fragmentManagerImpl.parent;
        if (fragment2 != null) {
            fragment2.getParentFragmentManager().lifecycleDispatcher.dispatchPreAttached(fragment, true);
        }
        for (CallbackEntry callbacks : (CopyOnWriteArrayList<CallbackEntry>) this.state) {
            if (!onlyRecursive || callbacks.recursive) {
                callbacks.callback.onFragmentPreAttached(fragmentManagerImpl, fragment);
            }
        }
    }

    /**
     * Same parent-first order as dispatchCreated; selected callbacks get onFragmentStarted with
     * the manager and fragment.
     */
    public void dispatchStarted(FragmentHost fragment, boolean onlyRecursive) {
        FragmentManagerImpl fragmentManagerImpl = (FragmentManagerImpl) this.target;
        FragmentHost fragment2 = fragmentManagerImpl.parent;
        if (fragment2 != null) {
            fragment2.getParentFragmentManager().lifecycleDispatcher.dispatchStarted(fragment, true);
        }
        for (CallbackEntry callbacks : (CopyOnWriteArrayList<CallbackEntry>) this.state) {
            if (!onlyRecursive || callbacks.recursive) {
                callbacks.callback.onFragmentStarted(fragmentManagerImpl, fragment);
            }
        }
    }

    /**
     * Notifies the parent chain first with onlyRecursive true.
     */
    public void dispatchResumed(FragmentHost fragment, boolean onlyRecursive) {
        FragmentHost fragment2 = ((FragmentManagerImpl) this.target).parent;
        if (fragment2 != null) {
            fragment2.getParentFragmentManager().lifecycleDispatcher.dispatchResumed(fragment, true);
        }
        for (CallbackEntry callbacks : (CopyOnWriteArrayList<CallbackEntry>) this.state) {
            if (!onlyRecursive || callbacks.recursive) {
                callbacks.callback.getClass();
            }
        }
    }

    /**
     * Notifies the parent chain first with onlyRecursive true.
     */
    public void dispatchPaused(FragmentHost fragment, boolean onlyRecursive) {
        FragmentHost fragment2 = ((FragmentManagerImpl) this.target).parent;
        if (fragment2 != null) {
            fragment2.getParentFragmentManager().lifecycleDispatcher.dispatchPaused(fragment, true);
        }
        for (CallbackEntry callbacks : (CopyOnWriteArrayList<CallbackEntry>) this.state) {
            if (!onlyRecursive || callbacks.recursive) {
                callbacks.callback.getClass();
            }
        }
    }

    /**
     * Notifies the parent chain first with onlyRecursive true.
     */
    public void dispatchStopped(FragmentHost fragment, boolean onlyRecursive) {
        FragmentHost fragment2 = ((FragmentManagerImpl) this.target).parent;
        if (fragment2 != null) {
            fragment2.getParentFragmentManager().lifecycleDispatcher.dispatchStopped(fragment, true);
        }
        for (CallbackEntry callbacks : (CopyOnWriteArrayList<CallbackEntry>) this.state) {
            if (!onlyRecursive || callbacks.recursive) {
                callbacks.callback.getClass();
            }
        }
    }

    /**
     * The same Bundle instance is passed up the parent chain, so every ancestor dispatch receives
     * the one outState object.
     */
    public void dispatchSaveInstanceState(FragmentHost fragment, Bundle outState, boolean onlyRecursive) {
        FragmentHost fragment2 = ((FragmentManagerImpl) this.target).parent;
        if (fragment2 != null) {
            fragment2.getParentFragmentManager().lifecycleDispatcher.dispatchSaveInstanceState(fragment, outState, true);
        }
        for (CallbackEntry callbacks : (CopyOnWriteArrayList<CallbackEntry>) this.state) {
            if (!onlyRecursive || callbacks.recursive) {
                callbacks.callback.getClass();
            }
        }
    }

    /**
     * savedInstanceState goes only to the parent dispatch; local callbacks receive the manager,
     * the fragment and the view.
     */
    public void dispatchViewCreated(FragmentHost fragment, View v, Bundle savedInstanceState, boolean onlyRecursive) {
        FragmentManagerImpl fragmentManagerImpl = (FragmentManagerImpl) this.target;
        FragmentHost fragment2 = fragmentManagerImpl.parent;
        if (fragment2 != null) {
            fragment2.getParentFragmentManager().lifecycleDispatcher.dispatchViewCreated(fragment, v, savedInstanceState, true);
        }
        for (CallbackEntry callbacks : (CopyOnWriteArrayList<CallbackEntry>) this.state) {
            if (!onlyRecursive || callbacks.recursive) {
                callbacks.callback.onFragmentViewCreated(fragmentManagerImpl, fragment, v);
            }
        }
    }

    /**
     * Same parent-first order as dispatchCreated; selected callbacks get onFragmentCreatedView.
     */
    public void dispatchCreatedView(FragmentHost fragment, boolean onlyRecursive) {
        FragmentManagerImpl fragmentManagerImpl = (FragmentManagerImpl) this.target;
        FragmentHost fragment2 = fragmentManagerImpl.parent;
        if (fragment2 != null) {
            fragment2.getParentFragmentManager().lifecycleDispatcher.dispatchCreatedView(fragment, true);
        }
        for (CallbackEntry callbacks : (CopyOnWriteArrayList<CallbackEntry>) this.state) {
            if (!onlyRecursive || callbacks.recursive) {
                callbacks.callback.onFragmentCreatedView(fragmentManagerImpl, fragment);
            }
        }
    }

    /**
     * Notifies the parent chain first with onlyRecursive true.
     */
    public void dispatchDestroyedView(FragmentHost fragment, boolean onlyRecursive) {
        FragmentManagerImpl fragmentManagerImpl = (FragmentManagerImpl) this.target;
        HostActivity hostActivity = fragmentManagerImpl.host.activity;
        FragmentHost fragment2 = fragmentManagerImpl.parent;
        if (fragment2 != null) {
            fragment2.getParentFragmentManager().lifecycleDispatcher.dispatchDestroyedView(fragment, true);
        }
        for (CallbackEntry callbacks : (CopyOnWriteArrayList<CallbackEntry>) this.state) {
            if (!onlyRecursive || callbacks.recursive) {
                callbacks.callback.getClass();
            }
        }
    }

    /**
     * Adds the Uri in target under the file name in state. A null Uri or a null name only logs a
     * warning; a null attachment map or a file failing FileValidator.isWithinLimit is skipped, yet
     * the final verbose log line is still written.
     */
    @Override
    public void run() {
        Uri uri = (Uri) target;
        if (uri == null) {
            InstabugLog.warning("IBG-Core", "fileUri object passed to Instabug.addFileAttachment() is null");
            return;
        }

        String fileName = (String) state;
        if (fileName == null) {
            InstabugLog.warning("IBG-Core", "fileNameWithExtension passed to Instabug.addFileAttachment() is null");
            return;
        }

        SdkManager.getInstance().getClass();
        LinkedHashMap attachments = SdkConfig.getInstance().fileAttachments;
        if (attachments != null && FileValidator.isWithinLimit(uri, 5.0)) {
            // Keep at most three attachments, dropping the oldest one
            if (attachments.size() == 3 && !attachments.containsKey(uri)) {
                attachments.remove((Uri) attachments.keySet().iterator().next());
            }
            attachments.put(uri, fileName);
        }
        InstabugLog.verbose("IBG-Core", "addFileAttachment file uri: " + uri);
    }

    /**
     * Clears only bit 1 of an existing entry; unlike popInfo it never removes or recycles the
     * entry, even when the flags become 0, and a missing key is ignored.
     */
    public void clearPreFlag(ItemKey key) {
        ItemInfo callbackHolder = (ItemInfo) ((ArrayMap) this.target).getOrDefault(key, null);
        if (callbackHolder == null) {
            return;
        }
        callbackHolder.flags &= ~1;
    }

    /**
     * The GapArray is scanned from the end and matched by identity, so only the last slot holding
     * this exact key is marked DELETED; setting garbage defers compaction. The ArrayMap entry is
     * then removed and recycled to the pool with its flags and infos cleared.
     */
    public void removeItem(ItemKey key) {
        GapArray array = (GapArray) state;
        int index = array.size() - 1;
        while (index >= 0) {
            if (key != array.valueAt(index)) {
                index--;
                continue;
            }
            Object[] values = array.values;
            Object value = values[index];
            Object deleted = GapArray.DELETED;
            if (value != deleted) {
                values[index] = deleted;
                array.garbage = true;
            }
            break;
        }
        ItemInfo info = (ItemInfo) ((ArrayMap) target).remove(key);
        if (info != null) {
            info.flags = 0;
            info.preInfo = null;
            info.postInfo = null;
            ItemInfo.pool.release(info);
        }
    }

    /**
     * Looks up the binary class through the finder in target with the shared metadata version;
     * when none is found the result is null, otherwise state's f builds the descriptor.
     */
    @Override
    public ClassDescriptor findClass(ClassId classId) {
        kotlin.reflect.jvm.internal.impl.load.kotlin.g_2 resolver = (kotlin.reflect.jvm.internal.impl.load.kotlin.g_2) state;
        MetadataVersionInfo version = MetadataVersionInfo.INSTANCE;
        KotlinBinaryClass binaryClass = BinaryClassLookup.find((ClassLoaderFinder) target, classId, version);
        if (binaryClass == null) {
            return null;
        }
        // The result of this equals comparison is discarded, so a binary class whose id differs
        // from the requested one is still passed on.
        ClassIdUtils.getClassId(binaryClass.klass).equals(classId);
        return resolver.f(binaryClass);
    }
}
