package unitevents

import unitext.UnitEvent

/** The test unit page's event for a test that the server refused because its password was wrong. */
class InvalidPasswordEvent : UnitEvent(null)
