/*
 * Library branches of app.tasks.DispatchRunnable (an R8-merged Runnable), moved here unchanged. Out of the
 * build: the real libraries are built. Instabug: two-finger-swipe invocation, feature requests and comments,
 * bug uploader, ANR detector, repro screenshots, welcome message, surveys, announcements, task queues;
 * emoji2 EmojiCompat font loading (kind 12).
 */
package app.tasks;

import app.sync.Dispatcher;
import tasks.DeferredTask;
import tasks.TaskOptions;
import metadata.AppHelpers;
import store.StoreTask;
import cache.BugDatabase;
import app.util.common.EditorProvider;
import app.databinding.MessageItemBinding;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Debug;
import android.os.Handler;
import android.os.Trace;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.K;
import androidx.lifecycle.Lifecycle$Event;
import com.instabug.bug.BugReporting;
import com.instabug.bug.model.a$a;
import com.instabug.featuresrequest.R_2;
import com.instabug.featuresrequest.ui.custom.IbFrRippleView;
import com.instabug.featuresrequest.ui.custom.SnackbarLayout;
import com.instabug.featuresrequest.ui.custom.ThanksActivity;
import com.instabug.featuresrequest.ui.custom.j_2;
import com.instabug.featuresrequest.ui.custom.l_2;
import com.instabug.featuresrequest.ui.custom.n_2;
import com.instabug.featuresrequest.ui.custom.o_2;
import com.instabug.library.A_2;
import com.instabug.library.InstabugCustomTextPlaceHolder$Key;
import com.instabug.library.invocation.InstabugInvocationEvent;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.ui.onboarding.WelcomeMessage$State;
import com.ixnolor.android.core.application.util.view.PlayerRecorderView;
import io.realm.a0_2;
import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.collections.CollectionsKt;
import collections.MapUtils;
import collections.MutableListUtils;
import files.FileUtils;
import org.json.JSONArray;
import org.json.JSONException;
import announcements.AnnouncementScheduler;
import anr.AnrDetectorThread;
import anr.FeaturesHandler;
import anrconfig.AnrConfig;
import anrmodel.Anr;
import anrstore.AnrDatabase;
import anrsync.AnrUploader;
import app.core.bridge.InstabugUtils;
import kotlin.jvm.internal.Intrinsics;
import common.DrawableUtils;
import common.ListHelper;
import comparators.SortComparator;
import config.LoggerConfig;
import app.core.CoreUtils;
import counters.EventCounter;
import app.store.AppDataStore;
import diagnostics.DiagnosticsLocator;
import dispatch.EventDispatcher;
import emoji.FontRequestLoader;
import errors.ErrorReporter;
import eventmodels.LoggedEvent;
import events.EventsProvider;
import exceptions.IgnoredUploadException;
import featureflags.FeatureConfig;
import featurerequests.AddCommentPresenter;
import featurerequests.FeaturesListFragment;
import features.FeaturesStore;
import fontprovider.FontProviderHelper;
import fonts.FontInfo;
import jobs.SyncJob;
import layout.LayoutUtils;
import locator.ServiceLocator;
import logging.InstabugLog;
import metrics.MetricsRegistry;
import model.ReportDraft;
import network.Request;
import network.RequestBuilder;
import network.RequestParameter;
import nonfatals.BuildHolder;
import app.notifications.NotificationPresenter;
import app.notifications.NotificationView;
import app.search.ConfigMap;
import payloads.EventPayload;
import prefs.BugSettings;
import providers.ConfigProvider;
import repositories.EventsRepository;
import repro.ReproConfigHandler;
import repro.ReproScreenshotsManager;
import reporting.ResultLogger;
import reports.ReportEnricher;
import results.Completion;
import runners.SerialRunner;
import runners.TaskQueue;
import safetasks.SafeTask;
import sdkevents.SdkEvent;
import session.HubState;
import sessions.SessionTracker;
import app.instabug.SdkConfig;
import settings.SdkCore;
import settings.SettingsPreferences;
import app.startup.CourseResumeState;
import state.AppState;
import surveyconfig.SurveyConfigTask;
import sync.BugsService;
import sync.BugsUploader;
import tracing.TraceHelper;
import typeface.TypefaceHelper;
import user.UserManager;
import util.AppUtils;
import app.wire.WireDecoder;

final class DispatchRunnableLibrary {

    /**
     * The object the selected branch works on. Each kind casts it to a different type, so target
     * and kind must match, or run throws ClassCastException at the cast.
     */
    private Object target;

    /**
     * Selects the branch of run. 12 loads the emoji font and 22 runs the bug upload job. Values
     * with no case of their own, 11 and 17 among them, fall to the default branch, which treats
     * target as a map from views to visibility values.
     */
    private int kind;

    /**
     * A loop counter kept as a field, not a local. The category join in the bug upload branch and
     * the directory trim in the screenshots branch both start counting from its current value. The
     * upload branch sets it back to 0 after each bug.
     */
    private int index;

    /**
     * The int passed by reflection in kind 21. BETA stores 1, and every state except BETA and
     * DISABLED stores 0.
     */
    private int welcomeMessageState;

