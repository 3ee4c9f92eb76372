/*
 * Request to act on an ILT session registration: the session, unit, user and course ids and the
 * action to take.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.ixnolor.android.core.domain.entities.unit.ILTRegistrationAction

class ILTRegistrationRequestJson {
    @JvmField var sessionId: Int? = null
    @JvmField var unitId: Int? = null
    @JvmField var userId: Int? = null
    @JvmField var courseId: Int? = null
    @JvmField var action: ILTRegistrationAction? = null
}
