package discussion

/**
 * A reply to send: the topic it is in, the post it answers (0 for the topic itself), its text and
 * its attachment's id.
 */
data class DiscussionReply(
    @JvmField val discussionId: Int?,
    @JvmField val parentId: Int?,
    @JvmField val attachment: Int?,
    @JvmField val content: String?,
)
