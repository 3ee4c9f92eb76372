/*
 * An internal enum of three constants, HEADER, COURSE and UNIT, with ordinals zero to two.
 */
package com.ixnolor.android.core.application.ui.courses.course_details.completion_rules

internal enum class ViewType {
    HEADER,
    COURSE,
    UNIT
}
