/*
 * One user event: ids, time, type and count, plus the from and to user ids and names and a
 * message; every field is nullable and keeps its snake_case name.
 */
package com.ixnolor.android.core.platform.data.entities.generated.user.responses

class UserEventJson {
    @JvmField var event_id: Int? = null
    @JvmField var user_id: Int? = null
    @JvmField var timestamp: Long? = null
    @JvmField var event_type: String? = null
    @JvmField var count: Int? = null
    @JvmField var user_id_from: Int? = null
    @JvmField var user_id_to: Int? = null
    @JvmField var user_name_from: String? = null
    @JvmField var user_name_to: String? = null
    @JvmField var message: String? = null
}
