package messages

import app.data.media.AttachmentDb
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmField
import recipients.MessageRecipientsDb

/**
 * Realm entity of a message (the MessageDb table), keyed by the message id and filed under the name
 * of its folder.
 */
open class MessageDb : RealmObject() {
    @PrimaryKey
    var id: Int = 0
    var title: String? = null
    var body: String? = null
    @RealmField("body_simplified")
    var bodySimplified: String? = null
    var viewed: Boolean? = null
    var timestamp: Long? = null
    @RealmField("timestamp_formatted")
    var timestampFormatted: String? = null
    @RealmField("_sender")
    var sender: MessageSenderDb? = null
    @RealmField("_recipients")
    var recipients: MessageRecipientsDb? = null
    @RealmField("_attachment")
    var attachment: AttachmentDb? = null
    @RealmField("_folder")
    var folder: String? = null
    @RealmField("body_plaintext")
    var bodyPlaintext: String? = null
}
