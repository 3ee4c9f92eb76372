/*
 * An IltSchedule's boxed end time and recurring flag, plus two setters: one for all-day, one
 * taking a Long recurrence value.
 */
package app.model;

public interface IltSchedule {
    void setAllDay(Boolean allDay);

    Boolean isRecurring();

    Long getEndTime();

    void setRecurring(Long interval);
}
