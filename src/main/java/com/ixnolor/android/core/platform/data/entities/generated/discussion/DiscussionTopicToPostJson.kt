/*
 * Body for creating a discussion topic: its text, visibility, an audience given as id lists in
 * DiscussionTopicAudienceOptionsJson, an endorsed flag and an attachment id.
 */
package com.ixnolor.android.core.platform.data.entities.generated.discussion

import com.ixnolor.android.core.domain.entities.discussion.DiscussionTopicVisibility

class DiscussionTopicToPostJson {
    @JvmField var title: String? = null
    @JvmField var description: String? = null
    @JvmField var visibility: DiscussionTopicVisibility? = null
    @JvmField var audienceOptions: DiscussionTopicAudienceOptionsJson? = null
    @JvmField var endorsed: Boolean? = null
    @JvmField var attachment: Int? = null
}
