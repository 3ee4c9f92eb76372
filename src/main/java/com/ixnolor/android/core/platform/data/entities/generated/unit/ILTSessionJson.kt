/*
 * One ILT session with its time, place, instructor and seat counts. Only id is non-null,
 * defaulting to 0. The seat fields (capacity, max and min attendees, seats taken, remaining seats,
 * waitlist size) are separate values, and nothing here derives one from another. timezone and
 * timezoneId are kept side by side as strings.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.ixnolor.android.core.domain.entities.unit.ILTSessionType

class ILTSessionJson {
    @JvmField var id: Int = 0
    @JvmField var name: String? = null
    @JvmField var description: String? = null
    @JvmField var startTime: Long? = null
    @JvmField var endTime: Long? = null
    @JvmField var durationMinutes: Int? = null
    @JvmField var timezone: String? = null
    @JvmField var timezoneId: String? = null
    @JvmField var isAllDay: Boolean? = null
    @JvmField var recurrenceRule: String? = null
    @JvmField var capacity: Int? = null
    @JvmField var maxAttendees: Int? = null
    @JvmField var minAttendees: Int? = null
    @JvmField var seatsTaken: Int? = null
    @JvmField var remainingSeats: Int? = null
    @JvmField var waitlistSize: Int? = null
    @JvmField var sessionType: ILTSessionType? = null
    @JvmField var location: String? = null
    @JvmField var roomName: String? = null
    @JvmField var meetingUrl: String? = null
    @JvmField var instructor: InstructorJson? = null
}
