/*
 * Course completion rules based on units, unit percentage or a passed test.
 */
package com.ixnolor.android.core.domain.entities.unit

enum class CourseCompletionRule {
    all_units, certain_units, unit_percentage, test_passed, unknown
}
