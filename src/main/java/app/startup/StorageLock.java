package app.startup;

import app.core.LocalBroadcaster;
import app.course.CompletedState;
import app.course.IdleState;
import app.course.NotAvailableState;
import app.course.StartedState;
import app.unit.snapshot.UnitSnapshot;
import app.units.UnitItemAndIndex;

import com.ixnolor.android.core.domain.entities.unit.UnitCompletionStatus;

import course.CourseItem;

import java.util.List;

/**
 * Static helpers R8 merged into one class.
 */
public final class StorageLock {

    /** Sends event (with no data) on the app's local broadcaster (the appearance sheet's THEME_CHANGE_TRIGGERED). */
    public static void sendBroadcast(LocalBroadcaster broadcaster, String event) {
        broadcaster.sendEvent(event, null);
    }
    private StorageLock() {
    }

    /**
     * The resume state of a course with its units (in order; empty when not loaded): not open
     * before its start or after its end, completed (back at its first unit), not started, or
     * started at its first unit not completed.
     */
    public static CourseResumeState resolveAction(CourseItem course, List units) {
        if (!course.accessible || course.ended) {
            return new NotAvailableState(course);
        }
        switch (course.completionStatus) {
            case completed:
                return new CompletedState(units.isEmpty() ? null : new UnitItemAndIndex((UnitSnapshot) units.get(0), 0));
            case not_attempted:
            case unknown:
                return IdleState.INSTANCE;
            default:
                for (int i = 0; i < units.size(); i++) {
                    UnitSnapshot unit = (UnitSnapshot) units.get(i);
                    if (unit.completionStatus != UnitCompletionStatus.completed) {
                        return new StartedState(new UnitItemAndIndex(unit, i));
                    }
                }
                return new StartedState(null);
        }
    }
}
