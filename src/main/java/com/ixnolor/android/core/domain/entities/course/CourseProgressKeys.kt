package com.ixnolor.android.core.domain.entities.course

/** The progress states a learner's courses are counted by, in the order the profile shows them. */
enum class CourseProgressKeys {
    COMPLETED,
    IN_PROGRESS,
    NOT_STARTED,
    FAILED
}
