/*
 * Holds the course and unit ids of an answer and whether it updated; all three are nullable.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

class UnitViewedUpdateResponseJson {
    @JvmField var courseId: Int? = null
    @JvmField var unitId: Int? = null
    @JvmField var updated: Boolean? = null
}
