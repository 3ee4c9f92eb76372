/*
 * Library branch of app.sync.EmbedSourceTask (an R8-merged class), moved here unchanged. Out of the build:
 * Instabug's InstabugLog entry task (run: one log level per severity); the real SDK's InstabugLog is built.
 */
package app.sync;

import app.collections.SetUtils;
import common.SearchState;
import app.labels.Loggable;
import app.logs.BuildHolder;
import app.logs.LogEntry;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import app.util.BaseUtils;
import app.work.Task;
import com.instabug.library.Feature$State;
import com.instabug.library.InstabugFeaturesManager;
import com.instabug.library.logging.InstabugLog$LogLevel;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;
import java.util.Set;
import kotlin.text.RegexOption;

final class EmbedSourceTaskLibrary implements Runnable {
    public final String message;

    public final int severity;

    public EmbedSourceTaskLibrary(String msg, int sev) {
        severity = sev;
        message = msg;
    }

    /**
     * Records the message as an Instabug log, at error level for severity 1
     * and at info level otherwise, unless Instabug logs are disabled.
     */
    @Override
    public void run() {
        switch (severity) {
            case 1:
                if (InstabugFeaturesManager.getInstance().getFeatureState("INSTABUG_LOGS") != Feature$State.DISABLED) {
                    LogEntry entry = new LogEntry();
                    entry.setMessage(message);
                    entry.level = InstabugLog$LogLevel.E;
                    // Each entry is stamped with the time it is recorded.
                    entry.date = System.currentTimeMillis();
                    BuildHolder.record(entry);
                }
                break;
            default:
                if (InstabugFeaturesManager.getInstance().getFeatureState("INSTABUG_LOGS") != Feature$State.DISABLED) {
                    LogEntry entry = new LogEntry();
                    entry.setMessage(message);
                    entry.level = InstabugLog$LogLevel.I;
                    entry.date = System.currentTimeMillis();
                    BuildHolder.record(entry);
                }
                break;
        }
    }
}
