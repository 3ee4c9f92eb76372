package com.ixnolor.android.core.platform.data.repositories

/** The outcome of one run of submitting the units viewed offline (courseunitsviewed). */
class SubmitPendingUnitViewUpdatesResult {
    enum class Status { NONE, UPDATE_ACTION_ALREADY_IN_PROGRESS, NO_PENDING_UPDATES, CANNOT_SUBMIT_TO_SERVER, SUBMITTED }

    @JvmField var status: Status = Status.NONE
    @JvmField var completed: Boolean = false
    @JvmField var updated: Boolean = false
    @JvmField var count: Int = 0
    @JvmField var pendingCount: Int = 0
    @JvmField var error: Throwable? = null
    /** The server's answer for the submitted views. */
    @JvmField var response: List<*>? = null
}
