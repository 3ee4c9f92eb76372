/*
 * A public enum of three constants, Header, Unit and Course, in ordinal order.
 */
package com.ixnolor.android.core.application.ui.courses.course_details.completion_rules.models

enum class Type {
    Header,
    Unit,
    Course
}
