/*
 * An ObservableOnSubscribe that, on each subscription, pulls the src value of an iframe tag from
 * the stored message and falls back to an audio tag when none is found. It emits the result
 * wrapped in a SearchState and then completes. A null result is still emitted, so subscribers must
 * check the value.
 */
package app.sync;

import io.reactivex.rxjava3.core.ObservableEmitter;

import com.ixnolor.android.core.platform.util.RegExMatch;
import common.SearchState;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import app.util.BaseUtils;
import java.util.Set;
import kotlin.collections.SetsKt;
import kotlin.text.RegexOption;

public final class EmbedSourceTask implements ObservableOnSubscribe {

    /**
     * Emits the source of the first iframe, or else of the first audio tag, in the message.
     */
    @Override
    public void subscribe(ObservableEmitter emitter) {
        // Case-insensitive and dot-matches-newline, so tags in any letter case and spread over
        // several lines still match.
        Set set = SetsKt.setOf(new RegexOption[]{RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL});
        String msg = getMessage();
        // Group 1 is the text between the quotes after src=; the lazy .*? stops at the first
        // closing quote of either kind.
        String iframeTag = "<iframe.*?src\\s*=\\s*[\"'](.*?)[\"'].*?<\\/iframe>";
        msg = BaseUtils.findRegexGroup(msg, iframeTag, 1, set, RegExMatch.LAST);
        // A null result means no iframe group was found, and only that case triggers the audio
        // search.
        if (msg == null) {
            msg = BaseUtils.findRegexGroup(getMessage(), "<audio.*?src\\s*=\\s*[\"'](.*?)[\"'].*?<\\/audio>", 1, SetsKt.setOf(new RegexOption[]{RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL}), RegExMatch.LAST);
        }
        // Exactly one item is emitted per subscription; its value is null when neither tag is
        // present.
        emitter.onNext(new SearchState(msg));
        emitter.onComplete();
    }

    public final String message;

    public final int severity;

    public EmbedSourceTask(String msg, int sev) {
        severity = sev;
        message = msg;
    }

    public String getMessage() {
        return message;
    }

}
