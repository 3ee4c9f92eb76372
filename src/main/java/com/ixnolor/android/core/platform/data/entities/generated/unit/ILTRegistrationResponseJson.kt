/*
 * Result of an ILT registration for a session and unit; success defaults to false.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

class ILTRegistrationResponseJson {
    @JvmField var sessionId: Int? = null
    @JvmField var unitId: Int? = null
    @JvmField var success: Boolean = false
    @JvmField var message: String? = null
}
