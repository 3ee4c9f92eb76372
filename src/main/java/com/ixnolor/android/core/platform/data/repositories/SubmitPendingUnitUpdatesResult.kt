package com.ixnolor.android.core.platform.data.repositories

/** The outcome of one run of submitting the unit updates made offline (submitunits). */
class SubmitPendingUnitUpdatesResult {
    enum class Status { NONE, UPDATE_ACTION_ALREADY_IN_PROGRESS, NO_PENDING_UPDATES, CANNOT_SUBMIT_TO_SERVER, SUBMITTED }

    @JvmField var status: Status = Status.NONE
    /** Nothing was left to submit. */
    @JvmField var completed: Boolean = false
    /** The server answered and the submitted rows were removed. */
    @JvmField var updated: Boolean = false
    /** Updates submitted in this run. */
    @JvmField var count: Int = 0
    /** Updates still waiting after a failure. */
    @JvmField var pendingCount: Int = 0
    @JvmField var error: Throwable? = null
}
