/*
 * Holds a discussion topic's JSON fields and serves them through the Discussion interface, mostly
 * by returning each field as it is. Only the last-activity timestamp is derived, from lastReplyAt
 * with createdAt as the fallback. replies is the only property not marked @JvmField, so Java
 * reaches it through a getter and setter.
 */
package com.ixnolor.android.core.platform.data.entities.generated.discussion

import app.domain.messages.MessageAuthor
import com.ixnolor.android.core.domain.entities.discussion.DiscussionTopicVisibility
import com.ixnolor.android.core.platform.data.entities.generated.attachment.AttachmentJson
import com.ixnolor.android.core.platform.data.entities.generated.message.recipients.MessageRecipientInfoJson
import discussion.Discussion

class DiscussionJson : Discussion {
    @JvmField var id: Int? = null
    @JvmField var title: String? = null
    @JvmField var description: String? = null
    @JvmField var author: MessageRecipientInfoJson? = null
    @JvmField var createdAt: Long? = null
    @JvmField var updatedAt: Long? = null
    @JvmField var lastReplyAt: Long? = null
    @JvmField var visibility: DiscussionTopicVisibility? = null
    @JvmField var audienceOptions: DiscussionTopicAudienceOptionsJson? = null
    @JvmField var endorsed: Boolean? = null
    @JvmField var attachment: AttachmentJson? = null
    @JvmField var repliesCount: Int? = null
    @JvmField var canBeModified: Boolean? = null
    var replies: MutableList<DiscussionReplyJson>? = null

    override fun getId(): Int? = id
    override fun getTitle(): String? = title
    override fun getDescription(): String? = description
    override fun getAuthor(): MessageAuthor? = author
    override fun getCreatedTimestamp(): Long? = createdAt
    /**
     * With lastReplyAt null and createdAt 1000, this returns 1000. With both null, it returns
     * null.
     */
    override fun getLastActivityTimestamp(): Long? = lastReplyAt ?: createdAt
    override fun getVisibility(): DiscussionTopicVisibility? = visibility
    override fun getReplyCount(): Int? = repliesCount
    override fun getAttachment(): AttachmentJson? = attachment
}
