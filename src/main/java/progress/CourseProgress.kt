package progress

import app.course.progress.CourseProgressData

/** A learner's course counts as the profile screen binds them. */
interface CourseProgress : CourseProgressData
