package events

/** The profile screen's channel of one-off events (messages to show, screens to open). */
typealias EventChannel = relay.EventRelay<Any>
