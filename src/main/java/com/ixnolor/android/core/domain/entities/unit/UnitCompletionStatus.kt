/*
 * Unit completion states, including pending and unknown.
 */
package com.ixnolor.android.core.domain.entities.unit

enum class UnitCompletionStatus {
    completed, failed, incomplete, not_attempted, pending, unknown
}
