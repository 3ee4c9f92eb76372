package com.ixnolor.android.core.domain.entities.course

/** The four course states a user's progress is split into, in the order their shares are rounded up. */
enum class CourseProgressKeys {
    COMPLETED, NOT_STARTED, IN_PROGRESS, FAILED
}
