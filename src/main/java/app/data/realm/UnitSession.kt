/*
 * Stores an ILT unit in Realm and serves it through IltSession, where many getters read columns
 * kept under other names. The session type is turned back into an enum. The schedule and
 * instructor links are cast between stored and interface types, so a mismatched object reads back
 * as null.
 */
package app.data.realm

import app.model.IltSchedule
import app.model.IltSession
import app.model.InstructorInfo
import app.model.IltSessionDetails
import com.ixnolor.android.core.domain.entities.unit.ILTSessionType
import io.realm.RealmList
import io.realm.RealmObject

/**
 * Realm-модель ILT: описание, место проведения, тип сессии и список сессий.
 */
open class UnitSession: RealmObject(), IltSession {

    @JvmField var name: String? = null

    var rowId: Int = 0

    var subtitle: String? = null
    var unit: Completion? = null
    var timeLabel: String? = null
    var duration: Long? = null
    var position: Int? = null
    var progress: Int? = null
    var count: Int? = null

    var sessions: RealmList<Session> = RealmList()

    @JvmField var description: String? = null
    @JvmField var location: String? = null
    var sessionTypeName: String? = null

    var module: Venue? = null

    // ## get IltSession

    override fun getName(): String? = name

    override fun getId(): Int = rowId

    override fun getDescription(): String? = description
    override fun setSchedule(schedule: IltSchedule?) {
        // A schedule that is not a Completion sets unit to null.
        this.unit = schedule as? Completion
    }

    /**
     * The start time is read from the duration column.
     */
    override fun getStartTime(): Long? = duration

    /**
     * Builds a fresh list, so changing it leaves the Realm list alone. The cast throws if a stored
     * Session is not an IltSessionDetails.
     */
    override fun getAttendees(): ArrayList<IltSessionDetails> =
        ArrayList(sessions.map { it as IltSessionDetails })

    /**
     * Capacity is kept in count, and setCapacity writes the same field.
     */
    override fun getCapacity(): Int? = count

    override fun getSchedule(): IltSchedule? = unit as? IltSchedule

    override fun setCapacity(capacity: Int?) { count = capacity }

    override fun getInstructor(): InstructorInfo? = module as? InstructorInfo

    override fun getLocation(): String? = location

    /**
     * The attendee bounds are kept in progress (minimum) and position (maximum).
     */
    override fun getMinAttendees(): Int? = progress

    override fun getMaxAttendees(): Int? = position

    /**
     * A null or unknown sessionTypeName gives null, because valueOf's exception is caught.
     */
    override fun getSessionType(): ILTSessionType? =
        runCatching { ILTSessionType.valueOf(sessionTypeName ?: "") }.getOrNull()

    /**
     * The timezone comes from subtitle and the meeting URL from timeLabel.
     */
    override fun getTimezone(): String? = subtitle

    override fun getMeetingUrl(): String? = timeLabel
}
