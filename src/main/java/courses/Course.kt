package courses

import app.model.CourseCompletionSettings
import app.model.UnitEntity
import com.ixnolor.android.core.domain.entities.course.CourseCompletionStatus
import course.CourseAvailability

/**
 * A course as the app keeps it: its catalogue data, the learner's progress, its units, its
 * completion rules and its availability. CourseDb stores it.
 */
interface Course {
    val id: Int
    val name: String?
    val code: String?
    val categoryId: Int?
    val categoryName: String?
    val price: String?
    val status: String?
    val creationDate: Long?
    val lastUpdateOn: Long?
    val description: String?
    val avatarUrl: String?
    val bigAvatarUrl: String?
    val level: Int?
    val timeLimit: Int?
    val isShared: Boolean?
    val sharedUrl: String?
    val certification: String?
    val certificationDuration: Int?
    val expiration: Long?
    val startDate: Long?
    val endDate: Long?
    val progress: Float?
    val completionStatus: CourseCompletionStatus?
    val completedOn: Long?
    val totalTime: Long?
    val lastAccessedUnitId: Int?
    val enrolledOn: Long?
    val role: String?
    val isHiddenFromCatalog: Boolean?
    val units: List<UnitEntity>?
    val rules: CourseCompletionSettings?
    val isLocked: Boolean?
    val lockMessage: String?
    val totalScore: Float?
    val isEnrolled: Boolean?
    val availability: CourseAvailability?
    val updatedAt: Long?

    /** How many of the course's units the learner has completed. */
    val completedUnits: Int? get() = units?.count { it.isCompleted == true }
    val totalUnits: Int? get() = units?.size
}
