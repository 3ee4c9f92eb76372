/*
 * Starts an activity outside the app for a link and reports whether one was started. Kind 0 sends
 * a plain VIEW intent for the parsed URI; any other kind rebuilds an intent from an intent: URI
 * and narrows it before starting it. Both read the context from a weak reference, log a failure
 * through the base class's lazily resolved logger, and return false on failure.
 */
package app.ui.helpers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.common.reflect.Outlines;

import logging.AppLogger;

import kotlin.Lazy;

import java.lang.ref.WeakReference;
import java.net.URISyntaxException;

/** Opens links outside the app: kind 0 with a VIEW intent, any other kind by parsing an intent URI */
public final class ExternalUrlHandler extends UrlHandler {
    public final int kind;
    /**
     * Weak, so holding the handler does not keep the context alive; once it is collected, handle
     * returns false without starting anything.
     */
    public final WeakReference contextRef;

    public ExternalUrlHandler( Context context, int kind) {
        super();
        this.kind = kind;
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    public final boolean handle( String uri) {
        switch (kind) {
            case 0: {
                boolean handled = false;
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(uri));
                    // NEW_TASK lets the activity start from a context that is not itself an
                    // activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Context context = (Context) this.contextRef.get();
                    if (context != null) {
                        context.startActivity(intent);
                        handled = true;
                    }
                } catch (ActivityNotFoundException e) {
                    AppLogger logger = (AppLogger) ((Lazy) this.koinLazy).getValue();
                    "Could not find intent for: ".concat(uri);
                    // A missing matching activity is logged at priority 4 and reported as not
                    // handled.
                    Outlines.logAtPriority(logger, e, 4);
                }
                return handled;
            }
            default: {
                Object loggerLazy = this.koinLazy;
                boolean started = true;
                boolean handled = false;
                try {
                    Intent intent = Intent.parseUri(uri, Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // Clearing the component and selector leaves the system to resolve the intent
                    // by its action, data and categories, with the BROWSABLE category now required
                    // of the target.
                    intent.setComponent(null);
                    intent.setSelector(null);
                    // Strips the four URI-grant flags, so the started activity receives no URI
                    // permission grants carried in the link.
                    intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                            | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Context context = (Context) this.contextRef.get();
                    if (context != null) {
                        context.startActivity(intent);
                    } else {
                        started = false;
                    }
                    // True only when the context was still alive and startActivity returned.
                    handled = started;
                } catch (URISyntaxException e) {
                    AppLogger logger = (AppLogger) ((Lazy) loggerLazy).getValue();
                    "Could not parse URI: ".concat(uri);
                    Outlines.logAtPriority(logger, e, 4);
                } catch (ActivityNotFoundException e) {
                    AppLogger logger = (AppLogger) ((Lazy) loggerLazy).getValue();
                    "Could not find intent for: ".concat(uri);
                    Outlines.logAtPriority(logger, e, 4);
                }
                return handled;
            }
        }
    }
}
