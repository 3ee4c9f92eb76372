package scoring;

/**
 * Something the learner did that moves the rate-the-app score (RatingPrompter.applyScoreDelta):
 * a unit done (presentation.UnitEvent) or a course's result (presentation.UnitStatusEvent).
 */
public abstract class ScoreEvent {
    /** Whether this event counts: with scoring off it changes nothing. */
    public static final class Flags {
        public final boolean enabled;

        public Flags(boolean enabled) {
            this.enabled = enabled;
        }
    }

    public final Flags flags;

    protected ScoreEvent(Flags flags) {
        this.flags = flags;
    }
}
