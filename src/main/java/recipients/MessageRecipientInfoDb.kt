package recipients

import io.realm.RealmObject

/**
 * Realm entity of one course or group a discussion is open to (the MessageRecipientInfoDb table).
 */
open class MessageRecipientInfoDb : RealmObject() {
    var id: Int = 0
    var name: String? = null
}
