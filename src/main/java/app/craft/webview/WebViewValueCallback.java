/*
 * Callback for a value returned from a WebView. The value is cast to String, so any other type
 * throws ClassCastException, and nothing further is done with it. Index 0 reads
 * CraftIxtaDorFragment.factory, any other index reads
 * QuestionFillTheGapsFragment.bindingProperties, and both then return.
 */
package app.craft.webview;

import android.webkit.ValueCallback;

import fragments.FragmentCompanion;

import app.question.QuestionFillTheGapsFragment;

public final class WebViewValueCallback implements ValueCallback {
    public final int index;

    public WebViewValueCallback(int index) {
        this.index = index;
    }

    public final void onReceiveValue(Object obj) {
        int i = this.index;
        String toReceiveValue = (String) obj;
        switch (i) {
            case 0:
                {
                    FragmentCompanion factory = CraftIxtaDorFragment.factory;
                    return;
                }
            default:
                {
                    kotlin.reflect.KProperty[] kProperties = QuestionFillTheGapsFragment.bindingProperties;
                    return;
                }
        }
    }
}
