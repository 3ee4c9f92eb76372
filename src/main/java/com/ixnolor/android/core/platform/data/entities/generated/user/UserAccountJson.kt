package com.ixnolor.android.core.platform.data.entities.generated.user

class UserAccountJson {
    @JvmField var id: Int = 0
    @JvmField var userId: Int = 0
    @JvmField var login: String = ""
    @JvmField var url: String = ""
    @JvmField var name: String? = null
    @JvmField var email: String? = null
    @JvmField var avatarUrl: String? = null
    @JvmField var isAdmin: Boolean = false
    @JvmField var isCurrent: Boolean = false
    /** The session token the account last signed in with (its switch signs in with it again). */
    @JvmField var token: String? = null
}
