package course

import io.realm.RealmObject

/**
 * Realm entity of a course's availability window (the AvailabilityDb table): whether the course is
 * available and the dates, in seconds, between which it is.
 */
open class CourseAvailability : RealmObject() {
    var isAvailable: Boolean? = null
    var startDate: Long? = null
    var endDate: Long? = null
}
