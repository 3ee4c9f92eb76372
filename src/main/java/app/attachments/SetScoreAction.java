/*
 * Main-thread task posted by RatingPrompter.applyScoreDelta. It stores the precomputed score on
 * the prompter, then has the prompter re-check the rating dialog against that score.
 */
package app.attachments;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetScoreAction implements Function0 {
    public final RatingPrompter owner;
    public final float score;

    public SetScoreAction(RatingPrompter owner, float score) {
        this.owner = owner;
        this.score = score;
    }

    @Override
    public final Object invoke() {
        RatingPrompter prompter = owner;
        prompter.score = this.score;
        prompter.maybeShowRatingDialog(this.score);
        return Unit.INSTANCE;
    }
}
