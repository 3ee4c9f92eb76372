package com.google.common.reflect;

import android.util.Log;
import android.widget.TextView;
import androidx.core.content.res.ResourcesCompat;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmObject;
import logging.Logger2;

/**
 * Static helpers R8 outlined from many app classes into this class (the package is R8's choice,
 * not Guava's): logging calls on the app's Logger2, and detached copies of stored objects.
 */
public final class e_2 {

    private e_2() {
    }

    /** Logs a failure at an android.util.Log priority: ERROR and above as an error, lower as info. */
    public static void r(Logger2 log, Throwable error, int priority) {
        if (priority >= Log.ERROR) {
            log.logError(error, null);
        } else {
            log.logInfo(String.valueOf(error), null);
        }
    }

    /** Logs an error message. */
    public static void q(Logger2 log, String message) {
        log.logError(message, null);
    }

    /** Logs an error message. */
    public static void O(Logger2 log, String message) {
        log.logError(message, null);
    }

    /** Logs an informational message. */
    public static void y(Logger2 log, String message) {
        log.logInfo(message, null);
    }

    /** Logs a debugging message. */
    public static void p(Logger2 log, String message) {
        log.logInfo(message, null);
    }

    /** A copy of a stored object that later writes do not touch; an object not stored is its own copy. */
    public static <E extends RealmModel> E L(E object, Object unused) {
        Realm realm = RealmObject.getRealm(object);
        return realm == null ? object : realm.copyFromRealm(object);
    }

    /** Sets a text view's font from a font resource; 0 leaves it as it is. */
    public static void H(TextView view, int fontRes) {
        if (fontRes != 0) {
            view.setTypeface(ResourcesCompat.getFont(view.getContext(), fontRes));
        }
    }
}
