/*
 * A seat count, a code and a version timestamp.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

class InstructorReplyJson {
    @JvmField var seatCount: Int? = null
    @JvmField var code: String? = null
    @JvmField var versionTimestamp: Long? = null
}
