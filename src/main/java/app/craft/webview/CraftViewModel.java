/*
 * View model for a craft unit shown in a WebView: it owns that WebView, exposes itself to page
 * JavaScript, and turns the page's progress reports into a three-way completion status and server
 * updates. setUnit seeds the status from the stored unit, updateCraftProgress refines it from the
 * page and sends the update, and completionSubject announces the status. Both mutators are
 * synchronized on the view model, so a progress report and a unit change never interleave.
 * onCleared releases the WebView and nulls it in state, so later readers of state.webView must
 * check for null.
 */
package app.craft.webview;

import schedulers.SchedulerProvider;
import app.ui.action.ActionFunction;

import android.app.Application;
import android.content.MutableContextWrapper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.ixnolor.android.core.application.ui.units.types.base.BaseUnitViewModel;
import com.ixnolor.android.core.domain.entities.unit.UnitCompletionStatus;
import com.ixnolor.android.core.domain.entities.unit.UnitUpdateStatus;
import com.ixnolor.android.core.platform.data.entities.generated.unit.CraftExtraJson;

import common.Clock;

import app.helpers.AppHelpers;

import java.util.Locale;

import cache.CacheStore;

import json.JsonParser;
import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;

import logging.AppLogger;

import app.model.UnitEntity;


import app.attachments.ArticleHtmlRenderer;
import app.attachments.UnitUpdateHandler;
import app.attachments.UnitUpdateHandlerFactory;

import webview.WebViewUtil;

