/*
 * Mutable holder for a web view and a flag recording whether it has been populated. equals,
 * hashCode and toString all work over both fields.
 */
package question;

import kotlin.jvm.internal.Intrinsics;

import webview.HtmlWebView;

public final class WebViewState {
    public HtmlWebView webView = null;
    public boolean hasPopulatedWebView = false;


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebViewState)) {
            return false;
        }
        WebViewState other = (WebViewState) obj;
        if (!Intrinsics.areEqual(webView, other.webView)) {
            return false;
        }

        return hasPopulatedWebView == other.hasPopulatedWebView;
    }


    @Override
    public final int hashCode() {
        HtmlWebView webView = this.webView;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false; for example, no
        // web view with the flag true gives 0 × 31 + 1231 = 1231.
        int hasPopulatedWebView = this.hasPopulatedWebView ? 1231 : 1237;

        int webViewHash = webView != null ? webView.hashCode() : 0;

        return hasPopulatedWebView + (webViewHash * 31);
    }


    @Override
    public final java.lang.String toString() {
        return "State(webView=" + webView + ", hasPopulatedWebView=" + hasPopulatedWebView + ")";
    }
}
