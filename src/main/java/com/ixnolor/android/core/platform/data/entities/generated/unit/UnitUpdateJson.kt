/*
 * Unit progress data: start and end times, duration, attempts, last sync, status and score, with
 * SCORM or craft extras in extra, per-question answers and an assignment reply.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.ixnolor.android.core.domain.entities.unit.UnitUpdateAssignmentReplyType
import com.ixnolor.android.core.domain.entities.unit.UnitUpdateStatus

/** One unit's update as sent; as app.model.UnitUpdate it is what the unit-update flow (UnitUpdateHandler) stores and syncs. */
class UnitUpdateJson : app.model.UnitUpdate {
    @JvmField var unitId: Int = 0
    @JvmField var courseId: Int = 0
    /**
     * Both times default to 0; getTimestamp reports timeEnd.
     */
    @JvmField var timeStart: Long = 0
    @JvmField var timeEnd: Long = 0
    @JvmField var duration: Long? = null
    @JvmField var attemptCount: Int? = null
    @JvmField var lastSync: Long? = null
    @JvmField var status: UnitUpdateStatus? = null
    @JvmField var score: Float? = null
    @JvmField var extra: ExtraJson? = null
    /**
     * A list of QuestionUpdateJson entries, each a question id with an AnswersJson.
     */
    @JvmField var questionsAnswers: List<QuestionUpdateJson>? = null
    @JvmField var replyType: UnitUpdateAssignmentReplyType? = null
    @JvmField var reply: String? = null
    @JvmField var attachmentId: Int? = null

    /**
     * getId is the unit id, not an id of the update.
     */
    override fun getId(): Int = unitId
    override fun getTimestamp(): Long = timeEnd
    override fun getVersion(): Int? = attachmentId
    override fun getAssignmentReplyType(): UnitUpdateAssignmentReplyType? = replyType
    override fun getUpdateStatus(): UnitUpdateStatus? = status
    override fun getDisplayName(): String? = reply
    /**
     * A null attemptCount is reported as 0.
     */
    override fun getAttemptCount(): Int = attemptCount ?: 0
    override fun getLastSyncTime(): Long? = lastSync
    override fun getScore(): Float? = score
    /**
     * These two always return null.
     */
    override fun getDetails(): app.model.UnitSummaryBlock? = null
    override fun getAttachments(): java.util.ArrayList<*>? = null
}
