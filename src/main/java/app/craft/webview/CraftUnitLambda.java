/*
 * One-argument callback bound to a craft fragment, where the kind chooses the job. Kind 0 takes a
 * Holder carrying a URL, sets up the view model's WebView, loads that URL, and then clears the URL
 * from the view model state. Any other kind reacts to a completion status by having the fragment
 * apply it.
 */
package app.craft.webview;

import android.graphics.drawable.ColorDrawable;
import android.webkit.WebView;

import callbacks.PageCallback;


import common.Holder;

import events.ReferenceCallback;

import fragments.FragmentCompanion;

import java.lang.ref.WeakReference;
import java.net.URL;

import webview.WebViewConfig;
import webview.WebViewUtil;

import webviewsetup.WebViewSetup;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CraftUnitLambda implements Function1 {
    public final int kind;
    public final CraftIxtaDorFragment owner;

    public CraftUnitLambda(CraftIxtaDorFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        CraftIxtaDorFragment b1 = this.owner;
        switch (this.kind) {
            case 0:
                {
                    Holder holder = (Holder) obj;
                    FragmentCompanion companion = CraftIxtaDorFragment.factory;
                    Intrinsics.checkNotNullParameter(holder, "it");
                    // A Holder with no URL does nothing, not even clearing the stored URL.
                    URL url = (URL) holder.value;
                    if (url != null) {
                        String text = url.toString();
                        Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
                        // Loading happens only when StringsKt.isBlank returns false for the text and the
                        // view model still has a WebView.
                        if (!StringsKt.isBlank(text)) {
                            WebView webView = b1.getViewModel().state.webView;
                            if (webView != null) {
                                WeakReference reference = new WeakReference<>(b1);
                                WebViewConfig config = new WebViewConfig(false, false, false, false, false, false, null, true, null, false,
                                        true, 7679);
                                webView.setBackground(new ColorDrawable(-1));
                                // Cache mode 2 is WebSettings.LOAD_NO_CACHE, so the page and its
                                // assets come from the network on every load.
                                webView.getSettings().setCacheMode(2);
                                webView.setDownloadListener(new DownloadStartListener(0));
                                // Setup runs before loadUrl so the configuration and callbacks are
                                // in place for the first request. ReferenceCallback reaches the
                                // fragment only through the WeakReference.
                                WebViewSetup.setUp((WebViewUtil) ((Lazy) b1.webViewUtilLazy).getValue(), webView, config,
                                        new PageCallback(reference, webView, b1, 3), null, new ReferenceCallback(reference, 10), null, null, 104);
                                webView.loadUrl(url.toString());
                            }
                        }
                        // Cleared whenever a URL arrives, loaded or not, so a blank URL or a
                        // missing WebView drops the request instead of keeping it for a later
                        // pass.
                        b1.getViewModel().state.url = null;
                    }
                    return unit;
                }
            default:
                {
                    CraftViewModel.CompletionStatus status = (CraftViewModel.CompletionStatus) obj;
                    FragmentCompanion companion = CraftIxtaDorFragment.factory;
                    Intrinsics.checkNotNullParameter(status, "it");
                    // Any Throwable from applying the status is swallowed, so a failure here never
                    // propagates back to whatever emitted the status.
                    try {
                        b1.applyCompletionStatus();
                    } catch (Throwable th) {
                    }
                    return unit;
                }
        }
    }
}
