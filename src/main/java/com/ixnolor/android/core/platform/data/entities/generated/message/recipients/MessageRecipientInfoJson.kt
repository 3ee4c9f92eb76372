/*
 * A sender or recipient, seen by the app as a MessageAuthor. getDisplayName joins the non-blank
 * name and surname with a space and falls back to login when neither remains, so "Ana" with a
 * blank surname gives "Ana", and two null parts give the login. getInitials takes the uppercased
 * first letter of each non-null part and skips empty strings, so "ana" and "ruiz" give "AR".
 */
package com.ixnolor.android.core.platform.data.entities.generated.message.recipients

import app.domain.messages.MessageAuthor
import com.ixnolor.android.core.domain.entities.message.recipients.RecipientType

class MessageRecipientInfoJson : MessageAuthor {
    @JvmField var id: Int = 0
    @JvmField var name: String? = null
    @JvmField var surname: String? = null
    @JvmField var login: String? = null
    @JvmField var email: String? = null
    @JvmField var avatar: String? = null
    @JvmField var status: String? = null
    @JvmField var type: RecipientType? = null

    /**
     * id defaults to 0, so this never returns null.
     */
    override fun getId(): Int? = id
    override fun getName(): String? = name
    override fun getSurname(): String? = surname
    override fun getLogin(): String? = login
    override fun getEmail(): String? = email
    override fun getAvatar(): String? = avatar
    override fun getStatus(): String? = status
    override fun getType(): RecipientType? = type
    override fun setRecipientType(type: RecipientType?) { this.type = type }

    /** "Maria Lopez"; a course, group or branch has only a name. */
    override fun getDisplayName(): String? =
        listOfNotNull(name, surname).filter { it.isNotBlank() }.joinToString(" ").ifEmpty { login }

    /** "ML" for Maria Lopez. */
    override fun getInitials(): String =
        listOfNotNull(name, surname).mapNotNull { it.firstOrNull()?.uppercaseChar() }.joinToString("")
}
