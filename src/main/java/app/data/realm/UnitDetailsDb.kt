/*
 * Holds one unit as a Realm row keyed by rowId and serves it both as UnitEntity for reads and as
 * app.db.units.UnitDb for writes. Many accessors read columns whose names differ from the
 * accessor: for example, getMaxPoints reads maxAttempts and getMaxAttempts reads level, so check
 * each mapping before renaming a field. Enum-typed values are stored as names and parsed on each
 * read, and unknown names yield null. Attempts taken and position share positionValue, so writing
 * either one changes both.
 */
package app.data.realm

import app.model.AnswerHolder
import app.model.Availability
import app.model.Labeled
import app.model.QuestionDetails
import app.model.QuestionSettings
import app.model.UnitAccess
import app.model.UnitContents
import app.model.UnitEntity
import app.model.UnitHeader
import app.model.UnitPresentation
import com.ixnolor.android.core.domain.entities.unit.UnitCompletionMethod
import com.ixnolor.android.core.domain.entities.unit.UnitCompletionStatus
import com.ixnolor.android.core.domain.entities.unit.UnitServerType
import com.ixnolor.android.core.domain.entities.unit.UnitType
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.RealmField
import io.realm.annotations.PrimaryKey

/**
 * open is required because Realm generates a proxy subclass of each model class.
 */
open class UnitDetailsDb : UnitEntity, app.db.units.UnitDb, RealmObject() {

    /**
     * questionEntries backs getCompletionSteps and is rewritten by replaceQuestionEntries;
     * questions is a separate list, read by getTags.
     */
    var questionEntries: RealmList<QuestionEntity> = RealmList()
    /**
     * Primary key, stored in the column named id; a plain Realm insert of a second row with the
     * same key fails.
     */
    @PrimaryKey
    @RealmField("id")
    var rowId: Int = 0
    var title: String? = null
    // a field, so that Java's setServerType is UnitDb's (the course save's) below
    @JvmField
    var serverType: String? = null
    var type: String? = null
    var complete: Boolean = false
    var completion: RealmUnitSettings? = null
    var enabled: Boolean? = null
    var completionMethod: String? = null
    var trackable: Boolean? = null
    var visible: Boolean? = null
    var url: String? = null
    var progress: RealmValueHolder? = null
    var duration: Int? = null
    var notes: String? = null
    var sequence: Int? = null
    var level: Int? = null
    @JvmField
    var maxAttempts: Int? = null
    var retakeable: Boolean? = null
    var passingScore: Int? = null
    var assessment: RealmFlagValue? = null
    var downloadable: Boolean? = null
    var format: String? = null
    var completionStatus: String? = null
    var thumbnail: String? = null
    var lastAccessTime: Long? = null
    var ratingValue: Float? = null
    var positionValue: Int? = null
    var subtitleText: String? = null
    var required: Boolean? = null
    var description: String? = null
    var content: RealmUnitPair? = null

    var questions: RealmList<QuestionEntity> = RealmList()
    var resource: ContentRef? = null
    var packageInfo: AssignmentAnswer? = null
    var multisession: MultisessionDb? = null
    var video: Tag? = null
    var inactive: Boolean? = null
    var locked: Boolean? = null


    var completedOnText: String? = null
    var completedAt: Long? = null

    /**
     * getUnitId and getId both return rowId, one for each of the two interfaces.
     */
    override fun getUnitId(): Int = rowId

    override fun setName(name: String?) {
        title = name
    }

    override fun setScore(score: Float?) {
        ratingValue = score
    }

    override fun setCompletedOn(completedOn: String?) {
        completedOnText = completedOn
    }

    override fun setCompletedTimestamp(timestamp: Long?) {
        completedAt = timestamp
    }

    // The attempts made are the unit's position, as UnitTypes.getRepeatState reads them.
    override fun setAttemptsTaken(attempts: Int?) {
        setSortOrder(attempts)
    }

    /**
     * Returns the same object as getQuestionSettings: completion when it is a QuestionSettings,
     * else null.
     */
    override fun getTestSettings(): QuestionSettings? = getQuestionSettings()

    override fun getKind(): String? = type

    override fun setKind(kind: String?) {
        type = kind
    }

    override fun getCompletedOn(): String? = completedOnText

    override fun setServerType(serverType: String?) {
        this.serverType = serverType
    }

    override fun getId(): Int {
        return rowId
    }

    override fun getName(): String? {
        return title
    }

    /**
     * isAvailable reads complete, which reset sets to true.
     */
    override fun isAvailable(): Boolean {
        return complete
    }

    override fun getContents(): UnitContents? {
        // as? yields null both when content is unset and when it is not a UnitContents; the other
        // as? getters below follow the same pattern.
        return content as? UnitContents
    }

    override fun getMaxPoints(): Int? {
        return maxAttempts
    }

