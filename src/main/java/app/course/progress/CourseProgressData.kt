package app.course.progress

/** Course counts of one user, split by state; null when the server sent none. */
interface CourseProgressData {
    val completedCount: Int?
    val notStartedCount: Int?
    val inProgressCount: Int?
    val failedCount: Int?
}
