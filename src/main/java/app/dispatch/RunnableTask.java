/*
 * Runs one of many unrelated actions picked by an integer id, each of which casts the single
 * target object to the type that case expects, so a mismatched id and target fails with a
 * ClassCastException only when run executes. Several cases reuse this same instance: case 10
 * drains a task dispatcher in a loop and resubmits itself to the executor when a task throws, case
 * 17 reposts itself every second while recording, and case 20 reposts itself each animation frame
 * until scrolling ends. Case 9 wraps this instance in a ConsumerTask. Session start (11) and
 * launch-data clearing (25) live in private helpers.
 */
package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ListView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.instabug.apm.APMPlugin;
import com.instabug.bug.onboardingbugreporting.OnboardingActivity;
import com.instabug.chat.annotation.ShapeSuggestionsLayout;
import com.instabug.chat.model.d$c;
import com.instabug.featuresrequest.R_2;
import com.instabug.featuresrequest.ui.FeaturesRequestActivity;
import com.instabug.featuresrequest.ui.custom.ThanksActivity;
import com.instabug.library.Feature$State;
import com.instabug.library.internal.video.ScreenRecordingServiceAction$CustomeActions;
import com.instabug.library.util.TimeUtils;

import j$.util.DesugarCollections;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.locks.ReentrantLock;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONException;

import accessibility.AccessibilityUtils;
import addfeature.AddFeatureFragment;
import addfeature.AddFeaturePresenter;
import addfeature.AddFeatureView;
import bugevents.BugReportingStateEvent;
import bugreporting.SetStateTask;
import bugsettings.BugReportingState;
import bugsettings.BugSettings;
import bus.RecordingEventBus;
import cache.ChatsCache;
import capture.ScreenRecorder;
import chat.ChatsService;
import chats.Chat;
import chats.Message;
import callbacks.ResultCallback;
import concurrency.TaskWrapper;
import config.CallbackAdapter;
import config.LoggerConfig;
import connectivity.SyncUtils;
import consumers.ConsumerTask;
import core.ActivityChangeTask;
import core.ProgressiveLoader;
import core.SampleBuffer;
import app.wiring.DatabaseManager;
import detail.FeatureDetailsFragment;
import di.ServiceLocator;
import display.ScreenUtils;
import drag.DragStateHelper;
import errors.ErrorReporter;
import eventing.EventPublisher;
import events.RecordingEvent;
import events.RecordingOutput;
import extract.ExtractorHolder;
import features.FeaturesListFragment;
import features.FeaturesListPresenter;
import features.FeaturesListView;
import features.ListRefreshTask;
import featuresmain.FeaturesMainFragment;
import app.core.bridge.OperationHolder;
import invocation.InvocationController;
import invocation.InvocationTask;
import layout.LayoutUpdater;
import log.InstabugLog;
import logutil.LogUtils;
import model.ApmSession;
import mvp.BasePresenter;
import network.Request;
import network.RequestBuilder;
import network.RequestParameter;
import notify.FeatureStateNotifier;
import onboarding.OnboardingPresenter;
import onboarding.OnboardingView;
import operations.DeferredOperation;
import operations.InvocationSettings;
import overlay.FloatingViewController;
import pages.FeaturesPageFragment;
import pages.FeaturesPagePresenter;
import parser.ContainerParser;
import prefs.ApmPreferences;
import preview.ImagePreviewFragment;
import recording.GestureHandler;
import recording.GestureListener;
import recording.RecordingFloatingButton;
import recordingbus.ScreenRecordingEventBus;
import rx.CompletionTask;
import scheduling.ScheduledTask;
import scheduling.TaskDispatcher;
import scheduling.TaskGroup;
import scroll.HorizontalSnapHelper;
import scroll.ScrollRamp;
import session.SessionHandler;
import session.SessionObserver;
import settings.SessionSettings;
import sqlite.DatabaseWrapper;
import store.CreateSessionOperation;
import store.SessionQuery;
import store.SessionStore;
import sync.ChatsSyncManager;
import app.anr.SwitchTask;
import tracking.ActivityTracker;
import tracking.ResumeState;
import tracking.TouchGestureDetector;
import userfeatures.UserFeaturesFragment;
import util.ChatPreferences;
import util.ChatSettings;
import kotlin.Pair;
import widget.RefreshController;

/**
 * Runnable that performs one of several actions, chosen by {@code taskId}, on {@code target}.
 */
