/*
 * Course completion states, with unknown as a separate constant.
 */
package com.ixnolor.android.core.domain.entities.course

enum class CourseCompletionStatus {
    completed, incomplete, failed, not_attempted, unknown
}
