/*
 * Body of a reply posted to a discussion, with optional parent reply and attachment ids.
 */
package com.ixnolor.android.core.platform.data.entities.generated.discussion

class DiscussionReplyToSendJson {
    @JvmField var discussionId: Int? = null
    @JvmField var content: String? = null
    @JvmField var parentId: Int? = null
    @JvmField var attachment: Int? = null
}
