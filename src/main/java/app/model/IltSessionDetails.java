/*
 * A read-only view of a session's seating, timing and place: capacity, seats taken, remaining
 * seats and waitlist; start and end times, duration and recurrence rule; room and location. Every
 * number or flag except the int id is boxed, so callers must handle null.
 */
package app.model;

import com.ixnolor.android.core.domain.entities.unit.ILTSessionType;

public interface IltSessionDetails {
    Integer getRemainingSeats();

    Integer getDurationMinutes();

    Integer getCapacity();

    Boolean isAllDay();

    InstructorInfo getInstructor();

    Integer getMinAttendees();

    Integer getMaxAttendees();

    Integer getWaitlistSize();

    String getTimezoneId();

    String getMeetingUrl();

    String getRoomName();

    ILTSessionType getSessionType();

    String getRecurrenceRule();

    String getDescription();

    int getId();

    String getLocation();

    String getName();

    Long getEndTime();

    Integer getSeatsTaken();

    Long getStartTime();

    String getTimezone();
}
