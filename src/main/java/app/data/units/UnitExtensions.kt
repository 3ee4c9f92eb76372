package app.data.units

import app.model.UnitEntity
import com.ixnolor.android.core.domain.entities.unit.UnitCompletionStatus
import com.ixnolor.android.core.domain.entities.unit.UnitType

/** Readings of a stored unit that several transactions share. */
object UnitExtensions {

    /** The unit's type (test, scorm, assignment, …). */
    @JvmStatic
    fun typeOf(unit: UnitEntity): UnitType? = unit.unitType

    /** The test page's name for [typeOf]. */
    @JvmStatic
    fun unitType(unit: UnitEntity): UnitType? = typeOf(unit)

    /**
     * Whether the unit limits its attempts (a stored maximum above 0), and how many are left (the
     * maximum less the attempts made): (true, 2) for a maximum of 3 after one attempt, (false, 0)
     * without one.
     */
    @JvmStatic
    fun attemptsInfo(unit: UnitEntity): Pair<Boolean, Int> {
        val max = unit.maxAttempts ?: unit.questionSettings?.maxAttempts ?: 0
        return Pair(max > 0, maxOf(max - (unit.attemptsTaken ?: 0), 0))
    }

    @JvmStatic
    fun hasAttemptLimit(unit: UnitEntity): Boolean = attemptsInfo(unit).first

    /** The attempts left, numbered from 1; null when the unit sets no limit. */
    @JvmStatic
    fun attempts(unit: UnitEntity): List<Int>? {
        val (limited, left) = attemptsInfo(unit)
        return if (limited) List(left) { it + 1 } else null
    }

    /**
     * Whether a new attempt may be started: the app allows tests ([attemptPolicy]) and a limited
     * unit has attempts left.
     */
    @JvmStatic
    fun canAttempt(unit: UnitEntity, attemptPolicy: Boolean): Boolean {
        val (limited, left) = attemptsInfo(unit)
        return attemptPolicy && (!limited || left > 0)
    }

    /** Whether the test runs against a clock. */
    @JvmStatic
    fun isTimed(unit: UnitEntity): Boolean = unit.questionSettings?.isTimed == true

    /** The unit's questions that hold an answer; none until the unit was attempted. */
    @JvmStatic
    fun answeredQuestions(unit: UnitEntity): List<Any> =
        if (unit.completionStatus == null || unit.completionStatus == UnitCompletionStatus.not_attempted) emptyList()
        else (unit.completionSteps ?: emptyList<Any>()).filterNotNull()
}
