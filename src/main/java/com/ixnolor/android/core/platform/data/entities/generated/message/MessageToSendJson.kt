/*
 * Body of an outgoing message: title and text, optional reply and attachment ids, and recipients
 * grouped by kind in MessageToSendRecipientsJson.
 */
package com.ixnolor.android.core.platform.data.entities.generated.message

import com.ixnolor.android.core.platform.data.entities.generated.message.recipients.MessageToSendRecipientsJson

class MessageToSendJson {
    @JvmField var title: String? = null
    @JvmField var body: String? = null
    @JvmField var replyId: Int? = null
    @JvmField var attachmentId: Int? = null
    @JvmField var recipients: MessageToSendRecipientsJson? = null
}
