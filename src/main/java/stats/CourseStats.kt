package stats

import progress.CourseProgress

/** A learner's course counts by state, as their profile gives them; null where it gives none. */
class CourseStats(
    override val completedCount: Int?,
    override val inProgressCount: Int?,
    override val notStartedCount: Int?,
    override val failedCount: Int?,
) : CourseProgress {
    fun completedCount(): Int? = completedCount
    fun inProgressCount(): Int? = inProgressCount
    fun notStartedCount(): Int? = notStartedCount
    fun failedCount(): Int? = failedCount
}
