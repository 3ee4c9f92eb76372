package threading;

import android.os.Looper;
import timber.log.Timber;

/** Realm writes belong off the main thread: a write made on it is logged with this warning. */
public final class ThreadGuard {
    private ThreadGuard() {
    }

    public static void notOnMainThread(String message) {
        warn(message);
    }

    public static void warn(String message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Timber.w(message);
        }
    }
}
