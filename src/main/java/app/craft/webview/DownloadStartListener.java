/*
 * WebView download listener that opens the requested URL through DeepLinkRouter instead of
 * downloading it; the user agent, content disposition, MIME type and length are ignored. Both
 * kinds open the URL the same way, and kind 0 also reads CraftIxtaDorFragment.factory first.
 */
package app.craft.webview;

import android.webkit.DownloadListener;

import fragments.FragmentCompanion;

import app.ui.helpers.DeepLinkRouter;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadStartListener implements DownloadListener {
    public final int kind;

    public DownloadStartListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        switch (kind) {
            case 0:
                {
                    FragmentCompanion companion = CraftIxtaDorFragment.factory;
                    DeepLinkRouter router = DeepLinkRouter.instance;
                    // A null URL throws NullPointerException here instead of reaching the router.
                    Intrinsics.checkNotNull(url);
                    router.open(url);
                    return;
                }
            default:
                {
                    DeepLinkRouter router = DeepLinkRouter.instance;
                    Intrinsics.checkNotNull(url);
                    router.open(url);
                    return;
                }
        }
    }
}
