package com.ixnolor.android.core.platform.data.entities.generated.user

class UserAccountEntryJson {
    @JvmField var id: Int = 0
    @JvmField var login: String = ""
    @JvmField var url: String = ""
    @JvmField var name: String? = null
    @JvmField var email: String? = null
    @JvmField var avatarUrl: String? = null
}
