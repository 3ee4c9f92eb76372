package presentation;

import com.ixnolor.android.core.domain.entities.course.CourseCompletionStatus;
import scoring.ScoreEvent;

/** A course's result after a unit: completed, failed or not known yet. */
public final class UnitStatusEvent extends ScoreEvent {
    public final CourseCompletionStatus status;

    public UnitStatusEvent(CourseCompletionStatus status, ScoreEvent.Flags flags) {
        super(flags);
        this.status = status;
    }
}
