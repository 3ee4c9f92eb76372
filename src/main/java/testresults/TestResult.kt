package testresults

import app.model.UnitEntity
import com.ixnolor.android.core.domain.entities.unit.InitiateTestError

/** The outcome of starting a test: the unit, and the error that stopped it (null when it may start). */
class TestResult(@JvmField val error: InitiateTestError?, @JvmField val unit: UnitEntity?)
