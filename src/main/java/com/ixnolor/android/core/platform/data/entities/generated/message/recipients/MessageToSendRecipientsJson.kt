/*
 * Recipients of a message to send; each kind goes as a single string, plus an everyone flag.
 */
package com.ixnolor.android.core.platform.data.entities.generated.message.recipients

class MessageToSendRecipientsJson {
    @JvmField var everyone: Boolean? = null
    @JvmField var users: String? = null
    @JvmField var emails: String? = null
    @JvmField var groups: String? = null
    @JvmField var branches: String? = null
    @JvmField var courses: String? = null
    @JvmField var instructors: String? = null
}
