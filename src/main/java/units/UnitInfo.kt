package units

import app.data.realm.UnitDetailsDb
import com.ixnolor.android.core.domain.entities.unit.UnitCompletionStatus
import com.ixnolor.android.core.domain.entities.unit.UnitType

/**
 * A unit as a search result shows it: its id, name, type, completion and whether it is locked,
 * copied from the stored unit ([fill]) so the result does not hold the database object.
 */
class UnitInfo {
    @JvmField var id: Int = -1
    @JvmField var name: String = ""
    @JvmField var type: UnitType = UnitType.unknown
    @JvmField var completionStatus: UnitCompletionStatus = UnitCompletionStatus.not_attempted
    @JvmField var locked: Boolean? = false

    /** Takes the stored unit's values; what it lacks keeps its current value. */
    fun fill(unit: UnitDetailsDb) {
        id = unit.getId()
        unit.getName()?.let { name = it }
        UnitType.values().firstOrNull { it.name == unit.type }?.let { type = it }
        if (unit.complete) completionStatus = UnitCompletionStatus.completed
        unit.enabled?.let { locked = !it }
    }
}