    override fun getMinPoints(): Int? {
        return duration
    }

    override fun getPresentation(): UnitPresentation? {
        return multisession as? UnitPresentation
    }

    override fun getCreatedAt(): Long? {
        return lastAccessTime
    }

    override fun getCategoryLabel(): Labeled? {
        return progress as? Labeled
    }

    override fun isFree(): Boolean? {
        return required
    }

    override fun isPrivate(): Boolean? {
        return enabled
    }

    override fun setSortOrder(value: Int?) {
        positionValue = value
    }

    /**
     * A copy of questions, not of questionEntries.
     */
    override fun getTags(): ArrayList<QuestionEntity> {
        return ArrayList(questions)
    }

    override fun getGroupCount(): Int? {
        return passingScore
    }

    override fun isCompleted(): Boolean? {
        return inactive
    }

    override fun isEnabled(): Boolean? {
        return visible
    }

    override fun isHidden(): Boolean? {
        return downloadable
    }

    override fun getAvailability(): Availability? {
        return assessment as? Availability
    }

    override fun isFeatured(): Boolean? {
        return locked
    }



    /**
     * Returns the stored RealmList itself, not a copy, so the result reflects later changes such
     * as replaceQuestionEntries.
     */
    override fun getCompletionSteps(): List<QuestionEntity> {
        return questionEntries
    }

    override fun getRating(): Float? {
        return ratingValue
    }

    override fun getCode(): String? {
        return url
    }



    /**
     * Reads thumbnail, the field that setCode writes.
     */
    override fun getSubtitle(): String? {
        return thumbnail
    }

    override fun getAccess(): UnitAccess? {
        return resource as? UnitAccess
    }

    override fun setCode(value: String?) {
        thumbnail = value
    }

    override fun getThumbnailUrl(): String? {
        return notes
    }

    /**
     * Clears first, then adds the cast items. map finishes all the casts before addAll, so a
     * single element that is not a QuestionEntity throws and leaves questionEntries empty. When
     * the object is managed, this must run inside a Realm write transaction.
     */
    fun replaceQuestionEntries(items: ArrayList<QuestionDetails>) {
        questionEntries.clear()
        questionEntries.addAll(items.map { it as QuestionEntity })
    }


    override fun getUnitType(): UnitType? {
        return try {
            // A null type becomes an empty string, which matches no constant, so valueOf throws
            // and the catch returns null, as it does for any unknown name. The other enum getters
            // work the same way.
            UnitType.valueOf(type?:"")
        } catch (th: Throwable) {
            null
        }
    }

    override fun isSubscribed(): Boolean? {
        return trackable
    }



    override fun getServerType(): UnitServerType? {
        return try {
            UnitServerType.valueOf(serverType?:"")
        } catch (th: Throwable) {
            null
        }
    }
    override fun getCompletionStatus(): UnitCompletionStatus? {
        return try {
            UnitCompletionStatus.valueOf(completionStatus?:"")
        } catch (th: Throwable) {
            null
        }
    }

    override fun getPosition(): Int? {
        return positionValue
    }

    // a null status is stored as the text "null"
    override fun setCompletionStatus(value: UnitCompletionStatus?) {
        // toString on a null value uses Kotlin's Any?.toString, so a null status throws no
        // exception.
        completionStatus = value.toString()
    }

    override fun setLastAccessed(value: Long?) {
        lastAccessTime = value
    }

    override fun setRating(value: Float?) {
        ratingValue = value
    }


    override fun getCompletionMethod(): UnitCompletionMethod? {
        return try {
            UnitCompletionMethod.valueOf(completionMethod?:"")
        } catch (th: Throwable) {
            null
        }
    }

    override fun getSortIndex(): Int? {
        return sequence
    }

    override fun getMaxAttempts(): Int? {
        return level
    }

    /**
     * Reads positionValue through getPosition, the field that setAttemptsTaken writes via
     * setSortOrder; for example, setAttemptsTaken(3) makes both getPosition and getAttemptsTaken
     * return 3.
     */
    override fun getAttemptsTaken(): Int? = getPosition()

    override fun getDescriptionText(): String? {
        return format
    }

    /**
     * reset only sets complete, which isAvailable reads; no other field is cleared.
     */
    override fun reset() {
        complete = true
    }

    override fun getAssignment(): AnswerHolder? {
        return packageInfo as? AnswerHolder
    }

    override fun getQuestionSettings(): QuestionSettings? {
        return completion as? QuestionSettings
    }

    override fun getSlugText(): String? {
        return description
    }

    override fun getNote(): String? {
        return subtitleText
    }

    override fun isExpired(): Boolean? {
        return retakeable
    }

    override fun getBaseInfo(): UnitHeader? {
        return video as? UnitHeader
    }

}
