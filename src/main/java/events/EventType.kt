package events

/** The kind of a user event (UserEvent.event_type), as the server names it in its event_type text. */
class EventType(@JvmField val name: String)
