package com.ixnolor.android.core.platform.data.entities.generated.discussion

import com.ixnolor.android.core.platform.data.entities.generated.message.recipients.MessageRecipientInfoJson

class DiscussionTopicAudienceOptionsJson {
    @JvmField var groupIds: List<Int>? = null
    @JvmField var roleIds: List<Int>? = null
    @JvmField var courseIds: List<Int>? = null
    /** A topic read from the server names its audience's groups and courses. */
    @JvmField var groups: List<MessageRecipientInfoJson>? = null
    @JvmField var courses: List<MessageRecipientInfoJson>? = null
}
