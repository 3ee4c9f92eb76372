package com.ixnolor.android.core.platform.data.entities.generated.attachment

class AttachmentJson {
    @JvmField var id: String? = null
    @JvmField var type: String? = null
    @JvmField var title: String? = null
    @JvmField var subtitle: String? = null
    @JvmField var mimeType: String? = null
    @JvmField var url: String? = null
    @JvmField var href: String? = null
}