    /**
     * Fetches the font the loader describes, builds a typeface and its emoji metadata, and reports
     * the result to the loader's callback. Once past the first callback check, every outcome ends
     * with onLoaded or onFailed (only if the callback is still set) followed by cleanUp.
     */
    private final void loadEmojiFont() {
        FontRequestLoader loader = (FontRequestLoader) target;
        Object lock;
        lock = loader.lock;
        // The callback is checked under the loader's lock, so a loader whose callback was already
        // cleared returns at once, without fetching or calling cleanUp again.
        synchronized (lock) {
            if (loader.callback == null) {
                return;
            }
        }
        try {
            FontInfo fontInfo = loader.retrieveFontInfo();
            int resultCode = fontInfo.resultCode;
            if (resultCode == 2) {
                Object retryLock;
                retryLock = loader.lock;
                synchronized (retryLock) {}
            }
            // Any non-zero result code, 2 included, raises a RuntimeException that the outer catch
            // turns into onFailed. For example, code 1 gives "fetchFonts result is not OK. (1)".
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            o_2 metadataRepo;
            try {
                int traceLevel = TraceHelper.level;
                // Two trace sections are opened, this one and the metadata one, and each path
                // closes both exactly once. On success the inner one closes after the metadata is
                // built and the outer one after the outer block. An inner failure closes one in
                // each catch. A failure before the inner section closes only the outer one.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                FontProviderHelper providerHelper = loader.fontProviderHelper;
                Context context = loader.context;
                providerHelper.getClass();
                FontInfo[] fonts = {fontInfo};
                // The single FontInfo is passed as a one-element array, with style 0.
                Typeface typeface = TypefaceHelper.impl.createFromFontInfo(context, fonts, 0);
                MappedByteBuffer buffer = AppUtils.mapUriToBuffer(loader.context, fontInfo.uri);
                // A font that cannot be mapped into memory or turned into a typeface fails here
                // and reaches the callback's onFailed through the outer catch.
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    // The metadata read from the mapped buffer is paired with the typeface in the
                    // object later handed to onLoaded.
                    metadataRepo = new o_2(typeface, AppHelpers.readMetadataBlock(buffer));
                } catch (Throwable e) {
                    int innerTraceLevel = TraceHelper.level;
                    Trace.endSection();
                    throw e;
                }
                Trace.endSection();
            } catch (Throwable e) {
                int outerTraceLevel = TraceHelper.level;
                Trace.endSection();
                throw e;
            }
            Trace.endSection();
            // The callback is read again under the lock, since it may have been cleared while the
            // font was being built. A cleared callback means no notification, but cleanUp still
            // runs.
            synchronized (loader.lock) {
                InstabugUtils callback = loader.callback;
                if (callback != null) {
                    callback.onLoaded(metadataRepo);
                }
            }
            loader.cleanUp();
        } catch (Throwable e) {
            synchronized (loader.lock) {
                InstabugUtils callback = loader.callback;
                if (callback != null) {
                    callback.onFailed(e);
                }
            }
            loader.cleanUp();
        }
    }

    /**
     * Builds the bug-upload-job variant: kind 22, with the given DispatchRunnable as target.
     */
    public DispatchRunnableLibrary(BugsUploader uploader, DispatchRunnable dispatchRunnable, TaskOptions options) {
        this.kind = 22;
        this.target = dispatchRunnable;
    }

    /**
     * Runs the branch chosen by kind against target. Each branch returns at its end, and the
     * branches share only the index and welcomeMessageState fields.
     */
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    TwoFingerSwipeHandler swipeHandler = (TwoFingerSwipeHandler) target;
                    swipeHandler.getClass();
                    InstabugLog.debug("IBG-Core", "Two fingers swiped left, invoking SDK");
                    // Records this swipe's invoker as the last one used, when the manager holds
                    // such a reference. The listener is then invoked with no argument, whether or
                    // not the reference exists.
                    AtomicReference atomicReference = (AtomicReference) InvocationManager.getInstance().lastInvoker;
                    TwoFingerSwipeInvoker invoker = (TwoFingerSwipeInvoker) swipeHandler.invoker;
                    if (atomicReference != null) {
                        atomicReference.set(invoker);
                    }
                    invoker.listener.onInvoke(null);
                    return;
                }
            case 1:
                {
                    FeaturesListFragment fragment = (FeaturesListFragment) target;
                    // Without a view context nothing is built or shown.
                    if (fragment.getViewContext() != null) {
                        InstabugCustomTextPlaceHolder$Key placeholderKey = InstabugCustomTextPlaceHolder$Key.FEATURES_REQUEST_ADD_FEATURE_TOAST;
                        int toastMessageRes = R_2.string.feature_requests_new_toast_message;
                        // A custom placeholder text takes the place of the bundled toast message.
                        // A null from the lookup falls back to the bundled string.
                        String placeholderOrDefault = InstabugUtils.getPlaceholderOrDefault(placeholderKey, fragment.getStringRes(toastMessageRes));
                        RelativeLayout relativeLayout = fragment.rootLayout;
                        if (placeholderOrDefault == null) {
                            placeholderOrDefault = fragment.getStringRes(toastMessageRes);
                        }
                        l_2 snackbar = new l_2(relativeLayout);
                        TextView messageView = snackbar.c.getMessageView();
                        if (messageView != null) {
                            messageView.setText(placeholderOrDefault);
                        }
                        TextView actionView = snackbar.c.getActionView();
                        if (actionView != null) {
                            // -1 is the ARGB int for opaque white.
                            actionView.setTextColor(-1);
                        }
                        // Right-to-left layouts put the close icon in the left compound-drawable
                        // slot (index 0). Other layouts put it in the right slot (index 2). The
                        // other three slots keep their drawables.
                        if (LayoutUtils.isRtl(fragment.getViewContext())) {
                            int closeIconRes = R_2.drawable.ibg_core_ic_close;
                            TextView iconView = snackbar.c.getMessageView();
                            Context context = snackbar.b;
                            Drawable closeIcon = DrawableUtils.getDrawable(context, closeIconRes);
                            if (closeIcon == null) {
                                throw new IllegalArgumentException("resource_id is not a valid drawable!");
                            }
                            Drawable scaledIcon = snackbar.a(closeIcon,
                                    (int) (context.getResources().getDisplayMetrics().densityDpi / 160.0F * 24.0F));
                            if (iconView != null) {
                                Drawable[] compoundDrawables = iconView.getCompoundDrawables();
                                iconView.setCompoundDrawables(scaledIcon, compoundDrawables[1], compoundDrawables[2],
                                        compoundDrawables[3]);
                            }
                        } else {
                            int closeIconRes = R_2.drawable.ibg_core_ic_close;
                            TextView iconView = snackbar.c.getMessageView();
                            Context context = snackbar.b;
                            Drawable closeIcon = DrawableUtils.getDrawable(context, closeIconRes);
                            if (closeIcon == null) {
                                throw new IllegalArgumentException("resource_id is not a valid drawable!");
                            }
                            Drawable scaledIcon = snackbar.a(closeIcon,
                                    (int) (context.getResources().getDisplayMetrics().densityDpi / 160.0F * 24.0F));
                            if (iconView != null) {
                                Drawable[] compoundDrawables = iconView.getCompoundDrawables();
                                iconView.setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], scaledIcon,
                                        compoundDrawables[3]);
                            }
                        }
                        SnackbarLayout snackbarLayout = snackbar.c;
                        snackbarLayout.c = 3000;
                        snackbarLayout.setBackgroundColor(fragment.getViewResources().getColor(R_2.color.ib_fr_new_feature_toast_bg));
                        TextView textView = (TextView) snackbarLayout.findViewById(R_2.id_2.snackbar_text);
                        // Only when the layout contains the snackbar text view is the toast queued
                        // with the manager and given its touch listener. Otherwise it is built but
                        // never queued.
                        if (textView != null) {
                            textView.setTextColor(-1);
                            o_2 snackbarManager = o_2.a();
                            j_2 snackbarCallback = snackbar.d;
                            Object lock;
                            lock = snackbarManager.b_3;
                            // All queue changes happen while holding the lock object read from the
                            // manager, so two toasts queued from different threads do not
                            // interleave their record updates.
                            synchronized (lock) {
                                n_2 currentRecord = (n_2) snackbarManager.d_3;
                                n_2 nextRecord = (n_2) snackbarManager.e;
                                {
                                    // If the manager's A check accepts the callback, pending
                                    // handler messages for the current record are removed before w
                                    // runs with it. Otherwise a new record wraps the callback,
                                    // unless the queued record already wraps this same callback,
                                    // and the queue is advanced when the current record is null or
                                    // fails the check with 4.
                                    if (snackbarManager.A(snackbarCallback)) {
                                        ((Handler) snackbarManager.c_3).removeCallbacksAndMessages(currentRecord);
                                        snackbarManager.w(currentRecord);
                                    } else {
                                        n_2 queuedRecord = (n_2) snackbarManager.e;
                                        n_2 record = (queuedRecord == null || queuedRecord.a.get() != snackbarCallback
                                                ? 0 : 1) == 0 ? new n_2(snackbarCallback) : nextRecord;
                                        snackbarManager.d_3 = currentRecord;
                                        snackbarManager.e = record;
                                        if (currentRecord == null || !o_2.o(currentRecord, 4)) {
                                            snackbarManager.d_3 = null;
                                            snackbarManager.v();
                                        }
                                    }
                                }
                            }
                            snackbar.c.setOnTouchListener(new com.instabug.featuresrequest.ui.custom.i(0, snackbar));
                        }
                    }
                    return;
                }
            case 2:
                {
                    AddCommentPresenter presenter = (AddCommentPresenter) target;
                    presenter.getClass();
                    // Stores the user identifier on the presenter as well as passing it on to the
                    // deferred task.
                    String userIdentifier = presenter.userIdentifier = UserManager.getUserIdentifier();
                    SettingsPreferences settings = ListHelper.getSettings();
                    // The entered name defaults to an empty string when the settings or their
                    // preferences are missing.
                    String enteredName = "";
                    if (settings != null) {
                        SharedPreferences preferences = SettingsPreferences.getInstance().preferences;
                        if (preferences != null) {
                            enteredName = preferences.getString("entered_name", "");
                        }
                    }
                    // Hands the presenter, identifier and name to a DeferredTask instead of using
                    // them on this thread.
                    com.instabug.library.util.threading.c_2.m(new DeferredTask(presenter, userIdentifier, enteredName, 10));
                    return;
                }
            case 3:
                {
                    BugsUploader uploader = (BugsUploader) target;
                    uploader.getClass();
                    // Without an application context nothing is uploaded, and only a debug line is
                    // logged.
                    if (com.instabug.library.f_2.l() != null) {
                        Context context = com.instabug.library.f_2.l();
                        // Sets the shared running flag. The loop checks it before each bug and
                        // returns as soon as it turns false, so clearing it elsewhere stops the
                        // pass between bugs.
                        BugsUploader.isRunning = true;
                        List bugs = uploader.getBugs(context);
                        InstabugLog.debug("IBG-BR", "Found " + bugs.size() + " bugs in cache");
                        for (ReportDraft bug : (List<ReportDraft>) bugs) {
                            if (!BugsUploader.isRunning) {
                                return;
                            }
                            // Each cached bug is handled by its state. Ready-to-send bugs get the
                            // full POST. Bugs already sent but with logs or attachments pending
                            // get only that upload. Bugs in any other state are passed over.
                            if (bug.state.equals(a$a.READY_TO_BE_SENT)) {
                                InstabugLog.debug("IBG-BR", "Uploading bug: " + bug);
                                BugsUploader.rateLimiter.getClass();
                                SharedPreferences preferences = BugSettings.getPreferences();
                                long lastRequestStartedAt;
                                if (preferences != null) {
                                    lastRequestStartedAt = preferences.getLong("last_bug_reporting_request_started_at", 0L);
                                } else {
                                    lastRequestStartedAt = 0L;
                                }
                                SharedPreferences rateLimitPreferences = BugSettings.getPreferences();
                                long rateLimitedUntil;
                                if (rateLimitPreferences != null) {
                                    rateLimitedUntil = rateLimitPreferences.getLong("bug_reporting_rate_limited_until", 0L);
                                } else {
                                    rateLimitedUntil = 0L;
                                }
                                long currentTimeMillis = System.currentTimeMillis();
                                // A bug is held back only when both stored times are set and now
                                // lies strictly between them. For example, a start of 1,000 and a
                                // limit of 5,000 hold the bug back at 3,000 but not at 5,000.
                                // Held-back bugs go to BugDatabase.handleRateLimited, and the loop
                                // moves on.
                                if (lastRequestStartedAt != 0L && rateLimitedUntil != 0L && currentTimeMillis > lastRequestStartedAt
                                        && currentTimeMillis < rateLimitedUntil) {
                                    BugDatabase.handleRateLimited(bug, context);
                                    InstabugLog.debug("IBG-BR",
                                            "You've reached the maximum number of requests in Bug Reporting. You can read more about our rate limiting policy at this link: https://docs.instabug.com/docs/rate-limits");
                                    continue;
                                }
                                // The start time is saved before the request, so later bugs in
                                // this pass compare against it. With no preferences or no editor,
                                // nothing is saved.
                                long requestStartedAt = System.currentTimeMillis();
                                SharedPreferences editorPreferences = BugSettings.getPreferences();
                                SharedPreferences.Editor editor;
                                if (editorPreferences != null) {
                                    editor = editorPreferences.edit();
                                } else {
                                    editor = null;
                                }
                                if (editor != null) {
                                    SharedPreferences.Editor updatedEditor = editor.putLong("last_bug_reporting_request_started_at",
                                            requestStartedAt);
                                    if (updatedEditor != null) {
                                        updatedEditor.apply();
                                    }
                                }
                                BugsService service = BugsService.getInstance();
                                LoggerConfig uploadCallback = new LoggerConfig(uploader, bug, context);
                                service.getClass();
                                InstabugLog.debug("IBG-BR", "Reporting bug request started");
                                RequestBuilder requestBuilder = new RequestBuilder();
                                requestBuilder.endpoint = "/bugs";
                                requestBuilder.method = "POST";
                                AppUtils.addStateParameters(requestBuilder, bug.appState);
                                String title = bug.title;
                                requestBuilder.addParameter(new RequestParameter(title, "title"));
                                // The count is the size of the bug's attachment list at this
                                // moment.
                                Integer attachmentsCount = ((CopyOnWriteArrayList) bug.getAttachments()).size();
                                requestBuilder.addParameter(new RequestParameter(attachmentsCount, "attachments_count"));
                                ArrayList categories = bug.categories;
                                StringBuilder categoriesBuilder = new StringBuilder();
                                String joinedCategories;
                                // Joins the categories with commas. The loop appends each element
                                // up to the one before last, each followed by a comma, and
                                // a0_2.k's result for the list goes last. Null or empty categories
                                // send an empty string.
                                if (categories != null && categories.size() != 0) {
                                    for (; index < categories.size() - 1; index++) {
                                        categoriesBuilder.append((String) categories.get(index));
                                        categoriesBuilder.append(",");
                                    }
                                    joinedCategories = categoriesBuilder.append((String) a0_2.k(1, categories)).toString();
                                } else {
                                    joinedCategories = categoriesBuilder.toString();
                                }
                                requestBuilder.addParameter(new RequestParameter(joinedCategories, "categories"));
                                // A recorded connection error adds the current time as
                                // connection_delay_reported_at.
                                if (bug.connectionError != null) {
                                    Long delayReportedAt = System.currentTimeMillis();
                                    requestBuilder.addParameter(new RequestParameter(delayReportedAt, "connection_delay_reported_at"));
                                }
                                if (bug.getActionableConsents().length() > 0) {
                                    JSONArray consents = bug.getActionableConsents();
                                    requestBuilder.addParameter(new RequestParameter(consents, "actionable_consents"));
                                }
                                RequestParameter forceRestartParameter;
                                // The force-restart token is sent only when the bug carries one
                                // and its categories include "Force restarts".
                                if (bug.forceRestartToken != null && bug.categories.contains("Force restarts")) {
                                    String forceRestartToken = bug.forceRestartToken;
                                    forceRestartParameter = new RequestParameter(forceRestartToken, "force_restart_token");
                                } else {
                                    forceRestartParameter = null;
                                }
                                if (forceRestartParameter != null) {
                                    requestBuilder.addParameter(forceRestartParameter);
                                }
                                AppState appState = bug.appState;
                                if (appState != null) {
                                    ArrayList keyValues = appState.getKeyValues(true);
                                    // The app state's key values are combined with the configured
                                    // keys by e_2.u, and each resulting entry becomes one request
                                    // parameter named by its key.
                                    for (Map.Entry entry : (Set<Map.Entry>) com.google.common.reflect.e_2.u(((FeatureConfig) ConfigProvider.getConfig())
                                            .getKeys(), keyValues).entrySet()) {
                                        String key = (String) entry.getKey();
                                        Object value = entry.getValue();
                                        requestBuilder.addParameter(new RequestParameter(value, key));
                                    }
                                }
                                AppState reportedState = bug.appState;
                                // reported_at comes from the bug's own string only when no full
                                // app state supplies a time: the state is missing or minimal, or
                                // its reportedAt is 0.
                                if (reportedState == null || reportedState.isMinimal || reportedState.reportedAt == 0L) {
                                    try {
                                        String reportedAtValue = bug.reportedAt;
                                        long parsedReportedAt;
                                        if (reportedAtValue != null) {
                                            parsedReportedAt = Long.parseLong(reportedAtValue);
                                        } else {
                                            parsedReportedAt = 0L;
                                        }
                                        // A null string or a stored 0 sends no reported_at. A
                                        // non-numeric string throws NumberFormatException, which
                                        // is reported, and the request goes on without the field.
                                        if (parsedReportedAt != 0L) {
                                            Long reportedAt = parsedReportedAt;
                                            requestBuilder.addParameter(new RequestParameter(reportedAt, "reported_at"));
                                        }
                                    } catch (Exception e) {
                                        ErrorReporter.report("Failed to update reported_at in bug reporting request.", 0, e);
                                    }
                                }
                                Request request = requestBuilder.build();
                                // The LoggerConfig callback, holding the uploader, the bug and the
                                // context, is wrapped in a Dispatcher with the context and passed
                                // to doRequestOnSameThread with the built request.
                                Dispatcher networkCallback = new Dispatcher(uploadCallback, 8, context);
                                ((NetworkManager) service.networkManager).doRequestOnSameThread(1, request, networkCallback);
                            } else if (bug.state.equals(a$a.LOGS_READY_TO_BE_UPLOADED)) {
                                InstabugLog.verbose("IBG-BR",
                                        "Bug: " + bug + " already uploaded but has unsent logs, uploading now");
                                uploader.uploadLogs(bug, context);
                            } else if (bug.state.equals(a$a.ATTACHMENTS_READY_TO_BE_UPLOADED)) {
                                InstabugLog.verbose("IBG-BR",
                                        "Bug: " + bug + " already uploaded but has unsent attachments, uploading now");
                                BugsUploader.uploadAttachments(bug, context);
                            }
                            // Resets the shared counter, so the next bug's category join starts at
                            // the first element.
                            index = 0;
                        }
                        return;
                    }
                    InstabugLog.debug("IBG-BR", "Context was null during Bugs syncing");
                    return;
                }
            case 4:
                {
                    FeaturesHandler resultHandler = (FeaturesHandler) target;
                    Intrinsics.checkNotNullParameter(resultHandler, "this$0");
                    // The stored feature map and the repro settings are refreshed only when there
                    // is a context and the controller is loaded.
                    if (SdkCore.getContext() != null) {
                        com.instabug.library.o_2 buildSettings = SdkConfig.getInstance().controller;
                        if (buildSettings != null) {
                            Map map = MapUtils.toMutableMap(buildSettings.a);
                            ((FeaturesStore) resultHandler.featuresStore.getValue()).updateFeatures(map);
                            ((ReproConfigHandler) resultHandler.reproConfig.getValue()).update(resultHandler.getConfig());
                        }
                    }
                    // The ANR upload starts only when ANR reporting is enabled and at least one
                    // ANR is stored. This check runs even when the refresh above was skipped.
                    if (((AnrConfig) resultHandler.getConfig()).isEnabled() && AnrDatabase.getCount() > 0) {
                        AnrUploader.getInstance().start();
                    }
                    return;
                }
            case 5:
                {
                    AnrDetectorThread appHangDetector = (AnrDetectorThread) target;
                    appHangDetector.getClass();
                    // Polls every 500 ms for an error state of this process
                    while (com.instabug.library.f_2.s() && !appHangDetector.isInterrupted() && !appHangDetector.isStopped) {
                        // No check runs while a debugger is attached or awaited. The loop still
                        // sleeps and polls again.
                        if (!Debug.isDebuggerConnected() && !Debug.waitingForDebugger()) {
                            appHangDetector.processInfoProvider.getClass();
                            Context context = com.instabug.library.f_2.l();
                            ActivityManager.ProcessErrorStateInfo errorStateInfo;
                            // The labelled blocks leave errorStateInfo null when there is no
                            // context, the system returns no list, or the iterator cannot be
                            // obtained. Otherwise errorStateInfo holds the last entry whose pid
                            // matches this process, or null if none does.
                            lookup: {
                                lookupFailed: {
                                    if (context != null) {
                                        List<ActivityManager.ProcessErrorStateInfo> processesInErrorState = ((ActivityManager) context.getSystemService("activity"))
                                                .getProcessesInErrorState();
                                        // getProcessesInErrorState returns null when no process is
                                        // in an error state, which is the usual case.
                                        if (processesInErrorState != null) {
                                            Iterator<ActivityManager.ProcessErrorStateInfo> iterator;
                                            try {
                                                iterator = processesInErrorState.iterator();
                                                errorStateInfo = null;
                                            } catch (Exception e) {
                                                break lookupFailed;
                                            }
                                            try {
                                                while (iterator.hasNext()) {
                                                    ActivityManager.ProcessErrorStateInfo nextInfo = iterator.next();
                                                    if (nextInfo.pid == android.os.Process.myPid()) {
                                                        errorStateInfo = nextInfo;
                                                    }
                                                }
                                                break lookup;
                                            } catch (Exception e) {
                                                break lookup;
                                            }
                                        }
                                    }
                                }
                                errorStateInfo = null;
                            }
                            // One ANR is reported per hang. anrReported blocks further reports
                            // until a poll finds no error state for this process. That poll clears
                            // the flag and, if an ANR had been reported, counts an "Anr Recovery".
                            boolean anrReported = appHangDetector.anrReported;
                            if (!anrReported && appHangDetector.callback != null) {
                                // Condition 2 is
                                // ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING, so a crash
                                // state (1) is not reported here.
                                if (errorStateInfo != null && errorStateInfo.condition == 2) {
                                    try {
                                        if (false) {
                                            throw (JSONException) null;
                                        }
                                        if (false) {
                                            throw (IOException) null;
                                        }
                                        EventDispatcher dispatcher = EventsProvider.getDispatcher();
                                        EventPayload eventData = new EventPayload(18);
                                        SdkEvent sdkEntity = new SdkEvent(eventData, "captured", "sdk");
                                        dispatcher.getClass();
                                        EventDispatcher.dispatch(sdkEntity);
                                        EditorProvider diagnosticsProvider = DiagnosticsLocator.provider;
                                        MetricsRegistry registry = MetricsRegistry.instance;
                                        ((EventCounter) MetricsRegistry.eventCounter.getValue()).increment("Anr");
                                        SdkCore reportFactory = appHangDetector.reportFactory;
                                        String shortMsg = errorStateInfo.shortMsg;
                                        String longMsg = errorStateInfo.longMsg;
                                        // A long message of 200 or more characters is cut to its
                                        // first 199 characters. For example, 250 characters become
                                        // 199, 150 stay as they are, and null becomes "".
                                        String trimmedLongMsg = longMsg != null
                                                ? longMsg.length() >= 200 ? errorStateInfo.longMsg.substring(0, 199)
                                                : errorStateInfo.longMsg : "";
                                        HubState hubState = SessionTracker.getCurrentState();
                                        reportFactory.getClass();
                                        Anr anr = SdkCore.createAnr(shortMsg, trimmedLongMsg, hubState);
                                        // A null ANR from createAnr skips storage and upload, but
                                        // the reported flag below is still set.
                                        if (anr != null) {
                                            MetricsRegistry.getReportsHandler().getClass();
                                            ReportEnricher.enrich(anr);
                                            // Each new ANR is stored with status 1, and the
                                            // uploader is started right away.
                                            anr.status = 1;
                                            AnrDatabase.insert(anr);
                                            AnrUploader.getInstance().start();
                                        }
                                    } catch (JSONException e) {
                                        InstabugLog.error("IBG-CR", "Couldn't create a new ANR object due to a JSON exception",
                                                e);
                                    } catch (IOException e) {
                                        InstabugLog.error("IBG-CR", "Couldn't create a new ANR object due to an IO exception",
                                                e);
                                    }
                                    // Set even when building or storing the ANR failed, so the
                                    // same hang does not produce a second attempt.
                                    appHangDetector.anrReported = true;
                                }
                            } else if (errorStateInfo == null) {
                                if (anrReported) {
                                    EditorProvider diagnosticsProvider = DiagnosticsLocator.provider;
                                    MetricsRegistry registry = MetricsRegistry.instance;
                                    ((EventCounter) MetricsRegistry.eventCounter.getValue()).increment("Anr Recovery");
                                }
                                appHangDetector.anrReported = false;
                            }
                        }
                        // Catching InterruptedException clears the thread's interrupt status, so
                        // the loop carries on unless isStopped or the first condition ends it.
                        try {
                            Thread.sleep(500L);
                        } catch (InterruptedException e) {}
                    }
                    return;
                }
            case 6:
                {
                    // Exceptions from the job are printed and swallowed. Errors still propagate
                    // out of run.
                    SyncJob job = (SyncJob) target;
                    try {
                        job.run();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            case 7:
                {
                    ReproScreenshotsManager screenshotsManager = (ReproScreenshotsManager) target;
                    Intrinsics.checkNotNullParameter(screenshotsManager, "this$0");
                    // Trims the repro screenshot directories. Below five nothing is removed.
                    // Otherwise the list is sorted with SortComparator, and entries are deleted
                    // from its front until four remain.
                    List directories = screenshotsManager.getDirectories(false);
                    Object result;
                    done: {
                        Throwable error;
                        failed: {
                            int size;
                            try {
                                size = directories.size();
                            } catch (Throwable t) {
                                error = t;
                                break failed;
                            }
                            result = Completion.instance;
                            // For example, four directories break out here with
                            // Completion.instance, and that success is what gets logged below.
                            if (size < 5) {
                                break done;
                            }
                            try {
                                // The excess above four; for example, seven directories give 3. An
                                // excess above 1 logs a "Max delta exceeded." failure, while an
                                // excess of 1 logs success. Deletion goes ahead in both cases.
                                int excess = directories.size() - 4;
                                Object deltaResult;
                                if (excess <= 1) {
                                    deltaResult = result;
                                } else {
                                    try {
                                        throw new IllegalStateException("Max delta exceeded.");
                                    } catch (Throwable t) {
                                        deltaResult = InstabugUtils.failure(t);
                                    }
                                }
                                ResultLogger.log(6, deltaResult, "Repro screenshots dirs exceeded max allowed delta.", null);
                                ArrayList sortedDirectories = CollectionsKt.toMutableList(CollectionsKt.sortedWith(directories, new SortComparator(19)));
                                // Each pass takes the first remaining entry of the sorted copy and
                                // deletes it recursively. Starting from 0, seven directories lose
                                // the first three in sorted order and keep four.
                                for (; index < excess; index++) {
                                    File file = (File) MutableListUtils.removeFirstOrNull(sortedDirectories);
                                    if (file != null) {
                                        FileUtils.deleteRecursively(file);
                                    }
                                }
                                break done;
                            } catch (Throwable t) {
                                error = t;
                            }
                        }
                        // Any throwable from sizing, sorting or deleting becomes a failure result.
                        result = InstabugUtils.failure(error);
                    }
                    // Both the success and the failure outcome reach this log call.
                    ResultLogger.log(6, result, "Couldn't trim repro screenshots old dirs.", null);
                    return;
                }
            case 8:
                {
                    ((StoreTask) target).execute();
                    return;
                }
            case 9:
                {
                    LoggedEvent event = (LoggedEvent) target;
                    // A null event is ignored, and nothing is inserted.
                    if (event != null) {
                        ((EventsRepository) ServiceLocator.eventsRepository.getValue()).insert(event);
                    }
                    return;
                }
            case 10:
                {
                    ConfigMap configMap = (ConfigMap) target;
                    InstabugInvocationEvent[] events = InvocationManager.getInstance().getInvocationEvents();
                    AppDataStore.getInstance().getClass();
                    // The welcome message is shown only when the variant is not 2, invocation
                    // events are set, and they are not the single NONE event. The events are read
                    // twice, so the second read decides if they change in between.
                    if (AppDataStore.getVariant() != 2 && events != null && events.length != 0) {
                        InstabugInvocationEvent[] currentEvents = InvocationManager.getInstance().getInvocationEvents();
                        if (currentEvents != null && (currentEvents.length != 1 || currentEvents[0] != InstabugInvocationEvent.NONE)) {
                            AppDataStore.getInstance().getClass();
                            InstabugLog.verbose("IBG-BR", "get welcome message " + AppDataStore.getVariant());
                            AppDataStore.getInstance().getClass();
                            configMap.showWelcomeMessage(AppDataStore.getVariant());
                        }
                    }
                    return;
                }
            case 12:
                loadEmojiFont();
                return;
            case 13:
                {
                    K k = (K) target;
                    Intrinsics.checkNotNullParameter(k, "this$0");
                    int resumedCount = k.b;
                    androidx.lifecycle.z_2 registry = k.f;
                    // The two steps run in this order, so when k.b and k.a are both 0 one run
                    // sends ON_PAUSE and then ON_STOP. When k.b is non-zero, ON_STOP still needs
                    // k.c set to true, either by an earlier run or before this one.
                    if (resumedCount == 0) {
                        k.c = true;
                        registry.d(Lifecycle$Event.ON_PAUSE);
                    }
                    if (k.a == 0 && k.c) {
                        registry.d(Lifecycle$Event.ON_STOP);
                        k.d = true;
                    }
                    return;
                }
            case 14:
                {
                    AnnouncementScheduler announcementScheduler = (AnnouncementScheduler) target;
                    // Clears the reference to the task that just fired before scheduling the next
                    // one, so scheduleNext sees no pending task.
                    announcementScheduler.pendingTask = null;
                    announcementScheduler.scheduleNext();
                    return;
                }
            case 15:
                {
                    SerialRunner scheduler = (SerialRunner) target;
                    Intrinsics.checkNotNullParameter(scheduler, "this$0");
                    Runnable runnable = scheduler.pendingRunnable;
                    // The pending runnable is cleared only after it returns. If it throws, it
                    // stays set.
                    if (runnable != null) {
                        runnable.run();
                        scheduler.pendingRunnable = null;
                    }
                    return;
                }
            case 16:
                TaskQueue.runNext((TaskQueue) target);
                return;
            case 18:
                BugReporting.h((int[]) target);
                return;
            case 19:
                {
                    int rippleConstant = IbFrRippleView.J;
                    ((IbFrRippleView) target).invalidate();
                    return;
                }
            case 20:
                {
                    int thanksConstant = ThanksActivity.L;
                    Activity thanksActivity = (ThanksActivity) target;
                    thanksActivity.finish();
                    // Uses the system fade-in and fade-out pair in place of the default closing
                    // animation.
                    thanksActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    return;
                }
            case 21:
                {
                    WelcomeMessage$State state = (WelcomeMessage$State) target;
                    try {
                        // BETA maps to 1, and any state other than BETA and DISABLED maps to 0.
                        switch (state) {
                            case BETA:
                                welcomeMessageState = 1;
                                break;
                            case DISABLED:
                                break;
                            default:
                                welcomeMessageState = 0;
                                break;
                        }
                        // setWelcomeMessageState is looked up by reflection with an int parameter
                        // and made accessible just for the call. Any failure, a missing method
                        // included, is logged rather than thrown.
                        Method declaredMethod = BugReporting.class
                                .getDeclaredMethod("setWelcomeMessageState", int.class);
                        declaredMethod.setAccessible(true);
                        declaredMethod.invoke(BugReporting.class, welcomeMessageState);
                        declaredMethod.setAccessible(false);
                    } catch (Exception e) {
                        ListHelper.logError(e,
                                new StringBuilder("something went wrong while calling by reflection class not found "),
                                "IBG-Core");
                    }
                    return;
                }
            case 22:
                {
                    DispatchRunnable uploadTask = (DispatchRunnable) target;
                    try {
                        // Runs the upload job under the name "InstabugBugsUploaderJob". An
                        // IgnoredUploadException is dropped without a log, and any other exception
                        // is logged.
                        com.instabug.library.i.b("InstabugBugsUploaderJob", uploadTask);
                    } catch (Exception e) {
                        if (!(e instanceof IgnoredUploadException)) {
                            InstabugLog.error("IBG-BR", "Error occurred while uploading bugs", e);
                        }
                    }
                    return;
                }
            case 23:
                {
                    com.instabug.library.m_2 screenQueue = (com.instabug.library.m_2) target;
                    screenQueue.getClass();
                    boolean isIdle = CoreUtils.isIdle();
                    ArrayList screensList = (ArrayList) screenQueue.c;
                    InstabugLog.verbose("IBG-Core", "screensList.size(): " + screensList.size());
                    InstabugLog.verbose("IBG-Core", "InstabugCore.foregroundNotBusy(): " + isIdle);
                    // A screen leaves the queue only when the list is non-empty, the foreground is
                    // idle and f_2.s() returns true. Each run takes only the first queued runnable
                    // and records its class name before handing it on.
                    if (!screensList.isEmpty() && isIdle && com.instabug.library.f_2.s()) {
                        screenQueue.e = ((Runnable) screensList.get(0)).getClass().getName();
                        com.instabug.library.util.threading.c_2.m((Runnable) screensList.remove(0));
                    }
                    return;
                }
            case 24:
                ((A_2) target).e();
                return;
            case 25:
                {
                    com.instabug.library.v_2 task = (com.instabug.library.v_2) target;
                    // The task runs only when c_2.a() returns non-null. An OutOfMemoryError is
                    // logged, and other throwables propagate.
                    if (com.instabug.library.util.threading.c_2.a() != null) {
                        try {
                            task.run();
                        } catch (OutOfMemoryError e) {
                            InstabugLog.error("IBG-Core", "low memory, can't run task", e);
                        }
                    }
                    return;
                }
            case 26:
                {
                    com.instabug.bug.c_2 mainThreadTask = (com.instabug.bug.c_2) target;
                    try {
                        // Runs without the c_2.a() check. Only OutOfMemoryError is caught.
                        mainThreadTask.run();
                    } catch (OutOfMemoryError e) {
                        InstabugLog.error("IBG-Core", "low memory, can't run main thread task", e);
                    }
                    return;
                }
            case 27:
                // The task runs only when c_2.a() returns non-null. Every Throwable it throws is
                // reported as non-fatal, and an OutOfMemoryError is also passed to
                // BuildHolder.handleOutOfMemory.
                if (com.instabug.library.util.threading.c_2.a() != null) {
                    Runnable safeTask = (SafeTask) target;
                    try {
                        safeTask.run();
                    } catch (Throwable throwable) {
                        Throwable error = throwable;
                        Throwable outOfMemoryError = null;
                        BuildHolder.reportNonFatal(error);
                        if (error instanceof OutOfMemoryError) {
                            outOfMemoryError = error;
                        }
                        if (outOfMemoryError != null) {
                            BuildHolder.handleOutOfMemory((OutOfMemoryError) outOfMemoryError);
                        }
                    }
                }
                return;
            case 28:
                {
                    com.instabug.survey.d_2 surveyManager = (com.instabug.survey.d_2) target;
                    // The context is held weakly, so once it has been collected nothing happens.
                    // Otherwise a SurveyConfigTask with the app's version name and identifier is
                    // stored before d_2.i() is called.
                    Context context = (Context) ((WeakReference) surveyManager.b).get();
                    if (context != null) {
                        surveyManager.d = new SurveyConfigTask(surveyManager, WireDecoder.getPackageInfoSafe(context).versionName,
                                CourseResumeState.getIdentifier(context), 10);
                        com.instabug.survey.d_2.i();
                    }
                    return;
                }
            default:
                {
                    HashMap hashMap = (HashMap) target;
                    // Restores each view's visibility from the map, one entry per view. A null or
                    // empty map changes nothing.
                    if (hashMap != null && hashMap.size() != 0) {
                        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                            ((View) entry.getKey()).setVisibility((Integer) entry.getValue());
                        }
                    }
                    return;
                }
        }
    }
}
