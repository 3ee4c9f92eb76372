package app.progress

import app.course.progress.CourseProgressData

/** A learner's course counts by state, as their profile gives them; null where it gives none. */
class ProgressStats(
    override val completedCount: Int?,
    override val inProgressCount: Int?,
    override val notStartedCount: Int?,
    override val failedCount: Int?,
) : CourseProgressData {

    fun completedCoursesCount(): Int? = completedCount

    fun inProgressCoursesCount(): Int? = inProgressCount

    fun notStartedCoursesCount(): Int? = notStartedCount

    fun failedCoursesCount(): Int? = failedCount
}
