/*
 * A recurring flag and an end time for an ILT session schedule.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

class ILTRegistrationJson {
    @JvmField var isRecurring: Boolean? = null
    @JvmField var endTime: Long? = null
}
