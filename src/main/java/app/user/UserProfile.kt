package app.user

/** The signed-in user as the profile screen reads it: the rights that open the admin screens. */
class UserProfile(@JvmField val permissions: UserPermissions?)

/** Whether the user may open the domain's admin view and its list of users. */
class UserPermissions(@JvmField val canViewAdmin: Boolean, @JvmField val canManageUsers: Boolean)
