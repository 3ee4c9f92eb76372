/*
 * Handles a WebView request to open a new window on behalf of the bound ScormUnitViewModel. The
 * arguments arrive as the opening WebView, two flags and the Message to answer. A pop-up WebView
 * is built and configured only when the shared ScormState holds none, and the Message is stored
 * next to it. Every other case returns RealmList.defaultValue.
 */
package app.scorm;

import android.os.Message;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.core.CoreUtils;

import app.craft.webview.DownloadStartListener;

import app.unit.AssignmentMapper;

import kotlin.Unit;

import app.platform.PopUpCallback;

import app.navigation.PopUpCreated;
import app.navigation.PopUpResult;
import app.navigation.RealmList;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ScormPopUpHandler extends FunctionReferenceImpl implements Function4 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        WebView webView = (WebView) obj;
        boolean isDialog = ((Boolean) obj2).booleanValue();
        boolean isUserGesture = ((Boolean) obj3).booleanValue();
        Message message = (Message) obj4;
        ScormUnitViewModel scormUnitViewModel = (ScormUnitViewModel) this.getBoundReceiver();
        PopUpResult result = RealmList.defaultValue;
        if (webView == null) {
            scormUnitViewModel.getClass();
        } else {
            ScormState scormState = scormUnitViewModel.state;
            // Open a pop-up only when none is open and the tap is not a plain link (7 = SRC_ANCHOR_TYPE).
            if (scormState.popUpWebView == null && webView.getHitTestResult().getType() != 7) {
                // The pop-up is built on the application context rather than on the requesting
                // WebView's context. It is set up like the host view, but without cache and with
                // its own download listener.
                WebView webView2 = new WebView(scormUnitViewModel.application);
                CoreUtils.setupWebView(scormUnitViewModel.webViewUtil, webView2, scormUnitViewModel.webChromeConfig, new PopUpCallback(5), null, new AssignmentMapper(25), null, null);
                webView2.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                webView2.setDownloadListener(new DownloadStartListener(1));
                // Both state fields are set before progressSubject emits, so anything reacting to
                // that emission finds the pop-up and its Message already stored.
                scormState.popUpWebView = webView2;
                scormState.popUpMessage = message;
                Unit unit = Unit.INSTANCE;
                scormUnitViewModel.progressSubject.onNext(unit);
                return new PopUpCreated();
            }
        }
        return result;
    }

    public ScormPopUpHandler(int i, int i2, Class cls, Object obj, String str, String str2) {
        super(i, obj, cls, str, str2, i2);
    }
}
