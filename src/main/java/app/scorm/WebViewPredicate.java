/*
 * Supplies a three-argument predicate chosen by index. Index 0 always answers false, and any other
 * index answers true if any of three Booleans is true.
 */
package app.scorm;

import android.webkit.WebView;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewPredicate implements Function3 {
    public final int index;

    public WebViewPredicate(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter((WebView) obj, "<unused var>");
                Intrinsics.checkNotNullParameter((String) obj2, "<unused var>");
                return Boolean.FALSE;
            default:
                // Evaluation stops at the first true, so later arguments are unboxed only when
                // reached.
                return Boolean.valueOf(((Boolean) obj).booleanValue() || ((Boolean) obj2).booleanValue() || ((Boolean) obj3).booleanValue());
        }
    }
}
