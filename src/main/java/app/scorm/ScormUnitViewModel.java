/*
 * Runs a SCORM package in a WebView and turns the progress JSON that the package posts through the
 * JavaScript bridge into a screen completion status and a unit update. The constructor builds the
 * host WebView, exposes this object to page scripts, and sets up pop-up routing and a long-running
 * task. A bridge call goes to applyScormData, which parses the JSON, derives the status, emits it
 * when it changes, and sends an update through a lazily built handler. setUnit swaps the unit and
 * reseeds the status, and onCleared releases both WebViews.
 */
package app.scorm;

import schedulers.SchedulerProvider;
import kotlin.LazyKt;
import app.attachments.UnitUpdateHandler;
import app.attachments.UnitUpdateHandlerFactory;
import app.base.LongRunningTask;
import app.helpers.AppHelpers;
import app.model.UnitEntity;
import app.ui.action.ActionFunction;


import io.reactivex.rxjava3.subjects.PublishSubject;

import cache.CacheStore;
import json.JsonParser;

import webview.WebViewUtil;
import webview.WebViewConfig;
import kotlin.Lazy;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;


import common.Clock;

import logging.AppLogger;
import schedulers.SchedulerProvider;


import kotlin.collections.CollectionsKt;

import android.app.Application;
import android.content.MutableContextWrapper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.ixnolor.android.core.application.ui.base.Mode;
import com.ixnolor.android.core.application.ui.units.types.base.BaseUnitViewModel;
import com.ixnolor.android.core.domain.entities.unit.UnitCompletionStatus;
import com.ixnolor.android.core.domain.entities.unit.UnitUpdateStatus;
import com.ixnolor.android.core.platform.data.entities.generated.unit.ScormExtraJson;

import java.util.Objects;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;

/**
 * Hosts a SCORM package inside a WebView and stores the progress that the package
 * reports as a JSON string through the JavaScript bridge to {@link #updateScormProgress(String)}.
 */
public final class ScormUnitViewModel extends BaseUnitViewModel {
    /** The SCORM package's status as the screen shows it. */
    public enum CompletionStatus { INCOMPLETE, COMPLETE, FAILED }


    /**
     * Scripts in the page reach this object under this global name, so changing it changes the
     * name they must call.
     */
    private static final String JS_INTERFACE_NAME = "Android";

    /**
     * Read and reassigned under this object's lock by setUnit, applyScormData and
     * syncCompletionStatus; getUnit reads it without the lock.
     */
    public UnitEntity currentUnit;

    // --- Logging & Injected Dependencies ---
    public final AppLogger log;
    public final Application application;
    public final CacheStore jsonSerialization;
    public final UnitUpdateHandlerFactory unitCompletionHelperFactory;
    public final WebViewUtil webViewUtil;
    public final SchedulerProvider schedulers;

    // --- Screen State ---
    public final ScormState state;

    // --- Completion Synchronization Infrastructure ---

    public final Lazy lazyTask = LazyKt.lazy(new ActionFunction(6, this));

    public final PublishSubject statusSubject = PublishSubject.create();

    /**
     * Publishes each new CompletionStatus; a PublishSubject gives late subscribers no earlier
     * value, so state.completionStatus holds the current one.
     */
    public final PublishSubject completionSubject = PublishSubject.create();

    public final PublishSubject progressSubject = PublishSubject.create();

    // --- WebView Chrome Configuration & Long-Running Task ---
    public final WebViewConfig webChromeConfig;
    public final LongRunningTask<UnitInfo, Object> mode;

