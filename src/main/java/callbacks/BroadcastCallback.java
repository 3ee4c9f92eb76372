package callbacks;

import app.attachments.RatingPrompter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Receivers of the app's local broadcasts, by kind. Kind 18: the user signed out, so the rating
 * prompter's score and session start are forgotten.
 */
public final class BroadcastCallback implements Function1 {
    public final int kind;
    public final Object target;

    public BroadcastCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object intent) {
        RatingPrompter prompter = (RatingPrompter) this.target;
        prompter.score = 0.0f;
        prompter.lastSessionTime = null;
        return Unit.INSTANCE;
    }
}
