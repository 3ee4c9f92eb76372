package com.ixnolor.android.core.platform.data.entities.generated.discussion

class DiscussionTopicAudienceOptionsJson {
    @JvmField var groupIds: List<Int>? = null
    @JvmField var roleIds: List<Int>? = null
    @JvmField var courseIds: List<Int>? = null
}
