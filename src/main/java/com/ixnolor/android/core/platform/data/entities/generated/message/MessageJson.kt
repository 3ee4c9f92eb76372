/*
 * A message exposed to the app through MessageItem. Most getters return their field as it is, but
 * getPreviewText strips markup from body, and getSenderName prefers a name set by setSenderName
 * over the sender's display name. getDate returns only what setStrippedDate stored, and is null
 * until that call.
 */
package com.ixnolor.android.core.platform.data.entities.generated.message

import app.domain.messages.MessageAuthor
import app.domain.messages.MessageItem
import com.ixnolor.android.core.domain.entities.message.MessageFolder
import com.ixnolor.android.core.platform.data.entities.generated.attachment.AttachmentJson
import com.ixnolor.android.core.platform.data.entities.generated.message.recipients.MessageRecipientInfoJson

class MessageJson : MessageItem {
    @JvmField var id: Int = 0
    @JvmField var title: String? = null
    @JvmField var body: String? = null
    @JvmField var timestamp: Long? = null
    @JvmField var viewed: Boolean? = null
    @JvmField var folder: MessageFolder? = null
    @JvmField var sender: MessageRecipientInfoJson? = null
    @JvmField var recipients: List<MessageRecipientInfoJson>? = null
    @JvmField var attachment: AttachmentJson? = null
    @Transient private var senderName: String? = null
    @Transient private var strippedDate: String? = null

    override fun getId(): Int = id
    override fun getTitle(): String? = title
    override fun getBody(): String? = body
    /**
     * Removes every <...> tag and trims, so "<p>Hi <b>you</b></p> " becomes "Hi you"; a null body
     * gives null.
     */
    override fun getPreviewText(): String? = body?.replace(Regex("<[^>]+>"), "")?.trim()
    override fun getAuthor(): MessageAuthor? = sender
    override fun getRecipients(): List<MessageAuthor>? = recipients
    override fun getSettings(): AttachmentJson? = attachment
    override fun getFolder(): MessageFolder? = folder
    override fun getDate(): String? = strippedDate
    override fun getReadAt(): Long? = timestamp
    override fun isRead(): Boolean? = viewed
    override fun getSenderName(): String? = senderName ?: sender?.displayName
    override fun setSenderName(senderName: String?) { this.senderName = senderName }
    override fun setStrippedDate(date: String?) { strippedDate = date }
}
