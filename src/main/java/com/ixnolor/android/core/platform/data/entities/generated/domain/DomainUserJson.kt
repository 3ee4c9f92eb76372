/*
 * A domain user record; id defaults to 0 and never holds null, while every other field is a
 * nullable string.
 */
package com.ixnolor.android.core.platform.data.entities.generated.domain

class DomainUserJson {
    @JvmField var id: Int = 0
    @JvmField var name: String? = null
    @JvmField var surname: String? = null
    @JvmField var fullName: String? = null
    @JvmField var sortName: String? = null
    @JvmField var login: String? = null
    @JvmField var email: String? = null
    @JvmField var avatar: String? = null
    @JvmField var type: String? = null
}
