package misc;

import android.os.Looper;

/** Checks shared by the repositories. */
public final class Helpers {
    private Helpers() {
    }

    /** Throws IllegalStateException with the message when called on the main thread (Realm writes run off it). */
    public static void requireNotMainThread(String message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
