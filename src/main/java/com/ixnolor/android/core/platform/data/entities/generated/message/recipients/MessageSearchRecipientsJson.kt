/*
 * Candidate recipients from a search, grouped as users, courses, groups and branches, with flags
 * for all users and system admins.
 */
package com.ixnolor.android.core.platform.data.entities.generated.message.recipients

class MessageSearchRecipientsJson {
    @JvmField var allUsers: Boolean? = null
    @JvmField var systemAdmins: Boolean? = null
    @JvmField var users: List<MessageRecipientInfoJson>? = null
    @JvmField var courses: List<MessageRecipientInfoJson>? = null
    @JvmField var groups: List<MessageRecipientInfoJson>? = null
    @JvmField var branches: List<MessageRecipientInfoJson>? = null
}
