/*
 * Maps one reply to Realm, with its body forms, sender, attachment, vote count, the voted flag and
 * the edit deadline. It has no link back to its topic.
 */
package discussions

import app.data.media.AttachmentDb
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmField
import messages.MessageSenderDb

/**
 * Realm entity of a reply in a discussion (the DiscussionReplyDb table), keyed by the reply id.
 */
open class DiscussionReplyDb : RealmObject() {
    /**
     * Primary key, so each reply id names at most one row; it stays 0 until set.
     */
    @PrimaryKey
    var id: Int = 0
    @RealmField("body_simplified")
    var bodySimplified: String? = null
    var body: String? = null
    @RealmField("_sender")
    var sender: MessageSenderDb? = null
    /**
     * Holds the parent's id as a plain number, not as a link to another row.
     */
    @RealmField("parent_id")
    var parentId: Int? = null
    var timestamp: Long? = null
    @RealmField("timestamp_formatted")
    var timestampFormatted: String? = null
    @RealmField("can_be_modified_before_timestamp")
    var canBeModifiedBeforeTimestamp: Long? = null
    @RealmField("_attachment")
    var attachment: AttachmentDb? = null
    @RealmField("votes_count")
    var votesCount: Int? = null
    var voted: Boolean? = null
    var bodyPlainText: String? = null
}
