package unitevents

import unitext.UnitEvent

/** The test unit page's event for a test that could not be started for an unknown reason. */
class UnitEventUnknown(message: String?) : UnitEvent(null, message)
