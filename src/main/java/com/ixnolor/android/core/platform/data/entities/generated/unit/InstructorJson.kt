/*
 * An instructor: id defaults to 0; name, email, avatar URL and bio are nullable.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

class InstructorJson {
    @JvmField var id: Int = 0
    @JvmField var name: String? = null
    @JvmField var email: String? = null
    @JvmField var avatarUrl: String? = null
    @JvmField var bio: String? = null
}