    public ScormUnitViewModel(AppLogger log, Application application, CacheStore jsonSerialization, UnitUpdateHandlerFactory unitCompletionHelperFactory, WebViewUtil webViewUtil, SchedulerProvider schedulers) {
        super();

        this.log = log;
        this.application = application;
        this.jsonSerialization = jsonSerialization;
        this.unitCompletionHelperFactory = unitCompletionHelperFactory;
        this.webViewUtil = webViewUtil;
        this.schedulers = schedulers;

        // Seed state. The hosted WebView is created on a mutable context wrapper around the application.
        MutableContextWrapper wrapper = new MutableContextWrapper(application);
        ScormUnitViewModel.CompletionStatus status = ScormUnitViewModel.CompletionStatus.INCOMPLETE;
        ScormState initialState = new ScormState();
        initialState.unitInfo = null;
        initialState.url = null;
        initialState.hostWebView = null;
        initialState.contextWrapper = wrapper;
        initialState.popUpWebView = null;
        initialState.popUpMessage = null;
        initialState.completionStatus = status;
        initialState.isPopUpOpen = false;
        // State is assigned before the WebView is built because the next steps store the view into
        // it.
        state = initialState;

        // Initialise the host WebView immediately, then wire the JavaScript bridge object name
        WebView view = new WebView(wrapper);
        // Exposes only the methods annotated @JavascriptInterface, here updateScormProgress, to
        // the page. Those calls arrive on a WebView background thread rather than the main thread,
        // so the methods they reach take this object's lock.
        view.addJavascriptInterface(this, JS_INTERFACE_NAME);
        state.hostWebView = view;

        // Chrome client configuration that routes pop-up windows to handlePopUpWindow
        ScormPopUpHandler popUpHandler = new ScormPopUpHandler(4, 0, ScormUnitViewModel.class, this,
                "handlePopUpWindow",
                "handlePopUpWindow(Landroid/webkit/WebView;ZZLandroid/os/Message;)Lcom/ixnolor/android/core/application/util/WindowCreationMethod;");

        WebViewPredicate predicate = new WebViewPredicate(0);
        webChromeConfig = new WebViewConfig(true, false, false, false, true, false, popUpHandler, false, predicate, false, true);
        ScormWebViewAction action = new ScormWebViewAction(this, 1);
        mode = createTask(Mode.FLAT_MAP, action);
    }

    /**
     * Returns capture group 1 of the first match, in sequence order, whose whole text contains
     * adlcp:scormtype="sco" or whose group 1 contains subValue, both compared ignoring case; it
     * returns null when none fits. For example, with subValue "index.html", a match whose group 1
     * is "a/index.html" is returned even without the sco mark, while with subValue null only
     * sco-marked matches count. The sequence is collected into a list first.
     */
    public static String findLaunchPath(Sequence matches, String subValue) {
        List<MatchResult> resultList = (List<MatchResult>) SequencesKt.toList(matches);
        for (MatchResult result : resultList) {
            // Group 0 is the whole match, so a size of 1 means the pattern captured nothing and
            // the match is skipped.
            if (result.getGroupValues().size() <= 1) {
                continue;
            }
            String pathCandidate = result.getGroupValues().get(1);
            if (!StringsKt.contains(result.getValue(), "adlcp:scormtype=\"sco\"", true) && (subValue == null || !StringsKt.contains(pathCandidate, subValue, true))) {
                continue;
            }
            return pathCandidate;
        }
        return null;
    }

    /**
     * Each WebView is released once and its slot cleared, so a repeated call finds nulls and does
     * nothing more.
     */
    @Override
    public final void onCleared() {
        super.onCleared();
        WebView hostWebView = state.hostWebView;
        if (hostWebView != null) {
            webViewUtil.release(hostWebView);
            state.hostWebView = null;
        }
        WebView popUpWebView = state.popUpWebView;
        if (popUpWebView != null) {
            webViewUtil.release(popUpWebView);
            state.popUpWebView = null;
        }
    }

    @Override
    public final UnitEntity getUnit() {
        return currentUnit;
    }

    /**
     * Reseeding from the new unit always emits on completionSubject, even when the status stays
     * the same.
     */
    @Override
    public final synchronized void setUnit(UnitEntity value) {
        currentUnit = value;
        syncCompletionStatus();
    }

    /**
     * Whether the unit's folder has one of the launch page's files; the app's copy is put there when
     * it is missing.
     */
    public final boolean containsFile(File unitDir, String name) {
        return copyAssetToFile(unitDir, name);
    }

