/*
 * Carries out three view-model steps selected by index: preparing the host WebView once a URL is
 * known, loading unit data in the background, and deciding what a refresh should load. The refresh
 * step returns an ErrorResult whose observable emits the compatibility-mode base URL, emits
 * nothing because a URL is already known, or runs the view model's mode on the unit to produce
 * one.
 */
package app.scorm;

import android.webkit.WebSettings;
import android.webkit.WebView;

import app.craft.webview.DownloadStartListener;

import app.core.CoreUtils;

import app.unit.AssignmentMapper;
import app.unit.UnitFragmentWeakAction;

import common.SearchState;


import java.lang.ref.WeakReference;
import java.net.URL;

import app.core.TaskDispatcher;

import results.ErrorResult;
import results.ErrorResultKt;


import schedulers.AppSchedulers;


import io.reactivex.rxjava3.core.Observable;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ScormWebViewAction implements Function1 {
    public final int index;
    public final ScormUnitViewModel owner;

    public ScormWebViewAction(ScormUnitViewModel scormUnitViewModel, int i) {
        this.index = i;
        this.owner = scormUnitViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        ErrorResult result;
        switch (index) {
            case 0:
                SearchState searchState = (SearchState) obj;
                Intrinsics.checkNotNullParameter(searchState, "it");
                URL url = (URL) searchState.value;
                ScormUnitViewModel scormUnitViewModel = this.owner;
                // The URL is stored even when it is null. This step configures the WebView but
                // does not load the URL.
                scormUnitViewModel.state.url = url;
                WebView webView = scormUnitViewModel.state.hostWebView;
                if (webView != null) {
                    // The client callback reaches the view model through a WeakReference, so the
                    // WebView's callback alone does not keep the view model reachable.
                    CoreUtils.setupWebView(scormUnitViewModel.webViewUtil, webView, scormUnitViewModel.webChromeConfig, new UnitFragmentWeakAction(new WeakReference(scormUnitViewModel), 2), null, new AssignmentMapper(24), null, null);
                    // 2 = WebSettings.LOAD_NO_CACHE
                    webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                    webView.setDownloadListener(new DownloadStartListener(1));
                }
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter((UnitInfo) obj, "unitInfo");
                // A new task is built on each call. Through subscribeOn it runs on the io
                // scheduler when subscribed, not on the calling thread.
                return Observable.create(new TaskDispatcher(this.owner, 4, (UnitInfo) obj)).subscribeOn(((AppSchedulers) this.owner.schedulers).io());
            default:
                Intrinsics.checkNotNullParameter((RefreshParams) obj, "it");
                // The completion status is synced before any branch is chosen, so every refresh
                // syncs it, including refreshes that emit nothing.
                this.owner.syncCompletionStatus();
                ScormUnitViewModel scormUnitViewModel2 = this.owner;
                ScormState scormState = scormUnitViewModel2.state;
                UnitInfo unitInfo = scormState.unitInfo;
                if (unitInfo != null && unitInfo.compatibilityMode && unitInfo.serverBaseUrl != null) {
                    SearchState searchState2 = new SearchState(unitInfo.serverBaseUrl);
                    result = new ErrorResult(Observable.just(searchState2));
                } else if (scormState.url != null) {
                    // A URL is already known, so no new one is produced.
                    result = new ErrorResult(Observable.empty());
                } else {
                    ErrorResult errorResult = new ErrorResult(Observable.just(((RefreshParams) obj).unitInfo));
                    // The mode runs on the unit carried by the RefreshParams, not on
                    // state.unitInfo, and SearchState(null) is handed to toResult with it.
                    result = ErrorResultKt.toResult(scormUnitViewModel2.mode.execute(errorResult.asObservable()), new SearchState(null));
                }
                return result;
        }
    }
}
