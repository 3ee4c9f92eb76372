/*
 * An internal enum of seven constants, from CompletionOrder first to SeparatorText last, visible
 * only within its module.
 */
package com.ixnolor.android.core.application.ui.courses.course_details.completion_rules.models

internal enum class Section {
    CompletionOrder,
    CompletionRule,
    CompletionUnits,
    ScoreCalculation,
    ScoreCalculationUnits,
    PrerequisiteCourses,
    SeparatorText
}
