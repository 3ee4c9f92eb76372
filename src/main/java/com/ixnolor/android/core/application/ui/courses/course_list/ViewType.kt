/*
 * An internal enum of three constants, COURSE_LIST, COURSE_GRID and CATEGORY_HEADER, in that
 * order.
 */
package com.ixnolor.android.core.application.ui.courses.course_list

internal enum class ViewType {
    COURSE_LIST,
    COURSE_GRID,
    CATEGORY_HEADER
}
