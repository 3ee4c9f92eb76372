package events

/** The named arguments a user event carries (UserEvent.arguments). */
class EventArguments(@JvmField val values: Map<String, Any?>)