    /**
     * Opens the bundled asset first, so a missing asset returns false even when the target file
     * already exists. An existing target is left untouched and gives true; otherwise the asset is
     * copied over. Failures while opening or copying are logged and give false, while an exception
     * from closing a stream leaves through the outer catch unchecked.
     */
    public final boolean copyAssetToFile(File bundleDir, String assetRelativePath) {
        try {
            InputStream inStream = null;
            FileOutputStream outStream = null;
            try {
                inStream = application.getAssets().open(assetRelativePath);
                // The asset path is resolved against the unit folder, so any subfolders it names
                // must already exist for the FileOutputStream to open.
                File destFile = kotlin.io.FilesKt.resolve(bundleDir, assetRelativePath);
                if (destFile.exists()) {
                    return true;
                }
                outStream = new FileOutputStream(destFile);
                byte[] buf = new byte[1024];
                int read;
                // read returns -1 at the end of the stream, and each pass writes only the bytes
                // just read; a 1324-byte file, for example, is written as 1024 bytes and then 300.
                while ((read = inStream.read(buf)) != -1) {
                    outStream.write(buf, 0, read);
                }
                return true;
            } catch (Throwable th) {
                AppLogger logger = log;
                Objects.toString(bundleDir);
                com.google.common.reflect.Outlines.logAtPriority(logger, th, 4);
                return false;
            } finally {
                if (outStream != null) {
                    outStream.close();
                }
                if (inStream != null) {
                    inStream.close();
                }
            }
        } catch (Throwable th) {
            // sneakyThrow throws by itself; the throw keyword here only ends the path.
            throw sneakyThrow(th);
        }
    }

