/*
 * Score calculation methods based on tests and assignments, plus unknown.
 */
package com.ixnolor.android.core.domain.entities.unit

enum class ScoreCalculationMethod {
    all_tests_assignments, specific_tests_assignments, tests_only, unknown
}
