/*
 * Records a unit view in a course; the ids default to 0 and the view time to null.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

class UnitViewedUpdateJson {
    @JvmField var courseId: Int = 0
    @JvmField var unitId: Int = 0
    @JvmField var viewedAt: Long? = null
}
