/*
 * Adapts a WebView ValueCallback to one of two actions chosen by kind. The first passes the
 * returned string to ScormUnitViewModel.applyScormData and then runs an optional follow-up. The
 * other loads a stored URL into a target WebView.
 */
package app.scorm;

import android.webkit.ValueCallback;
import android.webkit.WebView;


import app.sso.SsoLoginFragment;

import kotlin.jvm.functions.Function0;

public final class ValueCallbackAdapter implements ValueCallback {
    public final int kind;
    public final Object target;
    public final Object callback;

    public ValueCallbackAdapter(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.callback = obj2;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        Object obj2 = this.callback;
        Object obj3 = this.target;
        switch (kind) {
            case 0:
                String str = (String) obj;
                ((ScormUnitViewModel) obj3).applyScormData(str);
                // The follow-up runs only after the data has been applied, and a null follow-up is
                // skipped.
                Function0 action = (Function0) obj2;
                if (action != null) {
                    action.invoke();
                    return;
                }
                return;
            default:
                Boolean bool = (Boolean) obj;
                String str2 = (String) obj2;
                ((WebView) obj3).loadUrl(str2);
                return;
        }
    }
}
