/*
 * A delayed-availability setting: enabled flag and start date.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

class UnitDelayAvailabilityJson {
    @JvmField var isEnabled: Boolean? = null
    @JvmField var startDate: Long? = null
}
