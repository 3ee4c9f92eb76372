/*
 * An internal enum with two constants, UNIT at ordinal zero and DIVIDER at one.
 */
package com.ixnolor.android.core.application.ui.courses.course_details.unit_list

internal enum class ViewType {
    UNIT,
    DIVIDER,
}
