package app.user

import com.ixnolor.android.core.platform.data.entities.generated.user.UserProfileJson

/** The signed-in user's rights that open the admin screens, as the profile screen reads them: an administrator has both. */
val UserProfileJson.permissions: UserPermissions?
    get() = UserPermissions(isAdmin == true, isAdmin == true)

/** Whether the user may open the domain's admin view and its list of users. */
class UserPermissions(@JvmField val canViewAdmin: Boolean, @JvmField val canManageUsers: Boolean)
