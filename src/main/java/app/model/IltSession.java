/*
 * One IltSession: its capacity and attendee limits, instructor, schedule, meeting URL, location,
 * timezone and attendees, the attendees typed as IltSessionDetails. Capacity and schedule are the
 * only parts with setters.
 */
package app.model;

import com.ixnolor.android.core.domain.entities.unit.ILTSessionType;

import java.util.ArrayList;

public interface IltSession {
    Integer getCapacity();

    InstructorInfo getInstructor();

    Integer getMinAttendees();

    Integer getMaxAttendees();

    void setSchedule(IltSchedule sched);

    String getMeetingUrl();

    void setCapacity(Integer capacity);

    ILTSessionType getSessionType();

    IltSchedule getSchedule();

    String getDescription();

    int getId();

    ArrayList<? extends IltSessionDetails> getAttendees();

    String getLocation();

    String getName();

    Long getStartTime();

    String getTimezone();
}
