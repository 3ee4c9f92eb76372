/*
 * Holds an upload response: a success flag, the nested attachment, and top-level id, name and
 * progress, all nullable.
 */
package com.ixnolor.android.core.platform.data.entities.generated.attachment

class UploadedAttachmentResponseJson {
    @JvmField var success: Boolean? = null
    @JvmField var attachment: UploadedAttachmentJson? = null
    @JvmField var id: Int? = null
    @JvmField var name: String? = null
    @JvmField var progress: Int? = null
}
