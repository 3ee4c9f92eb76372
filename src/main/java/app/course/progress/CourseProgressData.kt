package app.course.progress

/** A learner's course counts by progress state; a count is null where the server sent none. */
interface CourseProgressData {
    val completedCount: Int?
    val inProgressCount: Int?
    val notStartedCount: Int?
    val failedCount: Int?
}
