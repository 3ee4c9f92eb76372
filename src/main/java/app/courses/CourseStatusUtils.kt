package app.courses

import com.ixnolor.android.core.domain.entities.course.CourseCompletionStatus
import com.ixnolor.android.core.domain.entities.unit.UnitCompletionStatus
import courses.CourseDb

/** The stored course's state as a course sync and unit updates leave it (CourseRealmTransaction). */
object CourseStatusUtils {

    /**
     * A course the server sent again: its catalogue data, rules, availability and units replace the
     * stored ones, while what only this device knows stays (the newest viewed time it sent, and the
     * last unit when the server names none). Runs inside the write transaction.
     */
    @JvmStatic
    fun mergeLocalState(stored: CourseDb, incoming: CourseDb) {
        stored.name = incoming.name
        stored.code = incoming.code
        stored.categoryId = incoming.categoryId
        stored.categoryName = incoming.categoryName
        stored.price = incoming.price
        stored.status = incoming.status
        stored.creationDate = incoming.creationDate
        stored.lastUpdateOn = incoming.lastUpdateOn
        stored.description = incoming.description
        stored.avatarUrl = incoming.avatarUrl
        stored.bigAvatarUrl = incoming.bigAvatarUrl
        stored.level = incoming.level
        stored.timeLimit = incoming.timeLimit
        stored.isShared = incoming.isShared
        stored.sharedUrl = incoming.sharedUrl
        stored.certification = incoming.certification
        stored.certificationDuration = incoming.certificationDuration
        stored.expiration = incoming.expiration
        stored.startDate = incoming.startDate
        stored.endDate = incoming.endDate
        stored.progress = incoming.progress
        stored.completionStatus = incoming.completionStatus
        stored.completedOn = incoming.completedOn
        stored.totalTime = incoming.totalTime
        stored.lastAccessedUnitId = incoming.lastAccessedUnitId ?: stored.lastAccessedUnitId
        stored.enrolledOn = incoming.enrolledOn
        stored.role = incoming.role
        stored.isHiddenFromCatalog = incoming.isHiddenFromCatalog
        stored.isLocked = incoming.isLocked
        stored.lockMessage = incoming.lockMessage
        stored.totalScore = incoming.totalScore
        stored.isEnrolled = incoming.isEnrolled
        stored.updatedAt = incoming.updatedAt
        stored.availability = incoming.availability
        stored.completionSettings = incoming.completionSettings
        stored.realmUnits = incoming.realmUnits
    }

    /**
     * The course's status from all its units: completed when every unit is, failed when one
     * failed, incomplete once one is started or done, and not attempted otherwise (also with no
     * units).
     */
    @JvmStatic
    fun statusFromUnits(course: CourseDb): CourseCompletionStatus {
        val statuses = course.realmUnits.map { it.completionStatus }
        return when {
            statuses.isEmpty() -> CourseCompletionStatus.not_attempted
            statuses.all { it == UnitCompletionStatus.completed.name } -> CourseCompletionStatus.completed
            statuses.any { it == UnitCompletionStatus.failed.name } -> CourseCompletionStatus.failed
            statuses.any { it == UnitCompletionStatus.completed.name || it == UnitCompletionStatus.incomplete.name } ->
                CourseCompletionStatus.incomplete
            else -> CourseCompletionStatus.not_attempted
        }
    }
}
