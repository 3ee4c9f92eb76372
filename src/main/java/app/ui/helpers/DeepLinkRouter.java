/*
 * Routes a link inside the app: links the local web server recognises go to the unified file
 * viewer when they parse into a file viewer request, and every other link opens in the
 * self-contained web view. The router and the server manager come from Koin through two lazies,
 * each resolved once on first use and then shared by every caller of the singleton.
 */
package app.ui.helpers;

import kotlin.LazyKt;
import android.net.Uri;

import app.attachments.DeferredAction;
import app.callback.Router;
import app.database.migrations.DatabaseMigrations;
import app.providers.ScreenProvider;
import app.ui.fileviewer.FileViewerRequest;

import com.ixnolor.android.core.application.ui.NavigationScreens;

import localserver.LocalWebServerManager;

import navigation.NavigationRequest;

import kotlin.Lazy;

import kotlin.LazyThreadSafetyMode;

import routing.PrerequisiteMapper;

/** Routes links to the in-app file viewer or web view */

public final class DeepLinkRouter extends UrlHandler {
    public static final DeepLinkRouter INSTANCE = new DeepLinkRouter();
    /** The same router, under the name the web pages' download listeners use. */
    public static final DeepLinkRouter instance = INSTANCE;

    public DeepLinkRouter() {
    }

    public static final Object navigatorLazy;
    public static final Object fileLinkLazy;
    static {
        // Static initialisers run in textual order, so INSTANCE is already set when it is handed
        // to the lookups; kind 0 resolves the Router and kind 1 the LocalWebServerManager, under a
        // lock the first time.
        navigatorLazy= LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinServiceLookup(INSTANCE, 0));
        fileLinkLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinServiceLookup(INSTANCE, 1));
    }

    @Override
    public boolean handle( String _uri) {
        Router router;
        boolean handled = false;
            if (((LocalWebServerManager)((Lazy)fileLinkLazy).getValue()).isLocalUrl(_uri)) {
                // A local link that does not parse into a request is reported as not handled, with
                // no navigation.
                FileViewerRequest request = DatabaseMigrations.parseRequest(_uri, "");
                 Router router1;
                if (request != null) {
                    router1 = (Router)((Lazy)navigatorLazy).getValue();

                        DeepLinkRouter.INSTANCE.getClass();
                        NavigationRequest navEvent = new NavigationRequest(NavigationScreens.Ids.UNIFIED_FILE_VIEWER, new ScreenProvider(2, request));
                        PrerequisiteMapper.navigate( router1, navEvent);
                        handled = true;

                }

                return handled;
            } else {

                router = (Router)((Lazy)navigatorLazy).getValue();

                // Any other link counts as handled once it parses, whatever its scheme.
                Uri parsedUri = null;
                try {
                    parsedUri = Uri.parse(_uri);
                } catch (Throwable e) {
                    // an unparsable uri is reported as not handled below
                }

                if (parsedUri == null) {
                    return false;
                }

                PrerequisiteMapper.navigate(router, new NavigationRequest(NavigationScreens.Ids.SELF_CONTAINED_WEBVIEW,
                                        new DeferredAction(2, parsedUri, true)));
                return true;
            }
    }


    /** Opens a link a web page handed over (a download): the router decides where it goes. */
    public final void open(String url) {
        // The result is dropped, so a link the router cannot handle is silently ignored.
        handle(url);
    }
}
