/*
 * Library branches of background.tasks.DispatchRunnable (an R8-merged Runnable), moved here unchanged. Out of
 * the build: the real libraries are built. Instabug SDK build and plugins init (kind 15 is Instabug.Builder.build),
 * feature-flag storage, announcements, ANR/hub directories, view inspection, surveys, screen recording, event
 * stores; AndroidX lifecycle serial executor (kind 6) and fragment transition log (kind 20).
 */
package background.tasks;

import app.sync.Dispatcher;
import presentation.AnnouncementHost;
import presentation.LifecycleHost;
import reflection.PropertyRef;
import callbacks.CompletionCallback;
import storetasks.StoreTask;
import app.util.common.ChatsFacade;
import app.util.common.EditorProvider;
import common.FileHelpers;
import app.util.common.SettingsKeys;
import sessions.SessionHandler;
import cache.CacheDirectoryManager;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import dispatch.StartedEvent;
import dispatch.StoppedEvent;
import app.dispatch2.SurveyController;
import app.dispatch2.SurveyEvent;
import app.dispatch2.SurveyManager;
import app.dispatch2.TaskScheduler;
import activity.LifecycleCallback;
import activity.LifecycleComponent;
import hubevents.FeaturesEvent;
import hubevents.HubEvent;
import com.instabug.bug.invocation.invoker.ScreenRecordingFab$DraggableRecordingFloatingActionButton;
import com.instabug.bug.model.a$c;
import com.instabug.bug.screenshot.viewhierarchy.c$b;
import com.instabug.chat.ChatPlugin;
import com.instabug.chat.annotation.AnnotationView;
import com.instabug.crash.CrashPlugin;
import com.instabug.library.A_2;
import com.instabug.library.Feature$State;
import com.instabug.library.InstabugState;
import com.instabug.library.internal.view.BubbleTextView;
import com.instabug.library.o_2;
import com.instabug.library.util.TimeUtils;
import com.instabug.library.util.threading.p_2;
import com.instabug.survey.SurveyPlugin;
import com.instabug.survey.announcements.ui.activity.AnnouncementActivity;
import com.ixnolor.android.core.platform.data.entities.generated.user.UserAccountJson;
import fragments.FragmentContainer;
import fragments.FragmentOperation;
import j$.util.concurrent.ConcurrentHashMap;
import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Future;
import hub.HubController;
import hub.HubDirectory;
import hub.HubStore;
import kotlin.Unit;
import kotlin.Pair;
import kcollections.CollectionExtensions;
import kcollections.IterableExtensions;
import kcollections.ListUtils2;
import publishing.FontDataEncoder;
import subscribers.Subscriber;
import app.instabug.InstabugTaskHandler;
import app.instabug.SdkConfig;
import sdk.SdkFacade;
import announcementui.AnnouncementDisplay;
import announcementui.AnnouncementPresenter;
import announcementui.AnnouncementView;
import announcements.Announcement;
import app.startup.CourseResumeState;
import app.startup.StorageLock;
import managers.AnnouncementsManager;
import app.dispatch4.ViewInspector;
import app.bugreport.view.BaseActivity;
import dbaccess.FragmentBindingDelegate;
import database.DatabaseProvider;
import announcementcache.AnnouncementCache;
import app.screenloading.ActivityTask;
import app.screenloading.ScreenLoadingObserver;
import storage.Logger2;
import results.ResultFactory;
import app.database.migrations.DatabaseMigrations;
import sessiondata.Session;
import sessiondata.SessionSnapshot;
import app.tasks2.RecordingOverlay;
import overlaytasks.OverlayTask;
import accounts.ScoreFormatter;
import accountmatching.PrerequisiteMapper;
import app.unit.ScoreSummary;
import features.FeaturesHandler;
import featurestore.FeaturesStore;
import uievents.ConversationEvent;
import uievents.RemoveEvent;
import uievents.ThemeChangeEvent;
import uievents.UiEvent;
import prefs.PrefsHolder;
import reports.ReportDraft;
import core.contract.ReportDataSource;
import drafts.DraftDatabase;
import reportlog.ReportLogger;
import scheduling.AnnouncementScheduler;
import logging.InstabugLog;
import app.ixnolor.rx.CallbackDispatcher;
import timing.TimingTracker;
import builds.BuildHolder;
import processors.ProcessorFunction;
import config.LoggerConfig;
import contexts.AppContextFactory;
import executors.ExecutorFactory;
import diagnostics.DiagnosticsRun;
import diagnostics.NetworkDiagnostics;
import app.di.ApplicationContextGetter;
import app.di.AttachmentDirectoryGetter;
import app.di3.FeaturesRegistry;
import crash.CrashHandlerRegistry;
import app.util3.AppUtils;
import preferences.PrefsEditor;
import preferences.SharedPrefs;
import app.dispatch5.ExecutionGuard;
import listeners.ResultListener;
import app.util2.InspectionResult;
import hubstate.HubState;
import files.Directory;
import files.DirectoryFilter;
import app.anr.DirectoryTrimmer;
import cleanup.TrimPolicy;

