/*
 * One assignment reply: its type, a label text and media given as an AttachmentJson.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.ixnolor.android.core.domain.entities.unit.AssignmentReplyType
import com.ixnolor.android.core.platform.data.entities.generated.attachment.AttachmentJson

class AssignmentReplyJson {
    @JvmField var type: AssignmentReplyType? = null
    @JvmField var labelText: String? = null
    @JvmField var media: AttachmentJson? = null
}
