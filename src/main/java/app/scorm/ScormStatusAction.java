/*
 * Runs one of four fragment reactions chosen by index: loading a URL into the host WebView,
 * stopping tracking, ending the refresh indicator, or finishing the session when a completion
 * status arrives. Each case first checks that its argument is non-null, then acts on the owning
 * ScormUnitFragment or its view model's ScormState, and each case returns Unit.
 */
package app.scorm;

import android.webkit.WebView;


import common.SearchState;

import java.net.URL;

import kotlin.Unit;


import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ScormStatusAction implements Function1 {
    public final int index;
    public final ScormUnitFragment owner;

    public ScormStatusAction(ScormUnitFragment scormUnitFragment, int i) {
        this.index = i;
        this.owner = scormUnitFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        ScormUnitFragment scormUnitFragment = this.owner;
        switch (index) {
            case 0:
                SearchState searchState = (SearchState) obj;
                Object draftDatabase = ScormUnitFragment.class;
                Intrinsics.checkNotNullParameter(searchState, "it");
                URL url = (URL) searchState.value;
                // A SearchState with no URL leaves the WebView untouched.
                if (url != null) {
                    UnitInfo unitInfo = scormUnitFragment.getViewModel().state.unitInfo;
                    // In compatibility mode the URL is also recorded in the shared state.
                    // Otherwise state.url keeps its old value and the page is only loaded.
                    if (unitInfo != null && unitInfo.compatibilityMode) {
                        scormUnitFragment.getViewModel().state.url = url;
                        // The host WebView is read from state each time and may be null. When it
                        // is null, the load and the script injection are each skipped.
                        WebView hostWebView2 = scormUnitFragment.getViewModel().state.hostWebView;
                        if (hostWebView2 != null) {
                            hostWebView2.loadUrl(url.toString());
                        }
                        // Compatibility mode: install a JSInterface shim that forwards commits to the scorm message handler.
                        WebView hostWebView3 = scormUnitFragment.getViewModel().state.hostWebView;
                        if (hostWebView3 != null) {
                            hostWebView3.evaluateJavascript("var JSInterface = { commit: function(message) { window.webkit.messageHandlers.scorm.postMessage({data: message}); } }", null);
                        }
                    } else {
                        WebView hostWebView4 = scormUnitFragment.getViewModel().state.hostWebView;
                        if (hostWebView4 != null) {
                            hostWebView4.loadUrl(url.toString());
                        }
                    }
                }
                return unit;
            case 1:
                Unit unit2 = (Unit) obj;
                Object draftDatabase2 = ScormUnitFragment.class;
                Intrinsics.checkNotNullParameter(unit2, "it");
                try {
                    // Errors thrown here, and in the two cases below, are swallowed, so a failing
                    // fragment call never propagates to whoever invoked this function.
                    scormUnitFragment.stopTracking();
                } catch (Throwable unused) {
                }
                return unit;
            case 2:
                Unit unit3 = (Unit) obj;
                Object draftDatabase3 = ScormUnitFragment.class;
                Intrinsics.checkNotNullParameter(unit3, "it");
                try {
                    scormUnitFragment.setRefreshing(false);
                } catch (Throwable unused2) {
                }
                return unit;
            default:
                ScormUnitViewModel.CompletionStatus completionStatus = (ScormUnitViewModel.CompletionStatus) obj;
                Object draftDatabase4 = ScormUnitFragment.class;
                // Any non-null status, whichever constant it is, leads to finishSession.
                Intrinsics.checkNotNullParameter(completionStatus, "it");
                try {
                    scormUnitFragment.finishSession();
                } catch (Throwable unused3) {
                }
                return unit;
        }
    }
}