/**
 * One Runnable for many unrelated jobs: run() chooses a branch by kind and casts target and
 * argument to whatever that branch expects, so every kind must be paired with matching objects or
 * the cast throws ClassCastException. Kinds 21, 23, 26, 27 and 28 delegate to private helpers. Any
 * kind that is not listed, such as 3 or 4, falls to the default branch, which initializes the hub
 * controller.
 */
final class DispatchRunnableLibrary implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * The parameter order is target, kind, argument, which differs from the field order;
     * dispatchToListeners builds its kind 25 tasks this way, with the handler as target and the
     * observer as argument.
     */
    public DispatchRunnableLibrary(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /** Hands the new event to every subscriber on its executor, then stores it as the latest one. */
    private void dispatchToListeners() {
        FontDataEncoder subscriber = (FontDataEncoder) this.target;
        SurveyEvent event = (SurveyEvent) this.argument;
        // The loop holds the subscriber set's monitor, so code that adds or removes subscribers
        // under the same lock cannot interleave with it.
        synchronized ((Set) subscriber.subscribers) {
            for (Subscriber observer : (Set<Subscriber>) subscriber.subscribers) {
                // The new event is paired with the latest stored event. Because update runs only
                // after the loop, that stored event is still the one that came before this one.
                InstabugTaskHandler handler = new InstabugTaskHandler(14, event, subscriber.latestEvent(),
                        false);
                // Each kind 25 task runs on its observer's own executor, so delivery happens on
                // that subscriber's thread and not on the thread running this one.
                DispatchRunnableLibrary runnable = new DispatchRunnableLibrary(handler, 25, observer);
                observer.executor.execute(runnable);
            }
        }
        // The event is stored only after every subscriber has its task, so the next dispatch
        // treats this event as the previous one.
        subscriber.update(event);
    }

    /**
     * Stores the announcement and its display time, then, while the view is
     * still attached, clears cached assets (for type 100) and shows it.
     */
    private void onAnnouncementReady() {
        AnnouncementHost presenter = (AnnouncementPresenter) this.target;
        Announcement announcement = (Announcement) this.argument;
        // The announcement is saved first, so it stays saved even when the view is gone and
        // nothing is shown.
        CourseResumeState.saveAnnouncement(announcement);
        if (AnnouncementsManager.getInstance() != null) {
            AnnouncementsManager mgr = AnnouncementsManager.getInstance();
            long stamp = TimeUtils.currentTimeMillis();
            // The manager's state is cast to an editor, and the time is written only when that
            // editor is non-null; SharedPreferences.Editor.apply writes asynchronously.
            SharedPreferences.Editor editor =
                    (SharedPreferences.Editor) mgr.state;
            if (editor != null) {
                editor.putLong("last_announcement_time", stamp);
                editor.apply();
            }
        }
        // The view is held weakly. If it has been collected, or its host context is null, the
        // branch ends here, after the save and the timestamp.
        AnnouncementView view = (AnnouncementView) ((WeakReference) presenter.viewRef).get();
        if (view != null && ((BaseActivity) view).getHostContext() != null) {
            if (announcement.type == 100) {
                // Locking StorageLock.class serializes this delete with any other code that locks
                // the same class.
                synchronized (StorageLock.class) {
                    FragmentBindingDelegate db = DatabaseProvider.getInstance().open();
                    try {
                        // The finally block ends the transaction and closes the handle even when
                        // delete throws; the success mark is set only after delete returns.
                        db.beginTransaction();
                        db.delete("announcement_assets_table", null, null);
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                        db.close();
                    }
                }
            }
            AnnouncementCache cache = AnnouncementCache.getInstance();
            // The cache is cleared for every announcement type once the view check passes, not
            // only for type 100.
            cache.clear();
            AnnouncementActivity act = (AnnouncementActivity) view;
            // runOnUiThread moves the display onto the main thread, whatever thread runs this
            // task.
            act.runOnUiThread(new AnnouncementDisplay(act));
        }
    }

    /** Runs an activity-bound task on the observer's executor. */
    private void executeActivityTask() {
        ScreenLoadingObserver observer = (ScreenLoadingObserver) this.target;
        Activity activity = (Activity) this.argument;
        CompletionCallback completion = new CompletionCallback(1);
        // The observer and the activity are each passed twice, together with a
        // CompletionCallback(1) and 0. The task runs on the observer's executor, not on the
        // current thread.
        ActivityTask task = new ActivityTask(observer, activity, observer, activity, completion, 0);
        observer.executor.execute(task);
    }

    private void invokeCrashHandler() {
        // Kind 27 passes its target and argument on unchanged.
        CrashPlugin.b((CrashPlugin) this.target, (o_2) this.argument);
    }

    /** Routes a HubEvent to every registered store. */
    private void delegateEventToStores() {
        HubController controller = (HubController) this.target;
        HubEvent event = (HubEvent) this.argument;
        Object result;
        try {
            Logger2.trace("[Hub] Controller received new event " + event);
            Logger2.debugWithTag("[Hub] Delegating event to registered stores ...", "IBG-Core");

            // Only HubStore entries are kept, and anything else in stores is skipped without an
            // error.
            Iterable iterable = controller.stores;
            ArrayList hubStores = new ArrayList<>();
            for (Object obj : iterable) {
                if (obj instanceof HubStore) {
                    hubStores.add(obj);
                }
            }
            for (HubStore store : (ArrayList<HubStore>) hubStores) {
                // A store in mode 0 gets a StoreTask of kind 21 and every other mode gets kind 22.
                // Both carry the event and are posted, so this loop does not wait for any store to
                // handle it.
                int mode = store.mode;
                switch (mode) {
                    case 0: {
                        store.post(new StoreTask(store, 21, event));
                        break;
                    }
                    default: {
                        store.post(new StoreTask(store, 22, event));
                        break;
                    }
                }
            }
            result = Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any throwable is turned into a failure value instead of propagating. Both outcomes
            // go to logWithDefaultTag with the error message, and run() itself never throws from
            // here.
            result = ResultFactory.failure(thrown);
        }
        DatabaseMigrations.logWithDefaultTag(6, result,
                "[Hub] Error while delegating new event to hub data stores.", null);
    }

    public final void run() {
        // Every branch returns as soon as its work is done, and none falls through to the next
        // case.
        switch (this.kind) {
                case 0: {
                    SessionHandler handler = (SessionHandler) target;
                    Session session = (Session) argument;
                    SessionSnapshot pending = ((SessionStore) handler.store).snapshot;
                    // The session is handled only when the handler's store holds a pending
                    // snapshot, and then only by its id; with no snapshot the session is dropped.
                    if (pending != null) {
                        String sessionId = session.id;
                        handler.handleSession(sessionId, pending);
                    }
                    return;
                }

                case 1: {
                    // Here the roles are swapped: the argument is the manager and the target is
                    // the directory id string.
                    CacheDirectoryManager mgr = (CacheDirectoryManager) argument;
                    String dirId = (String) target;
                    // The key is set and refresh runs even for a null id; only the directory and
                    // file work needs a non-null id.
                    mgr.currentKey = dirId;
                    mgr.refresh();
                    if (dirId != null) {
                        // The lazy cache root is resolved on first access, and a null root skips
                        // the file work.
                        File cacheRoot = (File) mgr.directoryLazy.getValue();
                        if (cacheRoot != null) {
                            File child = FileHelpers.child(cacheRoot, dirId);
                            if (!child.exists()) {
                                child.mkdirs();
                            }
                            long stamp = System.currentTimeMillis();
                            // The marker file's name is the current millis followed by "-sst", so
                            // a clock value of 5000 gives 5000-sst inside the id's directory.
                            File sentinel = new File(child.getAbsolutePath()
                                    + File.separator + stamp + "-sst");
                            // An existing file is left as it is. An IOException here is caught
                            // and run() returns.
                            try {
                                sentinel.createNewFile();
                            } catch (IOException e) {
                            }
                        }
                    }
                    return;
                }

                case 2: {
                    RecordingOverlay overlay = (RecordingOverlay) target;
                    Activity host = (Activity) argument;
                    // "input_method" is the standard input method service name. isAcceptingText is
                    // true while a text field is taking keyboard input.
                    InputMethodManager inputMethod =
                            (InputMethodManager) host.getSystemService("input_method");
                    if (inputMethod != null && inputMethod.isAcceptingText()) {
                        // The keyboard flag is set before any layout checks, so it is recorded
                        // even when one of the returns below ends the branch.
                        overlay.keyboardShown = true;
                        ScreenRecordingFab$DraggableRecordingFloatingActionButton fab =
                                overlay.recordingFab;
                        if (fab != null) {
                            int flag = ScreenRecordingFab$DraggableRecordingFloatingActionButton.S;
                            fab.p();
                        }
                    }
                    // Any one of four guards ends the branch: the skip flag, no saved params, a
                    // layout already applied, or a saved left margin of 0. Because layoutApplied
                    // is set before the work, the re-layout happens at most once per overlay.
                    if (overlay.skipLayout) return;
                    FrameLayout.LayoutParams orig = overlay.originalParams;
                    if (orig == null) return;
                    if (overlay.layoutApplied) return;
                    if (orig.leftMargin == 0) return;
                    overlay.layoutApplied = true;
                    // -2 is WRAP_CONTENT for both width and height.
                    FrameLayout.LayoutParams newParams = new FrameLayout.LayoutParams(-2, -2);
                    View bubble = overlay.bubbleView;
                    if (bubble != null) {
                        bubble.setLayoutParams(newParams);
                        // An OverlayTask of kind 3 carrying the new params runs on the bubble view
                        // 100 ms later.
                        overlay.bubbleView.postDelayed(new OverlayTask(overlay, 3, newParams), 100L);
                    }
                    ViewGroup group = overlay.container;
                    if (group != null) {
                        BubbleTextView v = overlay.bubbleView;
                        if (v != null) {
                            // The bubble is added to the container. ViewGroup.addView throws if
                            // the view already has a parent, so this relies on the bubble being
                            // detached at this point.
                            group.addView(v);
                        }
                    }
                    return;
                }

                case 5: {
                    FeaturesHandler handler = (FeaturesHandler) target;
                    String json = (String) argument;
                    ((FeaturesStore) handler.storeLazy.getValue()).save(json);
                    handler.applyStored();
                    return;
                }

                case 6: {
                    androidx.lifecycle.g_2 serial = (androidx.lifecycle.g_2) target;
                    Runnable body = (Runnable) argument;
                    // offer returns false instead of throwing when the queue refuses the runnable.
                    // That false becomes an IllegalStateException, and only an accepted runnable
                    // leads to the a() call.
                    boolean enqueued = serial.d.offer(body);
                    if (!enqueued) {
                        throw new IllegalStateException("cannot enqueue any more runnables");
                    }
                    serial.a();
                    return;
                }

                case 7: {
                    UiEvent event = (UiEvent) target;
                    Dispatcher dispatcher = (Dispatcher) argument;
                    // Only theme, conversation and remove events do anything here; every other
                    // UiEvent subtype is ignored.
                    if (event instanceof ThemeChangeEvent) {
                        ThemeChangeEvent themeEv = (ThemeChangeEvent) event;
                        PrefsHolder persister = (PrefsHolder) dispatcher.prefs;
                        PropertyRef themeKey = PrefsHolder.properties[0];
                        ((Boolean) PrefsHolder.delegate.getValue(themeKey, persister)).booleanValue();
                    } else if (event instanceof ConversationEvent) {
                        ConversationEvent chatEv = (ConversationEvent) event;
                        // A conversation event with null text is ignored entirely.
                        if (chatEv.text != null) {
                            if (com.instabug.bug.n_2.e().a_3 != null) {
                                ReportDraft draft = com.instabug.bug.n_2.e().a_3;
                                // When the in-memory draft has the event's id, its text is
                                // replaced in place and the database is not touched.
                                if (draft != null && draft.id == chatEv.id) {
                                    ReportDraft targetDraft = com.instabug.bug.n_2.e().a_3;
                                    if (targetDraft == null) {
                                        return;
                                    }
                                    targetDraft.text = chatEv.text;
                                    return;
                                }
                            }
                            ReportDataSource source = CourseResumeState.reportDataSource();
                            Long id = chatEv.id;
                            String text = chatEv.text;
                            // If updateText reports failure, the text is parked in
                            // dispatcher.pending under the event's id so a later RemoveEvent can
                            // write it; on success listeners are notified at once.
                            if (!((DraftDatabase) source).updateText(id, text)) {
                                ((LinkedHashMap) dispatcher.pending).put(chatEv.id, chatEv.text);
                            } else {
                                ReportLogger.instance.notifyChanged();
                            }
                        }
                    } else if (event instanceof RemoveEvent) {
                        RemoveEvent remove = (RemoveEvent) event;
                        LinkedHashMap pending = (LinkedHashMap) dispatcher.pending;
                        // A parked text is written for the removed id, its entry is dropped and
                        // listeners are notified. The updateText result is not checked here, so
                        // the entry is removed either way.
                        if (pending.containsKey(remove.id)) {
                            long reportId = remove.id;
                            String text = (String) pending.get(reportId);
                            if (text != null) {
                                ReportDataSource ds = CourseResumeState.reportDataSource();
                                Long boxedId = reportId;
                                ((DraftDatabase) ds).updateText(boxedId, text);
                                pending.remove(Long.valueOf(reportId));
                                ReportLogger.instance.notifyChanged();
                            }
                        }
                    }
                    return;
                }

                case 8: {
                    SurveyEvent surveyEvent = (SurveyEvent) argument;
                    // Kind 8 hands the survey event to SurveyController's static dispatch.
                    SurveyController.dispatch((SurveyController) target, surveyEvent);
                    return;
                }

                case 9: {
                    Announcement announcement = (Announcement) argument;
                    try {
                        // The running thread blocks for the whole delay; for example, delaySeconds
                        // of 3 gives sleep(3000). The 1000L literal makes the product a long, so a
                        // large second count does not overflow int.
                        Thread.sleep(announcement.schedule.settings.timing.delaySeconds * 1000L);
                        AnnouncementScheduler.show(announcement);
                    } catch (InterruptedException e) {
                        String msg;
                        int type = announcement.type;
                        // An interrupt skips show. Only types 101 and 100 are logged, each with
                        // its own message, and any other type returns without logging.
                        if (type == 101) {
                            msg = "Something went wrong while scheduling update msg announcement";
                        } else {
                            if (type != 100) return;
                            msg = "Something went wrong while scheduling what's new announcement";
                        }
                        InstabugLog.logException("IBG-Surveys", msg, e);
                    }
                    return;
                }

                case 10: {
                    LifecycleHost host = (LifecycleComponent) this.target;
                    LifecycleCallback callback = (LifecycleCallback) this.argument;
                    int count = LifecycleComponent.instanceCount;
                    // The callback and host go into a new instance that is added as an observer to
                    // the host's lifecycle registry.
                    androidx.lifecycle.o_2 inner = new androidx.lifecycle.o_2(callback, 1, host);
                    host.lifecycleRegistry.addObserver(inner);
                    return;
                }

                case 11: {
                    TextView t = ((com.instabug.bug.view.reporting.o_2) target).o0;
                    // The text is set only when the target's text view is non-null; otherwise the
                    // call does nothing.
                    if (t != null) {
                        String arg = (String) argument;
                        t.setText(arg);
                    }
                    return;
                }

                // Kinds 12 to 14 hand target and argument unchanged to static plugin and view
                // methods, and the casts fix which objects each kind must carry.
                case 12:
                    ChatPlugin.c((Context) target, (List) argument);
                    return;
                case 13:
                    ChatPlugin.d((ChatPlugin) target, (Context) argument);
                    return;
                case 14:
                    AnnotationView.a((AnnotationView) target, (com.instabug.chat.annotation.n_2) argument);
                    return;

                case 15: {
                    com.instabug.library.e_2 build = (com.instabug.library.e_2) target;
                    Feature$State feature = (Feature$State) argument;
                    SdkFacade.getInstance();
                    Application app = (Application) com.instabug.library.f_2.d.getApplicationContext();
                    // The dispatcher is created once with the application context and reused by
                    // later builds.
                    if (CallbackDispatcher.instance == null) {
                        CallbackDispatcher.instance = new CallbackDispatcher(0, app);
                    }
                    // The start time is recorded before the checks below, but recordBuildEnd runs
                    // only on the valid-token path.
                    TimingTracker.lastBuildStart = System.currentTimeMillis();
                    // Nothing further happens unless build.c is non-null. A null token, or one
                    // like "   " that trims to empty, only logs a warning.
                    if (build.c != null) {
                        String token = build.a;
                        if (token != null && !token.trim().isEmpty()) {
                            // The processor is submitted only once and the Future is kept for
                            // later builds.
                            if (BuildHolder.instance == null) {
                                BuildHolder.instance = TaskScheduler.getInstance().submit(new ProcessorFunction(0));
                            }
                            InstabugLog.logDebug("IBG-Core",
                                    "Building Instabug From BG thread, thread name: "
                                            + Thread.currentThread().getName());
                            PropertyRef kp = SettingsKeys.properties[0];
                            SettingsKeys.delegate.setValue(kp, "IBG-CPV-NOT-SET");
                            com.instabug.library.w_2 stateManager = com.instabug.library.w_2.g(build.c);
                            com.instabug.library.f_2.c = new com.instabug.library.f_2(0, stateManager);
                            Context ctx = build.b;
                            // The logger config is built only when none exists, so the first
                            // build's context is the one that is kept.
                            if (InstabugLog.config == null) {
                                LoggerConfig cfg = new LoggerConfig(9, false);
                                cfg.executor = com.instabug.library.util.threading.c_2.h("LoggingExecutor");
                                cfg.contextFactory = new AppContextFactory(ctx);
                                cfg.executorFactory = ExecutorFactory.create();
                                InstabugLog.config = cfg;
                            }
                            // Only Feature$State.ENABLED counts as enabled. Any other value, null
                            // included, yields DISABLED for the feature state, the stored flag and
                            // the final state.
                            boolean enabled = (feature == Feature$State.ENABLED);
                            Feature$State state = enabled ? Feature$State.ENABLED : Feature$State.DISABLED;
                            com.instabug.library.x_2.h().c("INSTABUG", state);
                            // The state is BUILDING while plugins load; the final ENABLED or
                            // DISABLED state is set later, inside the try.
                            com.instabug.library.w_2.h(InstabugState.BUILDING);
                            for (Integer featureIdObj : (ArrayList<Integer>) build.n) {
                                // The facade is created lazily inside the loop, at most once, and
                                // only when build.n has at least one id.
                                if (ChatsFacade.instance == null) {
                                    ChatsFacade.instance = new ChatsFacade();
                                }
                                int featureId = featureIdObj;
                                // The notice is logged only when both f_2 checks pass, the app
                                // context exists, the debuggable flag is set and the id is 18 or
                                // 19.
                                if (com.instabug.library.f_2.p() && com.instabug.library.f_2.s()) {
                                    Context appContext = com.instabug.library.f_2.l();
                                    // Only debuggable apps get the deprecation notice for ids 18 and 19
                                    if (appContext != null && (appContext.getApplicationInfo().flags & 2) != 0
                                            && (featureId == 19 || featureId == 18)) {
                                        Log.i("INSTABUG",
                                                new StringBuilder("\n\nIn this release, we\u2019re improving the in-app communication experience. Now, your end user will have a unified experience while sending you a report independently from its type. Whether it is a bug, improvement, or question, they\u2019ll see the same experience.\n\nThe Chats class and its methods have been deprecated, and while they still function, they will be completely removed in a future release. For more details about this API\u2019s replacement, check the docs here: ")
                                                .append("https://docs.instabug.com/docs/android-sdk-8-6-migration-guide#section-"
                                                .concat(featureId != 18 ? featureId != 19 ? "" : "setstate" : "show"))
                                                .append(".\n\nIf you have any questions please reach out to us through contactus@instabug.com.")
                                                .toString());
                                    }
                                }
                            }
                            SdkFacade.getInstance();
                            SdkConfig.getInstance().pendingTitle = build.a;
                            NetworkDiagnostics nd = (NetworkDiagnostics) FeaturesRegistry.diagnosticsLazy.getValue();
                            DiagnosticsRun diagnosticsRun = new DiagnosticsRun(nd, 3);
                            // The diagnostics run is registered under the name
                            // "NetworkDiagnostics" in the lazily created diagnostics registry.
                            nd.registry.register("NetworkDiagnostics", diagnosticsRun);
                            SdkConfig.getInstance().invocationEvents = build.d;
                            Context pluginContext = build.b;
                            InstabugLog.logInfo("IBG-Core", "Initializing plugins");
                            // The plugin list is built once under the lock. Any later build finds
                            // it non-null and skips loading, even if no class could be loaded the
                            // first time.
                            synchronized (com.instabug.library.core.plugin.f_2.a) {
                                if (com.instabug.library.core.plugin.f_2.b == null) {
                                    com.instabug.library.core.plugin.f_2.b = new ArrayList<>();
                                    String[] classPath = new String[]{
                                            "com.instabug.compose.ComposePlugin",
                                            "com.instabug.crash.CrashPlugin",
                                            "com.instabug.ndkcrash.NDKCrashPlugin",
                                            "com.instabug.survey.SurveyPlugin",
                                            "com.instabug.chat.ChatPlugin",
                                            "com.instabug.bug.BugPlugin",
                                            "com.instabug.featuresrequest.FeaturesRequestPlugin",
                                            "com.instabug.apm.APMPlugin"
                                    };
                                    // Each name is loaded by reflection. A missing class is logged
                                    // at info level and skipped, so only classes present in the
                                    // app are initialized; instantiation and access failures are
                                    // logged as errors.
                                    for (String path : classPath) {
                                        try {
                                            com.instabug.library.core.plugin.a_2 plugin =
                                                    (com.instabug.library.core.plugin.a_2) Class.forName(path).newInstance();
                                            // init runs before the plugin joins the list, so only
                                            // plugins whose init returned are kept.
                                            plugin.init(pluginContext);
                                            com.instabug.library.core.plugin.f_2.b.add(plugin);
                                            InstabugLog.logDebug("IBG-Core", "pluginClassPath: " + path);
                                        } catch (ClassNotFoundException e) {
                                            InstabugLog.logInfo("IBG-Core", "Can't load " + path);
                                        } catch (InstantiationException e2) {
                                            InstabugLog.logError("IBG-Core",
                                                    "InstantiationException Can't get: " + path);
                                        } catch (IllegalAccessException e3) {
                                            InstabugLog.logError("IBG-Core",
                                                    "IllegalAccessException Can't get: " + path);
                                        }
                                    }
                                }
                            }
                            Object editorObj = ((EditorProvider) new LoggerConfig(build.b, 10).executor).getValue();
                            SharedPreferences.Editor edit = (SharedPreferences.Editor) editorObj;
                            // The enabled flag is stored under "sdk_last_state_enabled", and apply
                            // writes it asynchronously.
                            edit.putBoolean("sdk_last_state_enabled", enabled).apply();
                            A_2.c(SdkFacade.getInstance());
                            // Crash registration, the settings, the features event and the final
                            // state all share one try. Any Exception is logged, and execution goes
                            // on to record the build end time.
                            try {
                                CrashHandlerRegistry.INSTANCE.register(build.p);
                                o_2 settings = build.o;
                                if (SdkFacade.getInstance() != null) {
                                    SdkConfig.getInstance().controller = settings;
                                }
                                FeaturesEvent eventData = new FeaturesEvent(ListUtils2.toList(settings.a));
                                AppUtils.reportEvent(eventData);
                                stateManager.j();
                                InstabugState stateFinal =
                                        enabled ? InstabugState.ENABLED : InstabugState.DISABLED;
                                // The final state is set between the two stateManager calls, j()
                                // before it and d() after it.
                                com.instabug.library.w_2.h(stateFinal);
                                stateManager.d();
                                build.b();
                                build.a(enabled);
                                InstabugLog.logDebug("IBG-Core", "SDK Built");
                            } catch (Exception exc) {
                                InstabugLog.logException("IBG-Core", "Error while building the sdk: ", exc);
                            }
                            TimingTracker.recordBuildEnd(System.currentTimeMillis());
                        } else {
                            InstabugLog.logWarning("IBG-Core",
                                    "Invalid application token. Abort building the SDK");
                        }
                    }
                    return;
                }

                case 16: {
                    // For kind 16 the argument is the context and the target is the feature
                    // registry.
                    Context context = (Context) argument;
                    com.instabug.library.x_2 registry = (com.instabug.library.x_2) target;
                    SharedPreferences.Editor editor;
                    try {
                        // A null preferences object and an OutOfMemoryError in any of the three
                        // stages all take the same path: log, call f_2.x() and return.
                        SharedPrefs sp = FeaturesRegistry.getPreferences(context, "instabug");
                        if (sp == null) {
                            InstabugLog.logError("IBG-Core",
                                    "Couldn't save features because SharedPref is not available, Instabug will be paused");
                            com.instabug.library.f_2.x();
                            return;
                        }
                        editor = sp.edit();
                    } catch (OutOfMemoryError e) {
                        InstabugLog.logError("IBG-Core",
                                "Couldn't save features because memory is low, Instabug will be paused");
                        com.instabug.library.f_2.x();
                        return;
                    }
                    ConcurrentHashMap map1 = registry.c;
                    try {
                        for (Object key : map1.keySet()) {
                            // Non-String keys are skipped. The key "chat", for example, is stored
                            // as "chatAVAIL" with its Boolean value.
                            if (key instanceof String) {
                                String name = key + "AVAIL";
                                boolean b = (Boolean) map1.get(key);
                                ((PrefsEditor) editor).putBoolean(name, b);
                            }
                        }
                    } catch (OutOfMemoryError e) {
                        InstabugLog.logError("IBG-Core",
                                "Couldn't save features because memory is low, Instabug will be paused");
                        com.instabug.library.f_2.x();
                        return;
                    }
                    ConcurrentHashMap map2 = registry.d;
                    try {
                        for (String key : (Set<String>) map2.keySet()) {
                            // The experiment keys get the suffix "EXP_AVAIL", so "x" becomes
                            // "xEXP_AVAIL".
                            String name = key + "EXP_AVAIL";
                            boolean b = (Boolean) map2.get(key);
                            ((PrefsEditor) editor).putBoolean(name, b);
                        }
                        ((PrefsEditor) editor).apply();
                        return;
                    } catch (OutOfMemoryError e) {
                    }
                    InstabugLog.logError("IBG-Core",
                            "Couldn't save features because memory is low, Instabug will be paused");
                    com.instabug.library.f_2.x();
                    return;
                }

                case 17: {
                    Runnable body = (Runnable) argument;
                    com.instabug.library.util.threading.d_2 priority =
                            (com.instabug.library.util.threading.d_2) target;
                    try {
                        // 10 is Android's background thread priority, and it is set before the
                        // body runs.
                        android.os.Process.setThreadPriority(10);
                        // Any Throwable from the body, errors included, is caught and logged, so
                        // the thread ends normally.
                        body.run();
                    } catch (Throwable t) {
                        InstabugLog.logError("IBG-Core",
                                "Creating new thread (" + priority.a + ") threw an exception: "
                                        + t);
                    }
                    return;
                }

                case 18: {
                    p_2 holder = (p_2) target;
                    // holder.c names the thread running the body while it runs and is cleared
                    // afterwards; a null body is tolerated.
                    holder.c = Thread.currentThread();
                    Runnable body = (Runnable) argument;
                    if (body != null) {
                        body.run();
                    }
                    holder.c = null;
                    return;
                }

                case 19:
                    SurveyPlugin.c((SurveyPlugin) target, (Context) argument);
                    return;

                case 20: {
                    FragmentOperation op = (FragmentOperation) target;
                    FragmentContainer container = (FragmentContainer) argument;
                    // Level 2 is VERBOSE, so the message is built only when verbose logging is
                    // enabled for the tag.
                    if (Log.isLoggable("FragmentManager", 2)) {
                        Log.v("FragmentManager", "Transition for operation " + op + " has completed");
                    }
                    op.completeEffect(container);
                    return;
                }
                case 21:
                    this.dispatchToListeners();
                    return;
                case 22: {
                    ViewInspector inspector = (ViewInspector) this.target;
                    InspectionResult inspection = (InspectionResult) argument;
                    InstabugLog.logInfo("IBG-BR", "Activity view inspection done successfully");
                    // The hierarchy is stored only when a current draft exists. Then the draft is
                    // marked DONE, the stage is set to COMPLETED and inspecting is cleared. With
                    // no draft nothing changes, isInspecting included.
                    if (com.instabug.bug.n_2.e().a_3 != null) {
                        ReportDraft draft = com.instabug.bug.n_2.e().a_3;
                        draft.hierarchy = ViewInspector.serialize(inspection).toString();
                        if (com.instabug.bug.n_2.e().a_3 != null) {
                            ReportDraft draft2 = com.instabug.bug.n_2.e().a_3;
                            draft2.reportState = a$c.DONE;
                            SurveyManager.getInstance().setStage(c$b.COMPLETED);
                            inspector.isInspecting = false;
                        }
                    }
                    return;
                }
                case 23:
                    this.onAnnouncementReady();
                    return;
                case 24: {
                    Runnable body = (Runnable) this.argument;
                    ExecutionGuard guard = (ExecutionGuard) this.target;
                    try {
                        // release sits in finally, so the guard is freed even when the body
                        // throws, and the throwable still propagates.
                        body.run();
                    } finally {
                        guard.release();
                    }
                    return;
                }
                case 25: {
                    InstabugTaskHandler handler = (InstabugTaskHandler) target;
                    Subscriber subscriber = (Subscriber) argument;
                    SurveyEvent current = (SurveyEvent) handler.current;
                    if (current != null) {
                        // A Started event delivers Unit to the primary flow's current listener. A
                        // Stopped event delivers (stopped, previous) to the secondary flow's
                        // pending listener only if previous is null or Started, so a Stopped event
                        // after another Stopped one is not delivered. Other event types deliver
                        // nothing.
                        if (current instanceof StartedEvent) {
                            ResultListener listener = (ResultListener) subscriber.primaryFlow.currentListener();
                            if (listener != null) {
                                listener.deliver(Unit.INSTANCE);
                            }
                        } else if (current instanceof StoppedEvent) {
                            StoppedEvent stopped = (StoppedEvent) current;
                            SurveyEvent previous = (SurveyEvent) handler.previous;
                            if (previous == null || previous instanceof StartedEvent) {
                                ResultListener listener = (ResultListener) subscriber.secondaryFlow.pendingListener();
                                if (listener != null) {
                                    listener.deliver(new Pair(stopped, previous));
                                }
                            }
                        }
                    }
                    return;
                }
                case 26:
                    this.executeActivityTask();
                    return;
                case 27:
                    this.invokeCrashHandler();
                    return;
                case 28:
                    delegateEventToStores();
                    return;

                default: {
                    HubController controller = (HubController) target;
                    HubState state = controller.state;
                    // The argument is the ALID string. If it is null, concat throws
                    // NullPointerException, the failure is logged, and state.alid is left as it
                    // was.
                    String alid = (String) argument;
                    Object result;
                    try {
                        Logger2.trace("[Hub] Hub is being initialized with ALID ".concat(alid));
                        state.alid = alid;
                        HubDirectory dir;
                        int gi = ApplicationContextGetter.index;
                        Context ctx = com.instabug.library.f_2.l();
                        // dir ends up null whenever the context, the cache directory or its
                        // Directory conversion is missing.
                        if (ctx != null) {
                            int gi2 = AttachmentDirectoryGetter.index;
                            File cache = AppUtils.getCacheDirectory(ctx);
                            if (cache != null) {
                                Directory root = AppUtils.toDirectory(cache);
                                if (root != null) {
                                    dir = new HubDirectory(state.alid, root);
                                } else {
                                    dir = null;
                                }
                            } else {
                                dir = null;
                            }
                        } else {
                            dir = null;
                        }
                        if (dir != null) {
                            Logger2.debug("[Hub] ALID directory is being created " + dir);
                            // Two trimming passes run in order on the ALID directory, each with
                            // its own filter and policy.
                            TrimPolicy policy = new TrimPolicy(5);
                            DirectoryFilter f1 = new DirectoryFilter(1);
                            DirectoryTrimmer trimmer = new DirectoryTrimmer(f1, 9, policy);
                            trimmer.apply(dir);
                            Logger2.debugWithTag("[Hub] Directories is being trimmed to 100 limit", "IBG-Core");
                            TrimPolicy policy2 = new TrimPolicy(3);
                            DirectoryFilter f2 = new DirectoryFilter(2);
                            DirectoryTrimmer trimmer2 = new DirectoryTrimmer(f2, 9, policy2);
                            trimmer2.apply(dir);
                            Logger2.debug("[Hub] Registered stores is being initialized with " + dir);
                            // Unlike the event path, this loop casts every element, so stores must
                            // hold only HubStore objects here.
                            Iterable stores = controller.stores;
                            ArrayList<Future> done = new ArrayList<>(
                                    IterableExtensions.sizeOrDefault(stores));
                            // Every store gets its initialization task before any is awaited. get
                            // then blocks in turn, so the branch returns only after all have
                            // finished, and a task failure jumps to the catch.
                            for (HubStore store : (Iterable<HubStore>) stores) {
                                done.add(store.submit(new StoreTask(store, 19, dir)));
                            }
                            for (Future f : done) {
                                f.get();
                            }
                        } else {
                            Logger2.errorWithTag("[Hub] Directory creation produced null.", "IBG-Core");
                            dir = null;
                        }
                        // directory is assigned only when every store finishes; it is null on the
                        // creation-failure path and left unchanged when an exception escapes
                        // earlier.
                        controller.directory = dir;
                        result = Unit.INSTANCE;
                    } catch (Throwable outer) {
                        result = ResultFactory.failure(outer);
                    }
                    DatabaseMigrations.logWithDefaultTag(6, result,
                            "[Hub] Error while initializing hub controller.", null);
                    return;
                }
        }
    }
}
