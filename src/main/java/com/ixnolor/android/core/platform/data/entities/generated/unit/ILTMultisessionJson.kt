/*
 * One ILT session entry: schedule, timing, attendance limits, place or meeting link, instructor
 * and attendees. schedule is an ILTRegistrationJson holding a recurring flag and an end time, so
 * the end is kept there while startTime is here.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.ixnolor.android.core.domain.entities.unit.ILTSessionType

class ILTMultisessionJson {
    @JvmField var id: Int = 0
    @JvmField var name: String? = null
    @JvmField var timezone: String? = null
    @JvmField var schedule: ILTRegistrationJson? = null
    @JvmField var meetingUrl: String? = null
    @JvmField var startTime: Long? = null
    @JvmField var maxAttendees: Int? = null
    @JvmField var minAttendees: Int? = null
    @JvmField var capacity: Int? = null
    @JvmField var description: String? = null
    @JvmField var sessionType: ILTSessionType? = null
    @JvmField var location: String? = null
    @JvmField var instructor: InstructorJson? = null
    @JvmField var attendees: MutableList<ILTSessionJson>? = null
}
