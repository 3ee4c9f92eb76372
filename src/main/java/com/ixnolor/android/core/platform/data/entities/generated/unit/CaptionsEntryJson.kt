package com.ixnolor.android.core.platform.data.entities.generated.unit

class CaptionsEntryJson {
    @JvmField var id: Int = 0
    @JvmField var name: String? = null
    @JvmField var url: String? = null
    @JvmField var language: String? = null
}