import io.reactivex.rxjava3.subjects.PublishSubject;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class CraftViewModel extends BaseUnitViewModel implements KoinComponent {
    /** How far the interactive page says the learner got. */
    public enum CompletionStatus { INCOMPLETE, COMPLETE, FAILED }

    /**
     * Used as a JsonParser to turn the page's progress JSON into CraftExtraJson.
     */
    public final CacheStore json;
    public final WebViewUtil webViewUtil;
    public final Application application;
    public final UnitUpdateHandlerFactory unitCompletionHelperFactory;
    public final CraftState state;
    /**
     * Built on first use from this view model. Its value may be null, and then progress is still
     * tracked locally but nothing is sent.
     */
    public final Lazy completionHelper;
    /**
     * Emits completion statuses: setUnit emits on every call, updateCraftProgress only when the
     * status changes.
     */
    public final PublishSubject completionSubject;
    public UnitEntity currentUnit;

    public CraftViewModel(AppLogger log, CacheStore json, SchedulerProvider schedulers, WebViewUtil webViewUtil, ArticleHtmlRenderer htmlConstants, Application application, UnitUpdateHandlerFactory unitCompletionHelperFactory) {
        Intrinsics.checkNotNullParameter(log, "log");
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        Intrinsics.checkNotNullParameter(webViewUtil, "webViewUtil");
        Intrinsics.checkNotNullParameter(htmlConstants, "htmlConstants");
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(unitCompletionHelperFactory, "unitCompletionHelperFactory");
        this.json = json;
        this.webViewUtil = webViewUtil;
        this.application = application;
        this.unitCompletionHelperFactory = unitCompletionHelperFactory;
        // The WebView is built on this wrapper over the Application instead of an Activity, so it
        // can live as long as the view model, and its base context can be swapped with
        // setBaseContext.
        MutableContextWrapper mutableContextWrapper = new MutableContextWrapper(application);
        CraftViewModel.CompletionStatus initialStatus = CraftViewModel.CompletionStatus.INCOMPLETE;
        Intrinsics.checkNotNullParameter(initialStatus, "completionStatus");
        CraftState craftState = new CraftState();
        craftState.unitInfo = null;
        craftState.url = null;
        craftState.completionStatus = initialStatus;
        craftState.webView = null;
        craftState.contextWrapper = mutableContextWrapper;
        this.state = craftState;
        this.completionHelper = LazyKt.lazy(new ActionFunction(5, this));
        this.completionSubject = PublishSubject.create();
        WebView webView = new WebView(mutableContextWrapper);
        // Registers this object as window.Android in the page, which is how page scripts reach
        // updateCraftProgress; only @JavascriptInterface methods are exposed to them.
        webView.addJavascriptInterface(this, "Android");
        this.state.webView = webView;
    }

    @Override
    protected final void onCleared() {
        super.onCleared();
        CraftState craftState = this.state;
        WebView webView = craftState.webView;
        if (webView == null) {
            return;
        }
        // The view is released before the field is nulled. Nulling it means code that reads
        // state.webView afterward, such as the URL loader, skips loading instead of using a
        // released view.
        this.webViewUtil.release(webView);
        craftState.webView = null;
    }

    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    @Override
    public final UnitEntity getUnit() {
        return currentUnit;
    }

    @Override
    public final synchronized void setUnit(UnitEntity unitEntity) {
        this.currentUnit = unitEntity;
        // Only completed and failed map to their own craft statuses. Every other stored status,
        // and a null unit, start the screen as INCOMPLETE.
        UnitCompletionStatus completionStatus = unitEntity != null ? unitEntity.getCompletionStatus() : null;
        CraftViewModel.CompletionStatus craftStatus;
        if (completionStatus == null) {
            craftStatus = CraftViewModel.CompletionStatus.INCOMPLETE;
        } else {
            switch (completionStatus) {
                case completed:
                    craftStatus = CraftViewModel.CompletionStatus.COMPLETE;
                    break;
                case failed:
                    craftStatus = CraftViewModel.CompletionStatus.FAILED;
                    break;
                case incomplete:
                case pending:
                case not_attempted:
                case unknown:
                    craftStatus = CraftViewModel.CompletionStatus.INCOMPLETE;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        CraftState craftState = this.state;
        craftState.getClass();
        Intrinsics.checkNotNullParameter(craftStatus, "<set-?>");
        craftState.completionStatus = craftStatus;
        // Emitted even when the status is unchanged, so observers apply it again for each new
        // unit.
        this.completionSubject.onNext(craftStatus);
    }

    /**
     * Called by page JavaScript, which the platform does on a background thread rather than the UI
     * thread; synchronized keeps it from overlapping setUnit. With no unit nothing happens. A null
     * string, or a parse that yields null, leaves both the status and the server untouched.
     */
    @JavascriptInterface
    public final synchronized void updateCraftProgress(String json) {
        UnitEntity unitEntity = this.currentUnit;

        if (unitEntity != null) {
            CraftExtraJson craftExtra;
            int unitId = unitEntity.getId();
            Integer num = this.savedTime;
            // The time spent since the last successful save (savedTime), none before the first one.
            int value = num != null ? Clock.nowSeconds() - num.intValue() : 0;
            if (json != null) {
                craftExtra = ((JsonParser) this.json).fromJson(CraftExtraJson.class, json);
            } else {
                craftExtra = null;
            }

            if (craftExtra != null) {
                UnitEntity unitEntity2 = this.currentUnit;
                UnitCompletionStatus completionStatus = null;
                if (unitEntity2 != null) {
                    completionStatus = unitEntity2.getCompletionStatus();
                }

                CraftViewModel.CompletionStatus completionStatusCraft;
                // A unit already stored as completed or failed keeps that status whatever the page
                // reports, and the unit is not written to.
                if (completionStatus == UnitCompletionStatus.completed) {
                    completionStatusCraft = CraftViewModel.CompletionStatus.COMPLETE;
                } else if (completionStatus == UnitCompletionStatus.failed) {
                    completionStatusCraft = CraftViewModel.CompletionStatus.FAILED;
                } else {
                    String activityStatus = craftExtra.status;
                    // Each hash comparison only gates the equals call, which makes the decision.
                    // Here the page status must be exactly "completed" or "passed", or "failed"
                    // for isFailed, and case matters, unlike the lowercased value sent to the
                    // server below.
                    boolean isCompleted = activityStatus != null
                            && ((activityStatus.hashCode() == -1402931637 && activityStatus.equals("completed"))
                            || (activityStatus.hashCode() == -995381136 && activityStatus.equals("passed")));

                    boolean isFailed = activityStatus != null && activityStatus.equals("failed");

                    completionStatusCraft = isCompleted ? CraftViewModel.CompletionStatus.COMPLETE : isFailed ? CraftViewModel.CompletionStatus.FAILED : CraftViewModel.CompletionStatus.INCOMPLETE;

                    // The derived status is written back into the unit, so a later setUnit or
                    // progress report treats it as final. An INCOMPLETE result leaves the unit's
                    // stored status as it was.
                    UnitEntity unit = currentUnit;
                    if (isCompleted && unit != null) {
                        unit.setCompletionStatus((UnitCompletionStatus.completed));
                    } else {
                        if (isFailed && unit != null) {
                            unit.setCompletionStatus((UnitCompletionStatus.failed));
                        }
                    }
                }

                CraftState craftState = this.state;
                // Compared with the last status so repeated reports of the same state emit
                // nothing.
                if (completionStatusCraft != craftState.completionStatus) {
                    Intrinsics.checkNotNullParameter(completionStatusCraft, "<set-?>");
                    craftState.completionStatus = completionStatusCraft;
                    this.completionSubject.onNext(completionStatusCraft);
                }

                UnitUpdateHandler handler = (UnitUpdateHandler) this.completionHelper.getValue();
                if (handler != null) {
                    String activityStatus = craftExtra.status;
                    // The server status is compared after lowercasing with Locale.ROOT, so
                    // "COMPLETED" is sent as completed. "passed" is also sent as completed.
                    String toLowerCase = activityStatus != null ? activityStatus.toLowerCase(Locale.ROOT) : null;

                    // Nothing here resets savedTime; in the code shown, it moves only when a save
                    // result comes back successful, so time keeps adding up across failed saves.
                    // Example: "Passed" on an incomplete unit stays INCOMPLETE locally and is sent
                    // as completed, while "failed" becomes FAILED locally and is sent as unknown.
                    AppHelpers.sendUnitUpdate(
                            handler,
                            unitId,
                            value,
                            (Intrinsics.areEqual(toLowerCase, "completed") || Intrinsics.areEqual(toLowerCase, "passed")) ? UnitUpdateStatus.completed : UnitUpdateStatus.unknown,
                            null, null,
                            null, null, null,
                            craftExtra
                    );
                }
            }
        }
    }
}
