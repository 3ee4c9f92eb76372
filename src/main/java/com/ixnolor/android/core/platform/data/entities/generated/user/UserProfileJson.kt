package com.ixnolor.android.core.platform.data.entities.generated.user

class UserProfileJson {
    @JvmField var id: Int = 0
    @JvmField var login: String? = null
    @JvmField var name: String? = null
    @JvmField var surname: String? = null
    @JvmField var email: String? = null
    @JvmField var avatar: String? = null
    @JvmField var bio: String? = null
    @JvmField var role: String? = null
    @JvmField var isAdmin: Boolean? = null
    @JvmField var branch: String? = null
    @JvmField var points: Int? = null
    @JvmField var level: Int? = null
    @JvmField var badges: Int? = null
    @JvmField var completedCourses: Int? = null
    @JvmField var enrolledCourses: Int? = null
    @JvmField var inProgressCourses: Int? = null
    @JvmField var notStartedCourses: Int? = null
    @JvmField var failedCourses: Int? = null
    @JvmField var lastLogin: Long? = null
    @JvmField var resourceUrl: String? = null
    @JvmField var registeredAt: Long? = null
}
