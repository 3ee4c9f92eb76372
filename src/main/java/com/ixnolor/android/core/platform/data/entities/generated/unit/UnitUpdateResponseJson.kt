/*
 * Server reply to a unit update: success, false by default, a message, two completion statuses,
 * score, attempts and the completion time both as text and as a Long.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.ixnolor.android.core.domain.entities.unit.UnitCompletionStatus

class UnitUpdateResponseJson {
    @JvmField var success: Boolean = false
    @JvmField var message: String? = null
    @JvmField var status: UnitCompletionStatus? = null
    @JvmField var completionStatus: UnitCompletionStatus? = null
    @JvmField var score: Float? = null
    @JvmField var attempts: Int? = null
    @JvmField var completedOn: String? = null
    @JvmField var completedTimestamp: Long? = null
}
