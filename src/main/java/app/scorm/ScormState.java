/*
 * Holds the mutable per-session state of a SCORM unit: the unit shown, the loaded URL, the host
 * WebView and its context wrapper, a single pop-up WebView with the Message that asked for it, the
 * completion status and a pop-up flag. The view model and the callbacks shown here read and write
 * these public fields directly, so they all share one instance. equals, hashCode and toString
 * cover all eight fields.
 */
package app.scorm;

import android.content.MutableContextWrapper;
import android.os.Message;
import android.webkit.WebView;


import java.net.URL;

import kotlin.jvm.internal.Intrinsics;

public final class ScormState {
    public UnitInfo unitInfo;
    public URL url;
    public WebView hostWebView;
    public MutableContextWrapper contextWrapper;
    /**
     * Non-null while a pop-up exists. ScormPopUpHandler refuses to create another pop-up until
     * this field is cleared.
     */
    public WebView popUpWebView;
    public Message popUpMessage;
    public ScormUnitViewModel.CompletionStatus completionStatus;
    public boolean isPopUpOpen;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScormState)) {
            return false;
        }
        ScormState scormState = (ScormState) obj;
        // completionStatus is compared by identity, which is enough for enum constants.
        return Intrinsics.areEqual(this.unitInfo, scormState.unitInfo) && Intrinsics.areEqual(this.url, scormState.url) && Intrinsics.areEqual(this.hostWebView, scormState.hostWebView) && Intrinsics.areEqual(this.contextWrapper, scormState.contextWrapper) && Intrinsics.areEqual(this.popUpWebView, scormState.popUpWebView) && Intrinsics.areEqual(this.popUpMessage, scormState.popUpMessage) && this.completionStatus == scormState.completionStatus && this.isPopUpOpen == scormState.isPopUpOpen;
    }

    public final int hashCode() {
        UnitInfo unitInfo = this.unitInfo;
        int hashCode = (unitInfo == null ? 0 : unitInfo.hashCode()) * 31;
        URL url = this.url;
        int hashCode2 = (hashCode + (url == null ? 0 : url.hashCode())) * 31;
        WebView webView = this.hostWebView;
        // contextWrapper is hashed without a null check, and so is completionStatus below.
        // hashCode therefore needs both to be set, even though equals accepts null for them.
        int hashCode3 = (this.contextWrapper.hashCode() + ((hashCode2 + (webView == null ? 0 : webView.hashCode())) * 31)) * 31;
        WebView webView2 = this.popUpWebView;
        int hashCode4 = (hashCode3 + (webView2 == null ? 0 : webView2.hashCode())) * 31;
        Message message = this.popUpMessage;
        // The last term is Boolean.hashCode: 1231 when a pop-up is open, 1237 otherwise.
        return ((this.completionStatus.hashCode() + ((hashCode4 + (message != null ? message.hashCode() : 0)) * 31)) * 31) + (this.isPopUpOpen ? 1231 : 1237);
    }

    public final String toString() {
        UnitInfo unitInfo = this.unitInfo;
        URL url = this.url;
        WebView webView = this.hostWebView;
        MutableContextWrapper mutableContextWrapper = this.contextWrapper;
        WebView webView2 = this.popUpWebView;
        Message message = this.popUpMessage;
        ScormUnitViewModel.CompletionStatus completionStatus = this.completionStatus;
        boolean z = this.isPopUpOpen;
        StringBuilder sb = new StringBuilder("State(unitInfo=");
        sb.append(unitInfo);
        sb.append(", url=");
        sb.append(url);
        sb.append(", hostWebView=");
        sb.append(webView);
        sb.append(", contextWrapper=");
        sb.append(mutableContextWrapper);
        sb.append(", popUpWebView=");
        sb.append(webView2);
        sb.append(", popUpMessage=");
        sb.append(message);
        sb.append(", completionStatus=");
        sb.append(completionStatus);
        sb.append(", isPopUpOpen=");
        sb.append(z);
        sb.append(")");
        return sb.toString();
    }
}
