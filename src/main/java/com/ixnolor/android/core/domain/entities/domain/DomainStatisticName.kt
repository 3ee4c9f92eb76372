/*
 * Domain statistic names: counts of users, groups, courses, enrollments, certifications, logins,
 * completions and branches, plus last login and activity.
 */
package com.ixnolor.android.core.domain.entities.domain

enum class DomainStatisticName {
    USER_COUNT,
    ACTIVE_USER_COUNT,
    GROUP_COUNT,
    COURSE_COUNT,
    ACTIVE_COURSE_COUNT,
    ENROLLMENT_COUNT,
    CERTIFICATION_COUNT,
    LOGIN_COUNT,
    COMPLETION_COUNT,
    LAST_LOGIN,
    LAST_ACTIVITY,
    BRANCH_COUNT
}