public final class RunnableTask implements Runnable {
    /**
     * Ids 0 through 28 have their own cases; any other value, negatives included, goes to the
     * default branch, which needs an OperationHolder target.
     */
    public final int taskId;
    /**
     * Nothing checks this object's type before a case casts it, so it must match what the chosen
     * case expects.
     */
    public final Object target;

    public RunnableTask(int taskId, Object target) {
        this.taskId = taskId;
        this.target = target;
    }

    /**
     * Holding APMPlugin.lock makes the null check and the creation of a session one step, so a
     * second caller finds the session already set and only logs a warning. Creation and the later
     * lookup each report exceptions to the store's error handler rather than throwing, which
     * leaves a null new session or a null previous session.
     */
    private final void startSession() {
        synchronized (APMPlugin.lock) {
            if(((SessionHandler) ((SwitchTask) ((TaskWrapper) this.target).task).payload).getCurrentSession() == null) {
                SwitchTask switch1 = (SwitchTask) ((TaskWrapper) this.target).task;
                SessionHandler handler = (SessionHandler) switch1.payload;
                SessionStore store = handler.dataStore;
                SessionSettings settings = (SessionSettings) switch1.target;
                CreateSessionOperation createOperation = new CreateSessionOperation(store, settings);
                com.instabug.library.f_2 errorHandler = (com.instabug.library.f_2) store.errorHandler;
                // Stays null if the query below throws, so observers then get a null previous
                // session.
                Object lastResult = null;
                Object created;
                try {
                    created = createOperation.execute();
                }
                catch(Exception e) {
                    ((ErrorReporter) errorHandler.b_3).report(e);
                    created = null;
                }
                // Stored even when creation failed; a null here leaves the handler without a
                // session and skips every step in the block below.
                SessionHandler.setCurrentSession(handler, (ApmSession) created);
                // Read back through the handler rather than using created, so the following steps
                // work on whatever setCurrentSession actually stored.
                ApmSession newSession = ((SessionHandler) ((SwitchTask) ((TaskWrapper) this.target).task).payload).getCurrentSession();
                if(newSession != null) {
                    SessionHandler currentHandler = (SessionHandler) ((SwitchTask) ((TaskWrapper) this.target).task).payload;
                    // Only a session whose id equals the string "1" removes the dropped-session
                    // limit key, and only when both the preferences object and its editor exist.
                    if("1".equals(newSession.id)) {
                        ApmPreferences preferences = currentHandler.preferences;
                        if(preferences != null) {
                            SharedPreferences.Editor editor = preferences.editor;
                            if(editor != null) {
                                editor.remove("DROPPED_SESSION_COUNT_STORE_LIMIT").apply();
                            }
                        }
                    }
                    ((SessionHandler) ((SwitchTask) ((TaskWrapper) this.target).task).payload).onNewSession();
                    SessionStore currentStore = ((SessionHandler) ((SwitchTask) ((TaskWrapper) this.target).task).payload).dataStore;
                    String s = newSession.id;
                    // The new id and the count 1 go to SessionQuery; its result is cast to the
                    // single ApmSession passed to observers as the second argument.
                    SessionQuery query = new SessionQuery(currentStore, s, 1);
                    com.instabug.library.f_2 queryErrorHandler = (com.instabug.library.f_2) currentStore.errorHandler;
                    try {
                        lastResult = query.execute();
                    }
                    catch(Exception e) {
                        ((ErrorReporter) queryErrorHandler.b_3).report(e);
                    }
                    ApmSession lastSession = (ApmSession) lastResult;
                    // Each observer in the service locator's set is called in the set's iteration
                    // order with the new session and the queried one, which may be null.
                    for(Object observer : DesugarCollections.unmodifiableCollection((Set) ServiceLocator.getSessionObservers().observers)) {
                        ((SessionObserver) observer).onNewSessionStarted(newSession, lastSession);
                    }
                }
            }
            else {
                // Reached when a session is already current; nothing is created and no observer is
                // called.
                ApmLoggerHolder.warn();
            }
        }

    }

    /**
     * Deletes rows from app_launch_attributes and then from app_launch through the database opened
     * from the first element of the config's pair.
     */
    private final void clearLaunchData() {
        LoggerConfig config = (LoggerConfig) this.target;
        DatabaseManager manager = (DatabaseManager) ((Pair) config.holder).getFirst();
        if(manager != null) {
            DatabaseWrapper database = manager.openDatabase();
            database.execSQL("delete from app_launch_attributes");
            database.execSQL("delete from app_launch");
            synchronized(database) {}
        }
        // Runs even when the pair held no manager and no delete was done.
        config.onCleared();
    }

