package com.ixnolor.android.core.platform.data.entities.generated.message.recipients

import com.ixnolor.android.core.domain.entities.message.recipients.RecipientType

class MessageRecipientInfoJson {
    @JvmField var id: Int = 0
    @JvmField var name: String? = null
    @JvmField var surname: String? = null
    @JvmField var login: String? = null
    @JvmField var email: String? = null
    @JvmField var avatar: String? = null
    @JvmField var status: String? = null
    @JvmField var type: RecipientType? = null
}
