package com.ixnolor.android.core.platform.data.entities.generated.message

import com.ixnolor.android.core.domain.entities.message.MessageFolder
import com.ixnolor.android.core.platform.data.entities.generated.attachment.AttachmentJson
import com.ixnolor.android.core.platform.data.entities.generated.message.recipients.MessageRecipientInfoJson

class MessageJson {
    @JvmField var id: Int = 0
    @JvmField var title: String? = null
    @JvmField var body: String? = null
    @JvmField var timestamp: Long? = null
    @JvmField var viewed: Boolean? = null
    @JvmField var folder: MessageFolder? = null
    @JvmField var sender: MessageRecipientInfoJson? = null
    @JvmField var recipients: List<MessageRecipientInfoJson>? = null
    @JvmField var attachment: AttachmentJson? = null
}
