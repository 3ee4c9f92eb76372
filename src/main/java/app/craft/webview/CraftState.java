/*
 * Mutable state the craft view model keeps for its screen: the unit, a URL, the last completion
 * status, the WebView it owns and the context wrapper that WebView was built on. Equality compares
 * all five fields, and the status is compared by identity because it is an enum.
 */
package app.craft.webview;

import android.content.MutableContextWrapper;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

public final class CraftState {
    public UnitInfo unitInfo;
    public String url;
    public CraftViewModel.CompletionStatus completionStatus;
    public WebView webView;
    public MutableContextWrapper contextWrapper;

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CraftState)) {
            return false;
        }
        CraftState craftState = (CraftState) object;
        if (!Intrinsics.areEqual(unitInfo, craftState.unitInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(url, craftState.url)) {
            return false;
        }
        if (completionStatus != craftState.completionStatus) {
            return false;
        }
        if (!Intrinsics.areEqual(webView, craftState.webView)) {
            return false;
        }
        if (!Intrinsics.areEqual(contextWrapper, craftState.contextWrapper)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Fields are combined in declaration order as h = h*31 + field, with a null unitInfo, url
        // or webView counting as 0. completionStatus and contextWrapper are hashed directly, so
        // both must be set first. With the three nullable fields null, the result is 961 *
        // statusHash + contextHash.
        UnitInfo unitInfo = this.unitInfo;
        int unitInfoHash = (unitInfo == null ? 0 : unitInfo.hashCode()) * 31;
        String url = this.url;
        int statusHash = (completionStatus.hashCode() + ((unitInfoHash + (url == null ? 0 : url.hashCode())) * 31)) * 31;
        WebView webView = this.webView;
        return this.contextWrapper.hashCode() + (statusHash + (webView != null ? webView.hashCode() : 0)) * 31;
    }

    public final String toString() {
        UnitInfo unitInfo = this.unitInfo;
        String url = this.url;
        CraftViewModel.CompletionStatus completionStatus = this.completionStatus;
        WebView webView = this.webView;
        return "State(unitInfo=" + unitInfo + ", url=" + url + ", completionStatus=" + completionStatus + ", webView=" + webView + ", contextWrapper=" + this.contextWrapper + ")";
    }
}
