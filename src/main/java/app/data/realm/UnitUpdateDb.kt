/*
 * Persists one unit update in Realm, keyed by unitId, and exposes it as UnitUpdate. Status and
 * reply type are stored as enum names and parsed on each read, giving null for unset or unknown
 * names. getAttachments returns a copy of questionUpdates.
 */
package app.data.realm

import app.model.UnitSummaryBlock
import app.model.UnitUpdate
import com.ixnolor.android.core.domain.entities.unit.UnitUpdateAssignmentReplyType
import com.ixnolor.android.core.domain.entities.unit.UnitUpdateStatus
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.RealmField
import io.realm.annotations.PrimaryKey

open class UnitUpdateDb : UnitUpdate, RealmObject() {

    /**
     * Primary key in the column id, so there is at most one update row per unit id.
     */
    @PrimaryKey
    @RealmField("id")
    var unitId: Int = 0
    @JvmField
    var version: Int = 0
    @JvmField
    @RealmField("time")
    var timestamp: Long = 0
    var lastSync: Long? = null
    var statusName: String? = null
    var progress: Float? = null
    var questionUpdates: RealmList<QuestionUpdateEntity> = RealmList()

    var parent: ProgressLink? = null
    var assignmentReplyName: String? = null
    var comment: String? = null
    @JvmField
    var attemptCount: Int? = null

    // UnitUpdate
    override fun getId(): Int {
        return unitId
    }

    override fun getVersion(): Int? {
        return version
    }

    override fun getTimestamp(): Long {
        return timestamp
    }

    override fun getAttemptCount(): Int {
        // An unset attemptCount reads as 0, so callers cannot tell it apart from zero attempts.
        return attemptCount ?: 0
    }

    override fun getDisplayName(): String? {
        return comment
    }

    override fun getDetails(): UnitSummaryBlock? {
        // Returns null when parent is unset or is not a UnitSummaryBlock.
        return parent as? UnitSummaryBlock
    }

    override fun getAssignmentReplyType(): UnitUpdateAssignmentReplyType? {
        return try {
            UnitUpdateAssignmentReplyType.valueOf(assignmentReplyName?:"")
        } catch (th: Throwable) {
            null
        }
    }

    override fun getLastSyncTime(): Long? {
        return lastSync
    }

    override fun getUpdateStatus(): UnitUpdateStatus? {
        return try {
            UnitUpdateStatus.valueOf(statusName?:"")
        } catch (th: Throwable) {
            null
        }
    }

    override fun getScore(): Float? {
        return progress
    }

    override fun getAttachments(): ArrayList<QuestionUpdateEntity> {
        return ArrayList(questionUpdates)
    }
}
