/*
 * View model that keeps a web view in a WebViewState. When cleared, it releases that web view
 * through the injected Router, cast to WebViewUtil, and drops the reference. With no web view
 * stored, onCleared only runs the base cleanup.
 */
package question;

import kotlin.jvm.internal.Intrinsics;

import services.Router;

import app.base.BaseViewModel;

import webview.HtmlWebView;
import webview.WebViewUtil;

public final class ExpandableHtmlViewModel extends BaseViewModel {
    public final Router webViewUtil;

    public final WebViewState state = new WebViewState();

    public ExpandableHtmlViewModel(Router webViewUtil) {
        super();

        Intrinsics.checkNotNullParameter(webViewUtil, "webViewUtil");

        this.webViewUtil = webViewUtil;
    }

    @Override
    public final void onCleared() {
        super.onCleared();

        WebViewState state = this.state;

        HtmlWebView webView = state.webView;
        if (webView == null) {
            return;
        }

        ((WebViewUtil) this.webViewUtil).release(webView);

        state.webView = null;
    }
}
