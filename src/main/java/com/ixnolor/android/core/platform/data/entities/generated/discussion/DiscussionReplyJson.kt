/*
 * Holds one discussion reply's fields and has no methods. id is non-null and defaults to 0, and
 * every other field starts as null.
 */
package com.ixnolor.android.core.platform.data.entities.generated.discussion

import com.ixnolor.android.core.platform.data.entities.generated.attachment.AttachmentJson
import com.ixnolor.android.core.platform.data.entities.generated.message.recipients.MessageRecipientInfoJson

class DiscussionReplyJson {
    @JvmField var id: Int = 0
    @JvmField var parentId: Int? = null
    @JvmField var body: String? = null
    @JvmField var author: MessageRecipientInfoJson? = null
    @JvmField var createdAt: Long? = null
    @JvmField var updatedAt: Long? = null
    @JvmField var attachment: AttachmentJson? = null
    @JvmField var likes: Int? = null
    /**
     * Typed Int rather than Boolean.
     */
    @JvmField var voted: Int? = null
}
