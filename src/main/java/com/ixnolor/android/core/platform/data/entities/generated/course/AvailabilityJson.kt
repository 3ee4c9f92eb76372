/*
 * Holds a nullable availability flag plus start and end dates as Long values.
 */
package com.ixnolor.android.core.platform.data.entities.generated.course

class AvailabilityJson {
    @JvmField var isAvailable: Boolean? = null
    @JvmField var startDate: Long? = null
    @JvmField var endDate: Long? = null
}
