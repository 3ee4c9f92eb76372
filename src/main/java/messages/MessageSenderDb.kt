package messages

import io.realm.RealmObject
import io.realm.annotations.RealmField

/**
 * Realm entity of the sender of a message, discussion or reply (the MessageSenderDb table).
 */
open class MessageSenderDb : RealmObject() {
    var id: Int = 0
    @RealmField("name_formatted")
    var nameFormatted: String? = null
    @RealmField("first_name")
    var firstName: String? = null
    @RealmField("last_name")
    var lastName: String? = null
    var avatar: String? = null
}
