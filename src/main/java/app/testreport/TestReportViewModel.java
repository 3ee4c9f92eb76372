/*
 * Holds the test report's renderer, router and WebViewUtil together with its TestReportState. The
 * WebView is created in the constructor and handed to WebViewUtil for release when the view model
 * is cleared.
 */
package app.testreport;

import android.app.Application;
import android.webkit.WebView;

import app.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.attachments.AnswerAnalysisRenderer;

import app.callback.Router;


import webview.WebViewUtil;

public final class TestReportViewModel extends BaseViewModel {
    public final WebViewUtil webViewUtil;

    public final AnswerAnalysisRenderer testReportHtmlBuilder;

    public final Router router;
    public final TestReportState state;

    public TestReportViewModel(AnswerAnalysisRenderer answerAnalysisRenderer, Router router, WebViewUtil webViewUtil, Application application) {
        Intrinsics.checkNotNullParameter(answerAnalysisRenderer, "testReportHtmlBuilder");
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(webViewUtil, "webViewUtil");
        Intrinsics.checkNotNullParameter(application, "application");
        this.testReportHtmlBuilder = answerAnalysisRenderer;
        this.router = router;
        this.webViewUtil = webViewUtil;
        // Built from the Application context, so the WebView is not tied to one activity and lives
        // until onCleared.
        WebView webView = new WebView(application);
        TestReportState testReportState = new TestReportState();
        testReportState.unit = null;
        testReportState.webView = webView;
        testReportState.questionFeedback = null;
        this.state = testReportState;
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        WebView webView = this.state.webView;
        // A null web view means release has already run, so a repeated clear does nothing.
        if (webView == null) {
            return;
        }
        this.webViewUtil.release(webView);
        // Clearing the field makes the report flow skip loading, since it checks for null before
        // using the view.
        this.state.webView = null;
    }
}
