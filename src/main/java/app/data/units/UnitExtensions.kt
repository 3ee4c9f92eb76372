package app.data.units

import app.model.UnitEntity
import com.ixnolor.android.core.domain.entities.unit.UnitType

/** Readings of a stored unit that several transactions share. */
object UnitExtensions {

    /** The unit's type (test, scorm, assignment, …). */
    @JvmStatic
    fun typeOf(unit: UnitEntity): UnitType? = unit.unitType
}
