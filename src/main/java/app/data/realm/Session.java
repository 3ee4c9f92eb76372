/*
 * Realm-stored instructor-led session that serves IltSessionDetails. Each column is read through
 * its realmGet$ accessor, and the class has no setters. Most getters read their same-named column,
 * but getDurationMinutes reads maxSeats, getTimezone reads notes and getInstructor returns the
 * linked Venue as an InstructorInfo. getSessionType turns typeName into an ILTSessionType. id is a
 * primitive int, while every other number is boxed and may be null.
 */
package app.data.realm;

import com.ixnolor.android.core.domain.entities.unit.ILTSessionType;

import app.model.IltSessionDetails;
import app.model.InstructorInfo;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Session extends RealmObject implements IltSessionDetails {
    public int id;
    /**
     * maxSeats feeds getDurationMinutes, not any of the seat getters.
     */
    public Integer maxSeats;
    public Integer waitlistSize;
    public Integer minAttendees;
    public Integer maxAttendees;
    /**
     * startTime and endTime are boxed Longs that are passed out unchanged; no conversion or
     * time-zone adjustment is applied here.
     */
    public Long startTime;
    public Integer seatsTaken;
    public String typeName;
    public String name;
    public String recurrenceRule;
    public Integer capacity;
    /**
     * remainingSeats is stored, not computed from capacity and seatsTaken; each of the three is
     * returned as stored.
     */
    public Integer remainingSeats;
    public String description;
    /**
     * venue is the link that getInstructor returns, so the instructor details come from a Venue
     * row.
     */
    public Venue venue;
    public String meetingUrl;
    public String location;
    public String timezoneId;
    public String roomName;
    /**
     * allDay is a boxed Boolean, so isAllDay returns null, not false, when it was never stored.
     */
    public Boolean allDay;
    public String notes;
    public Long endTime;

    public Session() {
        // A managed proxy has to bind its realm context before any field is touched
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public final String getRecurrenceRule() {
        return realmGet$recurrenceRule();
    }

    @Override
    public final Integer getMinAttendees() {
        return realmGet$minAttendees();
    }

    @Override
    public final Integer getMaxAttendees() {
        return realmGet$maxAttendees();
    }

    @Override
    public final Integer getSeatsTaken() {
        return realmGet$seatsTaken();
    }

    @Override
    public final Boolean isAllDay() {
        return realmGet$allDay();
    }

    @Override
    public final InstructorInfo getInstructor() {
        return realmGet$venue();
    }

    @Override
    public final Integer getRemainingSeats() {
        return realmGet$remainingSeats();
    }

    @Override
    public final Integer getCapacity() {
        return realmGet$capacity();
    }

    /**
     * Duration comes from the maxSeats column; maxAttendees, capacity and the seat counts each
     * have their own getter.
     */
    @Override
    public final Integer getDurationMinutes() {
        return realmGet$maxSeats();
    }

    /**
     * getTimezone returns the notes column, while getTimezoneId returns timezoneId, so the two can
     * differ.
     */
    @Override
    public final String getTimezone() {
        return realmGet$notes();
    }

    @Override
    public final String getMeetingUrl() {
        return realmGet$meetingUrl();
    }

    @Override
    public final String getRoomName() {
        return realmGet$roomName();
    }

    /**
     * A null typeName becomes the empty string before Enum.valueOf, so null names and names with
     * no matching constant both throw into the catch and give null. An empty stored typeName also
     * gives null.
     */
    @Override
    public final ILTSessionType getSessionType() {
        ILTSessionType type = null;
        try {
            String name = realmGet$typeName();
            type = ILTSessionType.valueOf(name == null ? "" : name);
        } catch (Throwable e) {
            // missing or unknown type names are reported as null
        }
        return type;
    }

    @Override
    public final String getTimezoneId() {
        return realmGet$timezoneId();
    }

    public Venue realmGet$venue() {
        return venue;
    }

    public String realmGet$typeName() {
        return typeName;
    }

    @Override
    public final String getDescription() {
        return realmGet$description();
    }

    /**
     * id is a primitive int, so getId returns 0 rather than null for an unset id.
     */
    @Override
    public final int getId() {
        return realmGet$id();
    }

    @Override
    public final String getLocation() {
        return realmGet$location();
    }

    @Override
    public final String getName() {
        return realmGet$name();
    }

    public String realmGet$roomName() {
        return roomName;
    }

    public Integer realmGet$minAttendees() {
        return minAttendees;
    }

    public Integer realmGet$capacity() {
        return capacity;
    }

    public String realmGet$meetingUrl() {
        return meetingUrl;
    }

    public String realmGet$description() {
        return description;
    }

    public Integer realmGet$seatsTaken() {
        return seatsTaken;
    }

    @Override
    public final Long getEndTime() {
        return realmGet$endTime();
    }

    public Long realmGet$endTime() {
        return endTime;
    }

    public int realmGet$id() {
        return id;
    }

    public Integer realmGet$maxSeats() {
        return maxSeats;
    }

    @Override
    public final Integer getWaitlistSize() {
        return realmGet$waitlistSize();
    }

    public String realmGet$location() {
        return location;
    }

    public String realmGet$recurrenceRule() {
        return recurrenceRule;
    }

    public String realmGet$name() {
        return name;
    }

    @Override
    public final Long getStartTime() {
        return realmGet$startTime();
    }

    public Integer realmGet$waitlistSize() {
        return waitlistSize;
    }

    public Boolean realmGet$allDay() {
        return allDay;
    }

    public Integer realmGet$remainingSeats() {
        return remainingSeats;
    }

    public Long realmGet$startTime() {
        return startTime;
    }

    public Integer realmGet$maxAttendees() {
        return maxAttendees;
    }

    public String realmGet$timezoneId() {
        return timezoneId;
    }

    public String realmGet$notes() {
        return notes;
    }
}
