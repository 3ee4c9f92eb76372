package app.sync;

import app.collections.SetUtils;
import app.embeds.SearchState;
import app.labels.Loggable;
import app.logs.BuildHolder;
import app.logs.LogEntry;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import app.util2.BaseUtils;
import app.work.Task;
import com.instabug.library.Feature$State;
import com.instabug.library.InstabugFeaturesManager;
import com.instabug.library.logging.InstabugLog$LogLevel;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;
import java.util.Set;
import kotlin.text.RegexOption;

/**
 * Extracts an embedded media source from a message, and also records that message as a log entry.
 */
public final class EmbedSourceTask implements ObservableOnSubscribe, Task, Loggable {

    /**
     * Emits the source of the first iframe, or else of the first audio tag, in the message.
     */
    @Override
    public void subscribe(ObservableCreate.CreateEmitter emitter) {
        // IGNORE_CASE matches tags in any letter case; DOT_MATCHES_ALL lets a tag span several
        // lines.
        Set set = SetUtils.of(new RegexOption[]{RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL});
        String msg = getMessage();
        // The lazy groups take the first src value and stop at the first closing tag.
        String iframeTag = "<iframe.*?src\\s*=\\s*[\"'](.*?)[\"'].*?<\\/iframe>";
        msg = BaseUtils.findRegexGroup(msg, iframeTag, 1, set, null, 24);
        // An audio source is looked for only when no iframe source was found.
        if (msg == null) {
            msg = BaseUtils.findRegexGroup(getMessage(), "<audio.*?src\\s*=\\s*[\"'](.*?)[\"'].*?<\\/audio>", 1, SetUtils.of(new RegexOption[]{RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL}), null, 24);
        }
        // A SearchState is emitted even when neither tag matched, with a null source, so
        // subscribers must handle that case.
        emitter.onNext(new SearchState(msg));
        emitter.onComplete();
    }

    public final String message;

    public final int severity;

    public EmbedSourceTask(String msg, int sev) {
        severity = sev;
        message = msg;
    }

    @Override
    public String getMessage() {
        return message;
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