    /**
     * Does nothing without a current unit, or when the JSON is null or cannot be parsed; a parse
     * failure is swallowed, and neither the status nor the handler is touched.
     */
    public final synchronized void applyScormData(String scormJson) {
        UnitEntity unitEntity = currentUnit;
        if (unitEntity == null) {
            return;
        }

        int unitId = unitEntity.getId();
        if (scormJson != null) {
            ScormExtraJson payload = null;
            try {
                payload = ((JsonParser) jsonSerialization).fromJson(ScormExtraJson.class, scormJson);
            } catch (Throwable th) {
            }
            if (payload == null) {
                return;
            }
            ScormUnitViewModel.CompletionStatus nextStatus;
            // Map enum completion states directly before inspecting the raw SCORM status field
            UnitCompletionStatus unitCompletionStatus = currentUnit != null ? currentUnit.getCompletionStatus() : null;
            // A unit already marked completed or failed keeps that status whatever the package
            // reports now, so a later report of "incomplete" cannot undo it.
            if (unitCompletionStatus == UnitCompletionStatus.completed) {
                nextStatus = ScormUnitViewModel.CompletionStatus.COMPLETE;
            } else if (unitCompletionStatus == UnitCompletionStatus.failed) {
                nextStatus = ScormUnitViewModel.CompletionStatus.FAILED;
            } else {
                String rawStatus = payload.status;
                if (rawStatus != null) {
                    // Each hash case is confirmed with equals, so only the exact texts
                    // "completed", "passed" and "failed", case included, change the status. Both
                    // "completed" and "passed" mark the unit completed, while a report of "Passed"
                    // leaves the screen INCOMPLETE.
                    switch (rawStatus.hashCode()) {
                        case -1402931637:
                            if (!rawStatus.equals("completed")) {
                                nextStatus = ScormUnitViewModel.CompletionStatus.INCOMPLETE;
                                break;
                            } else {
                                if (currentUnit != null) {
                                    currentUnit.setCompletionStatus(UnitCompletionStatus.completed);
                                }
                                nextStatus = ScormUnitViewModel.CompletionStatus.COMPLETE;
                                break;
                            }
                        case -1281977283:
                            if (!rawStatus.equals("failed")) {
                                nextStatus = ScormUnitViewModel.CompletionStatus.INCOMPLETE;
                                break;
                            } else {
                                if (currentUnit != null) {
                                    currentUnit.setCompletionStatus(UnitCompletionStatus.failed);
                                }
                                nextStatus = ScormUnitViewModel.CompletionStatus.FAILED;
                                break;
                            }
                        case -995381136:
                            if (!rawStatus.equals("passed")) {
                                nextStatus = ScormUnitViewModel.CompletionStatus.INCOMPLETE;
                                break;
                            } else {
                                if (currentUnit != null) {
                                    currentUnit.setCompletionStatus(UnitCompletionStatus.completed);
                                }
                                nextStatus = ScormUnitViewModel.CompletionStatus.COMPLETE;
                                break;
                            }
                        default:
                            nextStatus = ScormUnitViewModel.CompletionStatus.INCOMPLETE;
                            break;
                    }
                } else {
                    nextStatus = ScormUnitViewModel.CompletionStatus.INCOMPLETE;
                }
            }

            ScormState stateRef = state;
            // Emits only on a change, unlike syncCompletionStatus, so repeated reports of the same
            // status send nothing.
            if (nextStatus != stateRef.completionStatus) {
                stateRef.completionStatus = nextStatus;
                completionSubject.onNext(nextStatus);
            }

            // savedTime is only read here: a savedTime of 1000 and a Clock.nowSeconds() of 1090
            // give 90, and no savedTime gives 0.
            Integer elapsed = savedTime;
            // The time spent since the last successful save (savedTime), none before the first one.
            int durationSec = elapsed != null ? Clock.nowSeconds() - elapsed.intValue() : 0;
            // The handler is built on the first getValue and reused after that; if it is null,
            // nothing is sent, but the status change above still stands.
            UnitUpdateHandler completionHelper = (UnitUpdateHandler) lazyTask.getValue();
            if (completionHelper != null) {
                UnitUpdateStatus completion = UnitUpdateStatus.unknown;
                String rawStatus = payload.status;
                if (rawStatus != null) {
                    // Unlike the screen status above, this match ignores case, so "Passed" reports
                    // completed to the handler while the screen stays INCOMPLETE; any other text
                    // leaves the report at unknown.
                    String lower = rawStatus.toLowerCase(Locale.ROOT);
                    switch (lower.hashCode()) {
                        case -1402931637:
                            if (lower.equals("completed")) {
                                completion = UnitUpdateStatus.completed;
                            }
                            break;
                        case -1281977283:
                            if (lower.equals("failed")) {
                                completion = UnitUpdateStatus.failed;
                            }
                            break;
                        case -995381136:
                            if (lower.equals("passed")) {
                                completion = UnitUpdateStatus.completed;
                            }
                            break;
                    }
                }
                // Passes the unit id, the elapsed seconds, the reported completion and the parsed
                // payload, and leaves the other arguments null.
                AppHelpers.sendUnitUpdate(completionHelper, unitId, durationSec, completion, null, null, null, null, payload, null);
            }
        }
    }

    /**
     * Derives the screen status only from the unit: completed and failed map directly, and
     * anything else, including no unit at all, gives INCOMPLETE.
     */
    public final synchronized void syncCompletionStatus() {
        UnitCompletionStatus unitCompletionStatus = currentUnit != null ? currentUnit.getCompletionStatus() : null;
        ScormUnitViewModel.CompletionStatus nextStatus;
        if (unitCompletionStatus == UnitCompletionStatus.completed) {
            nextStatus = ScormUnitViewModel.CompletionStatus.COMPLETE;
        } else if (unitCompletionStatus == UnitCompletionStatus.failed) {
            nextStatus = ScormUnitViewModel.CompletionStatus.FAILED;
        } else {
            nextStatus = ScormUnitViewModel.CompletionStatus.INCOMPLETE;
        }
        ScormState stateRef = state;
        stateRef.completionStatus = nextStatus;
        completionSubject.onNext(nextStatus);
    }

    /**
     * Called from page script with the package's JSON; it only forwards the call, so the locking
     * happens in applyScormData.
     */
    @JavascriptInterface
    public final void updateScormProgress(String scormJson) {
        applyScormData(scormJson);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
