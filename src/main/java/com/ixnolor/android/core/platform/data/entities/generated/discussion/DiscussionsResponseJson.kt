/*
 * Wraps the list of DiscussionJson items returned for a discussion listing.
 */
package com.ixnolor.android.core.platform.data.entities.generated.discussion

class DiscussionsResponseJson {
    @JvmField var discussions: List<DiscussionJson>? = null
}
