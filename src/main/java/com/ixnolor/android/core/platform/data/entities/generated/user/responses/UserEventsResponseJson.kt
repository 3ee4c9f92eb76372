/*
 * Wraps a nullable list of user events.
 */
package com.ixnolor.android.core.platform.data.entities.generated.user.responses

class UserEventsResponseJson {
    @JvmField var events: List<UserEventJson>? = null
}
