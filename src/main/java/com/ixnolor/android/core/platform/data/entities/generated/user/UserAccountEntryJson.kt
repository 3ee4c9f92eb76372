package com.ixnolor.android.core.platform.data.entities.generated.user

import app.unit.ScoreSummary

/** A stored account as the account lists show it (the profile's switch sheet, the login screen's list). */
class UserAccountEntryJson : ScoreSummary {
    @JvmField var id: Int = 0
    @JvmField var login: String = ""
    @JvmField var url: String = ""
    @JvmField var name: String? = null
    @JvmField var email: String? = null
    @JvmField var avatarUrl: String? = null
    /** Whether it is the account signed in now. */
    @JvmField var isCurrent: Boolean = false
    /** The token its switch signs in with (UserSessionManager.login). */
    @JvmField var token: String? = null

    override fun getId(): Int = id

    /** The user's name, or the login where the school gave none. */
    override fun getTitle(): String = name ?: login

    /** The school the account belongs to. */
    override fun getSubtitle(): String = url

    override fun getMessage(): String? = email

    override fun getStatus(): String = login

    /** The signed-in account; the others are the ones to switch to. */
    override fun isVisible(): Boolean = isCurrent
}
