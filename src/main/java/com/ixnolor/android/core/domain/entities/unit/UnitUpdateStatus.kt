/*
 * Unit update statuses: completed, failed, or unknown.
 */
package com.ixnolor.android.core.domain.entities.unit

enum class UnitUpdateStatus {
    completed, failed, unknown
}
