/*
 * Classifies a link by its scheme and hands it to the matching handler, returning that handler's
 * result: web and file links go to the in-app DeepLinkRouter when web views are allowed, intent
 * links to ExternalUrlHandler kind 1, and anything else to ExternalUrlHandler kind 0.
 */
package app.ui.helpers;

import android.content.Context;

import kotlin.text.StringsKt;

import com.ixnolor.android.core.application.util.UrlType;

import kotlin.NoWhenBranchMatchedException;

import java.lang.ref.WeakReference;
import java.util.Locale;

/** Picks a [UrlHandler] for the url's type and delegates to it. */
public final class UrlDispatcher extends UrlHandler {
    public final boolean allowWebView;
    public final WeakReference contextRef;
    public UrlDispatcher(Context context, boolean allowWebView) {
        this.allowWebView = allowWebView;
        this.contextRef = new WeakReference(context);
    }

    @Override
    public boolean handle( String uri) {
        Context context =(Context) this.contextRef.get();
        boolean handled = false;
        if(context == null){
            return false;
        }
        UrlType.Companion.getClass();
        String lowerUri = uri.toLowerCase(Locale.ROOT);
        UrlType urlType = !StringsKt.startsWith(lowerUri, "http://", false) && !StringsKt.startsWith(lowerUri, "https://", false)
                && !StringsKt.startsWith(lowerUri, "file://", false)
                ? (StringsKt.startsWith(lowerUri, "intent://", false) ? UrlType.INTENT : UrlType.OTHER)
                : UrlType.HTTP;
        switch (urlType){
            case HTTP:
                if (this.allowWebView) {
                    // With web views disallowed, HTTP links return false and nothing is opened.
                    handled = DeepLinkRouter.INSTANCE.handle(uri);
                }
                break;
            case INTENT:
                handled = new ExternalUrlHandler(context, 1).handle(uri);
                break;
            case OTHER:
                handled = new ExternalUrlHandler(context, 0).handle(uri);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return handled;
    }

}
