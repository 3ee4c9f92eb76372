package com.google.common.reflect;

import android.util.Log;
import android.widget.TextView;
import androidx.core.content.res.ResourcesCompat;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmObject;
import feedback.NotificationDisplay;
import java.util.UUID;
import logging.AppLogger;

/**
 * Static helpers R8 outlined from many app classes into this class (the package is R8's choice,
 * not Guava's): logging calls on the app's AppLogger, and detached copies of stored objects.
 */
public final class Outlines {

    private Outlines() {
    }

    /** Logs a failure at an android.util.Log priority: ERROR and above as an error, lower as info. */
    public static void logAtPriority(AppLogger log, Throwable error, int priority) {
        if (priority >= Log.ERROR) {
            log.logError(error, null);
        } else {
            log.logInfo(String.valueOf(error), null);
        }
    }

    /** Logs an error message. */
    public static void logError(AppLogger log, String message) {
        log.logError(message, null);
    }

    /** Logs an informational message (also where a debugging message is meant). */
    public static void logInfo(AppLogger log, String message) {
        log.logInfo(message, null);
    }

    /** A copy of a stored object that later writes do not touch; an object not stored is its own copy. */
    public static <E extends RealmModel> E detachedCopy(E object, Object unused) {
        Realm realm = RealmObject.getRealm(object);
        return realm == null ? object : realm.copyFromRealm(object);
    }

    /** Sets a text view's font from a font resource; 0 leaves it as it is. */
    public static void setFont(TextView view, int fontRes) {
        if (fontRes != 0) {
            view.setTypeface(ResourcesCompat.getFont(view.getContext(), fontRes));
        }
    }

    /**
     * NotificationPresenter.show with its default arguments: where bit i of mask is set, show's
     * parameter i takes its default (from bit 2: dismissable, five seconds, a new id, a new view,
     * animated). The presenter's show is reached by name while NotificationPresenter waits on the
     * joint build; returns the shown NotificationView, or null without an activity.
     */
    public static Object showNotification(Object presenter, CharSequence message, Integer icon, boolean dismissable, Long timeout,
                                          String id, NotificationDisplay display, boolean animate, int mask) {
        try {
            return presenter.getClass().getMethod("show", CharSequence.class, Integer.class, boolean.class, Long.class,
                    String.class, NotificationDisplay.class, boolean.class).invoke(presenter, message, icon,
                    (mask & 4) != 0 || dismissable, (mask & 8) != 0 ? Long.valueOf(5000L) : timeout,
                    (mask & 16) != 0 ? UUID.randomUUID().toString() : id, (mask & 32) != 0 ? null : display,
                    (mask & 64) != 0 || animate);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