    @Override
    public final void run() {
        switch(this.taskId)
        {
            case 0:
                ((CancelTask) this.target).cancellable.cancel();
                break;
            case 1:
                ((ViewPager) this.target).setScrollState(0);
                ((ViewPager) this.target).q();
                break;
            case 2:
            {
                // Tears down the loader: every sample buffer is reset and detached, then the
                // container parser is released and the holder's input is cleared.
                ProgressiveLoader loader = (ProgressiveLoader) this.target;
                SampleBuffer[] buffers = loader.queues;
                for(SampleBuffer buffer : buffers) {
                    buffer.reset(true);
                    // Session and format are nulled together after release, so running this case
                    // again skips the release for that buffer.
                    if(buffer.session != null) {
                        buffer.session.p(buffer.eventDispatcher);
                        buffer.session = null;
                        buffer.format = null;
                    }
                }
                ExtractorHolder holder = loader.extractorHolder;
                ContainerParser parser = (ContainerParser) holder.extractor;
                if(parser != null) {
                    parser.release();
                    holder.extractor = null;
                }
                // Cleared even when there was no parser to release.
                holder.input = null;
                break;
            }
            case 3:
            {
                RefreshController controller = (RefreshController) this.target;
                // The pending flag is cleared before applyUpdate, so anything applyUpdate does
                // sees no update pending.
                controller.updatePending = false;
                controller.applyUpdate();
                break;
            }
            case 4:
            {
                // Counts as not sent when ChatPreferences or its SharedPreferences is missing, or
                // when the key was never written.
                boolean tokenSent = false;
                if(ChatPreferences.getInstance() != null) {
                    SharedPreferences sp = ChatPreferences.getInstance().preferences;
                    if(sp != null) {
                        tokenSent = sp.getBoolean("ibc_is_push_notification_token_sent", false);
                    }
                }
                if(!tokenSent) {
                    String s = ServiceLocator.getPushToken();
                    ChatsService service = ChatsService.getInstance();
                    ResultCallback callback = new ResultCallback(3);
                    // Holding the service's monitor orders this request with any other code
                    // synchronized on the same ChatsService; a null token skips the request but
                    // still takes the lock.
                    synchronized(service) {
                        if(s != null) {
                            RequestBuilder builder = new RequestBuilder();
                            builder.endpoint = "/push_token";
                            builder.method = "POST";
                            builder.addParameter(new RequestParameter(s, "push_token"));
                            Request request = builder.build();
                            // The request runs on the current thread, and its result reaches the
                            // ResultCallback through the CallbackAdapter.
                            service.networkManager.doRequestOnSameThread(1, request, new CallbackAdapter(6, callback));
                        }
                    }
                }
                break;
            }
            case 5:
                ((LayoutUpdater) this.target).update();
                break;
            case 6:
            {
                // Nothing changes, shown included, when the weak reference is missing or cleared
                // or when no activity is current.
                View view = null;
                if(((FloatingViewController) this.target).viewRef != null) {
                    view = (View) ((FloatingViewController) this.target).viewRef.get();
                }
                if(view != null) {
                    if(ActivityTracker.INSTANCE.getCurrentActivity() != null) {
                        int screenHeight = ScreenUtils.getScreenHeight(ActivityTracker.INSTANCE.getCurrentActivity());
                        // The view's top goes to screen height minus its own height and the
                        // navigation bar height, leaving it just above the bar; for a 2000 screen,
                        // a 150 view and a 100 bar it lands at y 1750.
                        int offset = view.getHeight() + ScreenUtils.getNavigationBarHeight(ActivityTracker.INSTANCE.getCurrentActivity());
                        // 0 is View.VISIBLE; the listener is reset to null so one left from an
                        // earlier animation does not fire at the end.
                        view.setVisibility(0);
                        view.animate().y(screenHeight - offset).setListener(null).start();
                        ((FloatingViewController) this.target).shown = true;
                    }
                }
                break;
            }
            case 7:
            {
                com.instabug.library.m_2 tracker = com.instabug.library.m_2.b();
                long now = SystemClock.elapsedRealtime();
                SwitchTask switchTask = (SwitchTask) this.target;
                // A resume is handled only if at least 300 ms of elapsed realtime have passed
                // since lastResumeTime and a tracker exists; earlier calls do nothing at all.
                if(now - ((ResumeState) switchTask.payload).lastResumeTime >= 300L && tracker != null) {
                    String s = "";
                    Reference activityRef = (WeakReference) tracker.d;
                    if(activityRef != null) {
                        Activity current = (Activity) activityRef.get();
                        if(current != null) {
                            s = current.getLocalClassName();
                        }
                    }
                    Activity activity = (Activity) switchTask.target;
                    ResumeState state = (ResumeState) switchTask.payload;
                    // Resuming an activity with the same local class name while skipNext is set
                    // refreshes lastResumeTime, which moves the 300 ms window forward.
                    if(s.equalsIgnoreCase(activity.getLocalClassName()) && state.skipNext) {
                        state.lastResumeTime = SystemClock.elapsedRealtime();
                    }
                    // The tracker's reference is replaced on every handled call, whether or not
                    // the notification below is skipped.
                    tracker.d = new WeakReference<>(activity);
                    // skipNext suppresses one notification and is then cleared; otherwise an
                    // ActivityChangeTask is queued under the notify-changes key.
                    if(state.skipNext) {
                        state.skipNext = false;
                    } else {
                        com.instabug.library.util.threading.c_2.n("IBG-NOTIFY_CHANGES_KEY", new ActivityChangeTask(activity, 16, tracker));
                    }
                }
                break;
            }
            case 8:
            {
                SwitchTask switchTask = (SwitchTask) this.target;
                Reference contextRef = (WeakReference) switchTask.target;
                ChatsSyncManager syncManager = (ChatsSyncManager) switchTask.payload;
                // A null or cleared context reference takes the last branch, which gives cached
                // chats to the callback without any network call.
                if(contextRef != null && contextRef.get() != null) {
                    Context context = (Context) ((WeakReference) switchTask.target).get();
                    ConsumerTask callback = syncManager.callback;
                    if(SyncUtils.isOnline()) {
                        try {
                            // syncing is set before the request; on a JSONException onSyncFailed
                            // receives the callback, and this case does not reset syncing itself.
                            syncManager.syncing = true;
                            ChatSettings.getInstance();
                            List cachedItems = ChatSettings.getCachedItems();
                            ChatsService service = ChatsService.getInstance();
                            long lastSyncTime = SyncUtils.getLastSyncTime();
                            // Counts every SYNCED message across all cached chats: two chats with
                            // three and one synced messages give 4, and a null cache sends 0.
                            int syncedCount = 0;
                            ChatsCache cache = SyncUtils.getChatsCache();
                            if(cache != null) {
                                Iterator iterator = cache.values().iterator();
                                while(iterator.hasNext()) {
                                    for(Message message : (ArrayList<Message>) ((Chat) iterator.next()).messages) {
                                        if(message.syncState.equals(d$c.SYNCED)) {
                                            syncedCount++;
                                        }
                                    }
                                }
                            }
                            ChatSettings.getInstance();
                            // The last sync time, synced count and sync metadata go with the
                            // request; the o_2 callback receives the manager, context, consumer
                            // and the items cached before syncing started.
                            service.syncChats(lastSyncTime, syncedCount, ChatSettings.getSyncMetadata(),
                                    new com.instabug.featuresrequest.ui.custom.o_2(syncManager, context, callback, cachedItems, 10, false));
                        }
                        catch(JSONException e) {
                            syncManager.onSyncFailed(callback);
                        }
                    } else {
                        InstabugLog.logDebug("IBG-BR", "Can't sync chats because device is offline");
                        try {
                            // While offline the consumer still gets the locally stored chats, and
                            // any exception it throws is only logged.
                            callback.accept(SyncUtils.getChats());
                        }
                        catch(Exception e) {
                            LogUtils.logException(e, new StringBuilder("Syncing chats got error: "), "IBG-BR");
                        }
                    }
                } else {
                    try {
                        syncManager.callback.accept(SyncUtils.getChats());
                    }
                    catch(Exception e) {
                        LogUtils.logException(e, new StringBuilder("Exception was occurred,"), "IBG-BR");
                    }
                }
                break;
            }
            case 9:
            {
                ImagePreviewFragment fragment = (ImagePreviewFragment) this.target;
                // Hands the fragment's host activity and image path to A, together with a
                // ConsumerTask that wraps this runnable.
                android.support.v4.media.session.b_2.A(fragment.getHostActivity(), fragment.imagePath, new ConsumerTask(10, this));
                break;
            }
            case 10:
                // Drains the dispatcher: each pass holds the lock only while waiting for the next
                // task, runs that task without the lock, and repeats.
                while(true) {
                    TaskDispatcher dispatcher = (TaskDispatcher) this.target;
                    ReentrantLock reentrantLock = dispatcher.lock;
                    reentrantLock.lock();
                    ScheduledTask task;
                    try {
                        task = dispatcher.awaitTaskToRun();
                    }
                    finally {
                        // Unlocking in finally keeps the lock from staying held if awaitTaskToRun
                        // throws.
                        reentrantLock.unlock();
                    }
                    // A null task is the only normal way out; return leaves run entirely, so
                    // control never reaches case 11.
                    if(task == null) {
                        return;
                    }
                    Logger logger = dispatcher.logger;
                    TaskGroup taskQueue = task.queue;
                    // Checked once per task so the start, failure and finish messages are logged
                    // together; startNanos is -1 only when none of them is logged.
                    boolean loggable = logger.isLoggable(Level.FINE);
                    long startNanos;
                    if(loggable) {
                        startNanos = System.nanoTime();
                        InstabugLog.logTask(logger, task, taskQueue, "starting");
                    } else {
                        startNanos = -1L;
                    }
                    try {
                        // The task runs without the dispatcher lock, so other threads can take
                        // tasks meanwhile.
                        TaskDispatcher.runTask(dispatcher, task);
                    }
                    catch(Throwable throwable) {
                        try {
                            // Hand this loop to another thread before the failure propagates.
                            ReentrantLock relock = dispatcher.lock;
                            relock.lock();
                            try {
                                ((ThreadPoolExecutor) dispatcher.backend.executor).execute(this);
                            }
                            finally {
                                relock.unlock();
                            }
                            // Rethrows the original throwable unchanged after resubmitting; the
                            // finally below logs the failure time as it leaves.
                            throw throwable;
                        }
                        finally {
                            if(loggable) {
                                // Elapsed time runs from startNanos to the moment of failure,
                                // formatted by formatDuration.
                                InstabugLog.logTask(logger, task, taskQueue, "failed a run in ".concat(InstabugLog.formatDuration(System.nanoTime() - startNanos)));
                            }
                        }
                    }
                    if(loggable) {
                        InstabugLog.logTask(logger, task, taskQueue, "finished run in ".concat(InstabugLog.formatDuration(System.nanoTime() - startNanos)));
                    }
                }
            case 11:
                // Needs a TaskWrapper whose task is a SwitchTask carrying a SessionHandler payload
                // and a SessionSettings target.
                this.startSession();
                break;

            case 12:
            {
                // Ends the refresh spinner; an empty list shows the empty state, while a list with
                // items keeps them, shows the error title as a toast and hides the error view.
                FeaturesListPresenter presenter = (FeaturesListPresenter) ((ListRefreshTask) this.target).presenter;
                FeaturesListView listView = presenter.view;
                if(listView != null) {
                    FeaturesListFragment fragment = (FeaturesListFragment) listView;
                    SwipeRefreshLayout refreshLayout = fragment.swipeRefreshLayout;
                    if(refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                    }
                    if(presenter.getItemCount() == 0) {
                        fragment.showEmptyState();
                    } else {
                        int messageRes = R_2.string.feature_requests_error_state_title;
                        if(fragment.getHostContext() != null) {
                            // 0 is Toast.LENGTH_SHORT; no toast is shown when the fragment has no
                            // host context.
                            Toast.makeText(fragment.getHostContext(), fragment.getStringResource(messageRes), 0).show();
                        }
                        View error_view = fragment.errorView;
                        if(error_view != null) {
                            error_view.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            }
            case 13:
            {
                // Scrolls the list to the top, clears it and asks the presenter to reload; the
                // scroll is skipped without a ListView and the reload without a presenter, but
                // clearList always runs.
                FeaturesListView listView = ((FeaturesPagePresenter) ((com.instabug.library.f_2) this.target).b_3).view;
                if(listView != null) {
                    FeaturesListFragment fragment = (FeaturesListFragment) listView;
                    ListView list = fragment.listView;
                    if(list != null) {
                        list.smoothScrollToPosition(0);
                    }
                    fragment.clearList();
                    BasePresenter presenter = fragment.presenter;
                    if(presenter != null) {
                        ((FeaturesListPresenter) presenter).reload();
                    }
                }
                break;
            }
            case 14:
                ((FeatureDetailsFragment) this.target).expanded = !((FeatureDetailsFragment) this.target).expanded;
                break;
            case 15:
                // Id 15 does nothing.
                break;
            case 16:
                ((InvocationTask) this.target).listener.onInvoked();
                break;
            case 17:
            {
                // Timer tick: while recording it shows elapsed time as mm:ss, or hh:mm:ss from one
                // hour on, and reposts itself every 1000 ms; once recording is false it stops
                // reposting.
                RecordingFloatingButton button = (RecordingFloatingButton) this.target;
                if(button.recording) {
                    long startTime = button.startTime;
                    long elapsed = System.currentTimeMillis() - startTime;
                    if(button.timerView != null) {
                        // For 3725000 ms this gives hours 1, minutes 2, seconds 5 and the text
                        // 01:02:05; 65000 ms gives 01:05.
                        int hours = (int) (elapsed / 3600000L);
                        int minutes = (int) (elapsed % 3600000L / 60000L);
                        int seconds = (int) (elapsed % 60000L / 1000L);
                        String s1 = hours > 0 ? String.format(Locale.getDefault(), "%02d:%02d:%02d", Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)) : String.format(Locale.getDefault(), "%02d:%02d", Integer.valueOf(minutes), Integer.valueOf(seconds));
                        button.timerView.setTimerText(s1, true);
                        if(AccessibilityUtils.isTalkBackEnabled()) {
                            int elapsedSeconds = TimeUtils.millisToSeconds(elapsed);
                            // With TalkBack on, the duration is announced on ticks whose
                            // whole-second count is a non-zero multiple of 10, such as 10 or 20.
                            if(elapsedSeconds != 0 && elapsedSeconds % 10 == 0 && button.timerView != null) {
                                long announceStart = button.startTime;
                                // The announced duration comes from the current time again rather
                                // than from elapsed.
                                long durationSeconds = TimeUtils.millisToSeconds(System.currentTimeMillis() - announceStart);
                                View view_ = button.timerView;
                                AccessibilityUtils.announce(view_ == null ? "" : view_.getContext().getResources().getString(com.instabug.library.R_2.string.ibg_screen_recording_duration_for_accessibility, Long.valueOf(durationSeconds)));
                            }
                        }
                    }
                    // Recording is capped at 30 seconds.
                    if(elapsed > 30000L) {
                        // An active recorder posts a kind-1 RecordingEvent carrying the output
                        // file's Uri, or null when there is no output or file, and is then
                        // stopped.
                        long stopStart = button.startTime;
                        TimeUtils.millisToSeconds(System.currentTimeMillis() - stopStart);
                        ScreenRecorder recorder = button.recorder;
                        if(recorder.active) {
                            EventPublisher publisher = RecordingEventBus.getInstance();
                            RecordingOutput output = (RecordingOutput) recorder.output;
                            Uri uri = null;
                            if(output != null) {
                                File file = output.file;
                                if(file != null) {
                                    uri = Uri.fromFile(file);
                                }
                            }
                            publisher.post(new RecordingEvent(1, uri));
                            recorder.stop();
                        }
                    }
                    // Reposted on every recording tick, including the one that stopped the
                    // recorder; the loop ends only when recording becomes false.
                    button.handler.postDelayed(this, 1000L);
                }
                break;
            }
            case 18:
            {
                Context c;
                // Up to API 29 the handler's own context is used, and from API 30 on the
                // application context; with neither present nothing is built and initialized is
                // unchanged.
                if(Build.VERSION.SDK_INT <= 29) {
                    c = ((GestureHandler) this.target).context;
                } else {
                    c = ActivityTracker.INSTANCE.getApplicationContext();
                }
                if(c != null) {
                    // initialized becomes true only after the listener and detector are both
                    // built; any exception is logged with its message or a fallback text.
                    try {
                        ((GestureHandler) this.target).gestureListener = new GestureListener(1, (GestureHandler) this.target);
                        ((GestureHandler) this.target).gestureDetector = new TouchGestureDetector(c, ((GestureHandler) this.target).gestureListener);
                        ((GestureHandler) this.target).initialized = true;
                    }
                    catch(Exception ex) {
                        InstabugLog.logError("IBG-Core", ex.getMessage() != null ? ex.getMessage() : "Couldn't initialize GestureDetector", ex);
                    }
                }

                break;
            }
            case 19:
            {
                CompletionTask completionTask = (CompletionTask) this.target;
                try {
                    // Disposal sits in finally, so it happens even when onComplete throws.
                    completionTask.observer.onComplete();
                }
                finally {
                    completionTask.disposable.dispose();
                }
                break;
            }

            case 20:
            {
                // Runs once per animation frame while animating, scrolling the list by a
                // ramp-driven amount and reposting itself on the target view.
                HorizontalSnapHelper horizontalSnapHelper = (HorizontalSnapHelper) this.target;
                if(horizontalSnapHelper.animating) {
                    ScrollRamp horizontalValueHolder1 = horizontalSnapHelper.scroller;
                    // A pending reset restarts the ramp at the current animation time with no stop
                    // time and sets deltaTime to that start, so the first delta is measured from
                    // it.
                    if(horizontalSnapHelper.needsReset) {
                        horizontalSnapHelper.needsReset = false;
                        long start = horizontalValueHolder1.startTime = AnimationUtils.currentAnimationTimeMillis();
                        horizontalValueHolder1.stopTime = -1L;
                        horizontalValueHolder1.deltaTime = start;
                        horizontalValueHolder1.stopValue = 0.5F;
                    }
                    // Stops once a stop time exists and its ramp-down duration has fully passed,
                    // or whenever shouldAnimate is false; no repost follows, so the frame loop
                    // ends.
                    if(horizontalValueHolder1.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > horizontalValueHolder1.stopTime + horizontalValueHolder1.rampDownDuration || !horizontalSnapHelper.shouldAnimate()) {
                        horizontalSnapHelper.animating = false;
                    }
                    else {
                        View targetView = horizontalSnapHelper.targetView;
                        if(horizontalSnapHelper.needsCancel) {
                            horizontalSnapHelper.needsCancel = false;
                            long uptime = SystemClock.uptimeMillis();
                            // Action 3 is MotionEvent.ACTION_CANCEL; the target gets this
                            // synthetic event once per reset request, and the event is recycled
                            // right after.
                            MotionEvent motionEvent = MotionEvent.obtain(uptime, uptime, 3, 0.0f, 0.0f, 0);
                            targetView.onTouchEvent(motionEvent);
                            motionEvent.recycle();
                        }
                        // A deltaTime of 0 means the ramp was never started; throwing here leaves
                        // animating set.
                        if(horizontalValueHolder1.deltaTime == 0L) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long now = AnimationUtils.currentAnimationTimeMillis();
                        float value = horizontalValueHolder1.getValueAt(now);
                        long elapsed = now - horizontalValueHolder1.deltaTime;
                        horizontalValueHolder1.deltaTime = now;
                        // The amount is elapsed ms times 4v minus 4v squared times velocity, with
                        // v the ramp value: v 0.5 gives factor 1, v 0 or 1 gives 0, so 16 ms at v
                        // 0.5 and velocity 2 scrolls by 32, truncated to an int.
                        int i = (int) (elapsed * (value * 4.0F + -4.0F * value * value) * horizontalValueHolder1.velocity);
                        horizontalSnapHelper.listView.scrollListBy(i);
                        targetView.postOnAnimation(this);
                    }
                }
                break;
            }
            case 21:
            {
                Pair pair = (Pair) this.target;
                // After a feature is added: dismisses the activity's L if present, goes back,
                // moves the main fragment's pager to page 1, reloads both pages and opens
                // ThanksActivity.
                AddFeatureView featureView = ((AddFeaturePresenter) pair.getSecond()).view;
                if(featureView != null) {
                    AddFeatureFragment fragment = (AddFeatureFragment) featureView;
                    if(fragment.getHostActivity() != null) {
                        if(((FeaturesRequestActivity) fragment.getHostActivity()).L != null) {
                            ((FeaturesRequestActivity) fragment.getHostActivity()).L.dismiss();
                        }
                    }
                    fragment = (AddFeatureFragment) ((AddFeaturePresenter) pair.getSecond()).view;
                    if(fragment.getHostActivity() != null) {
                        FeaturesRequestActivity fr_activity = (FeaturesRequestActivity) fragment.getHostActivity();
                        fr_activity.onBackPressed();
                        // Only the first FeaturesMainFragment found is updated; its adapter pages
                        // 0 and 1 must be a FeaturesPageFragment and a UserFeaturesFragment, and a
                        // missing pager skips only the page switch.
                        for(Object candidate : fr_activity.x().fragmentStore.getFragments()) {
                            if(candidate instanceof FeaturesMainFragment) {
                                if(((FeaturesMainFragment) candidate).viewPager != null) {
                                    ((FeaturesMainFragment) candidate).viewPager.setCurrentItem(1);
                                }
                                ((FeaturesPageFragment) ((FeaturesMainFragment) candidate).pagerAdapter.getItem(0)).reload();
                                ((UserFeaturesFragment) ((FeaturesMainFragment) candidate).pagerAdapter.getItem(1)).reload();
                                break;
                            }
                        }

                        // ThanksActivity opens even when no FeaturesMainFragment was found.
                        Intent intent = new Intent(fr_activity, ThanksActivity.class);
                        fr_activity.startActivity(intent);
                    }
                }
                break;
            }
            case 22:
                ((DragStateHelper) this.target).setDragState(0);
                break;
            case 23:
            {
                // Finishes the onboarding activity only when the presenter still has a view.
                OnboardingView view = ((OnboardingPresenter) this.target).view;
                if(view != null) {
                    ((OnboardingActivity) view).finish();
                }
                break;
            }
            case 24:
                // Only with an APM configuration is a DeferredOperation built with 1 and 5 run on
                // the plugin's session handler; failures go to the handler's error reporter and
                // are not rethrown.
                if(ServiceLocator.getApmConfiguration() != null) {
                    SessionHandler d = (SessionHandler) ((APMPlugin) this.target).sessionHandler;
                    DeferredOperation w = new DeferredOperation(d, 1, 5);
                    com.instabug.library.f_2 f2 = d.errorHandler;
                    try {
                        w.execute();
                    }
                    catch (Exception e) {
                        ((ErrorReporter) f2.b_3).report(e);
                    }
                }
                break;
            case 25:
                this.clearLaunchData();
                break;
            case 26:
            {
                SetStateTask stateTask = (SetStateTask) this.target;
                final Feature$State state = stateTask.state;
                // A null state is only logged; otherwise the state is stored and recorded under
                // BUG_REPORTING, then recording is stopped and deleted for DISABLED or invocation
                // events are re-applied for any other state.
                if(state == null) {
                    InstabugLog.logWarning("IBG-BR", "state object passed to BugReporting.setState() is null");
                } else {
                    InstabugLog.logVerbose("IBG-BR", "setState: " + state);
                    BugSettings.getInstance();
                    BugReportingState bugState = BugReportingState.getInstance();
                    if(bugState != null) {
                        bugState.featureState = state;
                    }
                    com.instabug.library.x_2.h().c("BUG_REPORTING", state);
                    if(state == Feature$State.DISABLED) {
                        ScreenRecordingEventBus.getInstance().post(ScreenRecordingServiceAction$CustomeActions.STOP_DELETE);
                    } else {
                        InvocationSettings.getInstance();
                        InvocationSettings.applyInvocationEvents();
                    }
                    // Listeners are notified and invocation is refreshed for every non-null state,
                    // after the branch above.
                    FeatureStateNotifier.getInstance().notifyChange(BugReportingStateEvent.INSTANCE);
                    InvocationController.getInstance().refresh();
                }
                break;
            }
            case 27:
            {
                com.instabug.bug.m_2 m2 = (com.instabug.bug.m_2) this.target;
                BugSettings.getInstance();
                BugReportingState.getInstance();
                // Sets m2.b.a_3 to null, and when a ChatsSyncManager instance exists sets its
                // syncing flag to false.
                m2.b.a_3 = null;
                ChatsSyncManager syncManager = ChatsSyncManager.getInstance();
                if(syncManager != null) {
                    syncManager.setSyncing(false);
                }
            }
            break;
            case 28:
            {
                ShapeSuggestionsLayout suggestionsLayout = (ShapeSuggestionsLayout) this.target;
                suggestionsLayout.a();
            }
            break;
            default:
            {
                // Reached by every id not matched above; the holder's target must be an l_2.
                com.instabug.featuresrequest.ui.custom.l_2 customView = (com.instabug.featuresrequest.ui.custom.l_2) ((OperationHolder) this.target).target;
                customView.d();
            }
        }
    }

    /**
     * Produces a case-5 task for the updater; the layout argument is not stored.
     */
    public RunnableTask(ConstraintLayout layout, LayoutUpdater updater) {
        this.taskId = 5;
        this.target = updater;
    }

    /**
     * Holds the warning startSession logs when a session is already current.
     */
    private static final class ApmLoggerHolder {
        static void warn() {
            logging.ApmLogger.logWarning("Attempted to start session while another session is already running. Skipping..");
        }
    }
}
