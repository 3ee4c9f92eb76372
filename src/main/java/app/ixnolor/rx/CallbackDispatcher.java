/*
 * One RxJava callback class that acts as Consumer, Function or Predicate, with kind choosing the
 * branch and target the object that branch acts on. accept stores a result list on a
 * UnifiedSearchViewModel. apply either spreads a three-element array into a Function3 or resolves
 * a WebViewRequest URL into a ResolvedUrl, probing its content type on request. test reads a
 * BooleanRef, clears a LongRunningTask's loading state on error, or reports a failed test start
 * for a CourseTimerViewModel.
 */
package app.ixnolor.rx;

import kotlin.NoWhenBranchMatchedException;

import io.reactivex.rxjava3.functions.Consumer;

import io.reactivex.rxjava3.functions.Function3;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;


import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import kotlin.Unit;

import webview.ResolvedUrl;
import webview.WebViewRequest;

import app.unit.viewmodel.CourseTimerViewModel;
import app.unit.viewmodel.StatusResult;


import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;


import search.ui.UnifiedSearchViewModel;


import app.util.StringExtensions;


import app.core.InstabugBridge;

import app.base.LongRunningTask;

import common.SearchState;

public final class CallbackDispatcher implements Function, Consumer, Predicate {
    public static CallbackDispatcher instance;
    /**
     * Any kind without its own case in a method runs that method's default branch.
     */
    public final int kind;
    public final Object target;

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            default:
                var results = (List) obj;
                Intrinsics.checkNotNullParameter(results, "it");
                ((UnifiedSearchViewModel) target).fileResults = results;
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 2:
                var args = (Object[]) obj;
                // For example, a two-element array throws here with "got 2" in the message, before
                // target is called.
                if (args.length != 3) {
                    throw new IllegalArgumentException("Array of size 3 expected but got " + args.length);
                }
                // Function3.apply may throw checked exceptions, which are rethrown unwrapped
                // through sneakyThrow.
                try { return ((Function3) target).apply(args[0], args[1], args[2]); } catch (Throwable e) { throw sneakyThrow(e); }

            default:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                var request = (WebViewRequest)target;
                // A null url becomes the text "null", which the URL constructor rejects, so it
                // ends as ResolvedUrl(null, false).
                String resolvedUrl = String.valueOf(request.info.url);
                URL url;
                try {
                    url = new URL(resolvedUrl);
                } catch (Throwable e) {
                    url = null;
                }

                ResolvedUrl result;
                if (url == null) {
                    result = new ResolvedUrl(null, false);
                } else {
                    var requestInfo = request.info;
                    boolean isHtml = true;

                    if (requestInfo.checkContentType) {
                        // With the check on, a null connection or a missing Content-Type header
                        // leaves the result as not HTML.
                        isHtml = false;
                        URLConnection urlConn;
                        try {
                            urlConn = url.openConnection();
                        } catch (Throwable e) {
                            // Unlike an unparsable URL, a failure to open the connection
                            // propagates as an error.
                            throw sneakyThrow(e);
                        }
                        if (urlConn != null) {
                            try {
                                String contentType = urlConn.getContentType();
                                if (contentType != null) {
                                    // Drops parameters, e.g. "text/html; charset=UTF-8" becomes
                                    // "text/html" before the comparison.
                                    String mimeType = contentType.split(";", 2)[0].trim();
                                    isHtml = StringExtensions.equalsIgnoreCase(mimeType, "text/html", true);
                                }
                            } finally {
                                // Runs in finally so an HTTP connection is disconnected even if
                                // reading the header throws.
                                if (urlConn instanceof HttpURLConnection) {
                                    ((HttpURLConnection) urlConn).disconnect();
                                }
                            }
                        }
                    }

                    requestInfo.isHtml = isHtml;
                    result = new ResolvedUrl(resolvedUrl, isHtml);
                }

                return result;

        }
    }

    @Override
    public final boolean test(Object obj) {
        switch (kind) {
            case 4:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                return ((Ref.BooleanRef) target).element;

            case 6:
                // Returning true lets every error through the filter after the loading flag is
                // cleared.
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                ((LongRunningTask) target).loadingState.onNext(Boolean.FALSE);
                return true;

            default:
                var value = (Boolean) obj;
                Intrinsics.checkNotNullParameter(value, "it");
                boolean success = value;
                var viewModel = (CourseTimerViewModel) target;
                // With an evidence id the report names it and SUCCESS is emitted; without one a
                // general report is made and LOADING is emitted.
                if (!success) {
                    var initiateTestJson = viewModel.timerState.initiateTest;
                    Integer testEviId = initiateTestJson != null ? initiateTestJson.testEvidenceId : null;

                    var unitEvents = viewModel.unitEvents;
                    var crashLog = viewModel.crashLog;
                    if (testEviId != null) {
                        var msg = new StringBuilder().append("Error initating test with test_evidence_id: ").append(testEviId).toString();
                        ((InstabugBridge) crashLog).reportError(viewModel, msg);
                        unitEvents.onNext(StatusResult.SUCCESS);
                    } else {
                        ((InstabugBridge) crashLog).reportError(viewModel, "General error initating test.");
                        unitEvents.onNext(StatusResult.LOADING);
                    }
                } else {
                    viewModel.getClass();
                }

                // The input flag is returned unchanged, so a false value is filtered out after it
                // has been reported.
                return success;
        }
    }

    // Rethrows a checked exception that apply does not declare.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
