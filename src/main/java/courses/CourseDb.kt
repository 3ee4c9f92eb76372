package courses

import app.data.realm.UnitDetailsDb
import app.model.CourseCompletionSettings
import app.model.UnitEntity
import com.ixnolor.android.core.domain.entities.course.CourseCompletionStatus
import course.CourseAvailability
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmField

/**
 * Realm entity of a course (the CourseDb table), keyed by the course id. Its units, completion rules
 * and availability are stored in their own tables. The completion status is kept as the name of
 * its constant.
 */
open class CourseDb : RealmObject(), Course {
    @PrimaryKey
    override var id: Int = 0
    override var name: String? = null
    override var code: String? = null
    override var categoryId: Int? = null
    override var categoryName: String? = null
    override var price: String? = null
    override var status: String? = null
    override var creationDate: Long? = null
    override var lastUpdateOn: Long? = null
    override var description: String? = null
    override var avatarUrl: String? = null
    override var bigAvatarUrl: String? = null
    override var level: Int? = null
    override var timeLimit: Int? = null
    override var isShared: Boolean? = null
    override var sharedUrl: String? = null
    override var certification: String? = null
    override var certificationDuration: Int? = null
    override var expiration: Long? = null
    override var startDate: Long? = null
    override var endDate: Long? = null
    override var progress: Float? = null
    override var completedOn: Long? = null
    override var totalTime: Long? = null
    override var lastAccessedUnitId: Int? = null
    override var enrolledOn: Long? = null
    override var role: String? = null
    override var isHiddenFromCatalog: Boolean? = null
    override var isLocked: Boolean? = null
    override var lockMessage: String? = null
    override var totalScore: Float? = null
    override var isEnrolled: Boolean? = null
    override var updatedAt: Long? = null

    /** The course's name and id as the downloader names them. */
    val courseName: String? get() = name
    val courseId: Int get() = id

    /** The newest unit-viewed time the server took for this course; views up to it are not sent again. */
    var storedProgress: Int? = null

    fun setProgress(viewedAt: Int) {
        storedProgress = viewedAt
    }

    /** When this device last recomputed the course from its units (seconds). */
    var syncedAt: Int? = null

    /** The unit viewed last. */
    fun getLastUnitId(): Int? = lastAccessedUnitId

    fun setLastUnitId(unitId: Int) {
        lastAccessedUnitId = unitId
    }

    @RealmField("_completion_status")
    var completionStatusName: String? = null

    @RealmField("_units")
    var realmUnits: RealmList<UnitDetailsDb> = RealmList()

    @RealmField("_rules")
    var completionSettings: app.data.realm.CourseDb? = null

    @RealmField("_availability")
    override var availability: CourseAvailability? = null

    /**
     * A null or unknown name reads as null.
     */
    override var completionStatus: CourseCompletionStatus?
        get() = runCatching { CourseCompletionStatus.valueOf(completionStatusName ?: "") }.getOrNull()
        set(value) {
            completionStatusName = value?.name
        }

    /**
     * The stored units; setting a list stores its units (each must be a UnitDetailsDb) in place
     * of the old ones, and null empties it.
     */
    override var units: List<UnitEntity>?
        get() = realmUnits
        set(value) {
            realmUnits = RealmList<UnitDetailsDb>().apply { value?.forEach { add(it as UnitDetailsDb) } }
        }

    override val rules: CourseCompletionSettings?
        get() = completionSettings
}
