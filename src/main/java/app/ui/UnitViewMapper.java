package app.ui;

import app.model.IltSchedule;
import app.model.IltSession;
import app.model.InstructorInfo;
import app.util.common.IgnoreListChecker;

import ilt.unit.ViewConfig;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** An instructor-led unit's session as its card shows it (AppUtils.buildUnitResult). */
public final class UnitViewMapper {
    private UnitViewMapper() {
    }

    /**
     * The card of [session]: its name, when and where it takes place, its meeting link, its
     * instructor's picture, and whether the learner is registered to it (its schedule marked). The
     * unit id is the loaded unit's, which the view model fills in; null for no session.
     */
    public static ViewConfig toViewConfig(IltSession session, IgnoreListChecker buttonState) {
        if (session == null) {
            return null;
        }
        IltSchedule schedule = session.getSchedule();
        boolean registered = schedule != null && Boolean.TRUE.equals(schedule.isRecurring());
        List<String> details = new ArrayList<>();
        Long start = session.getStartTime();
        if (start != null) {
            details.add(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date(start * 1000L)));
        }
        if (session.getLocation() != null) {
            details.add(session.getLocation());
        }
        if (session.getDescription() != null) {
            details.add(session.getDescription());
        }
        InstructorInfo instructor = session.getInstructor();
        String imageUrl = instructor != null ? instructor.getAvatarUrl() : null;
        return new ViewConfig(session.getId(), String.valueOf(session.getId()), null, session.getName(), String.join("\n", details),
                session.getMeetingUrl(), imageUrl, registered, buttonState);
    }
}
