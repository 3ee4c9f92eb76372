/*
 * Declares a user event response whose mutable fields are all nullable: sender and receiver ids
 * and names, time, event id and type, a count, a message and arguments.
 */
package com.ixnolor.android.core.domain.entities.user.responses

import events.EventArguments
import events.EventType

interface UserEvent {
    var user_id: Int?
    var timestamp: Long?
    var event_id: Int?
    var event_type: EventType?
    var count: Int?
    var user_id_from: Int?
    var user_id_to: Int?
    var user_name_from: String?
    var user_name_to: String?
    var message: String?
    var arguments: EventArguments?
}
