/*
 * Maps one discussion topic to Realm. It holds the topic's body in three forms, its sender,
 * recipients, attachment, audience and visibility, its timestamps with preformatted strings, and
 * its replies as links to DiscussionReplyDb rows. Fields marked @RealmField are stored under the
 * column name given. Renaming the Kotlin property leaves the schema alone, but changing that name
 * alters it.
 */
package discussions

import app.data.media.AttachmentDb
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmField
import messages.MessageSenderDb
import recipients.MessageRecipientsDb

/**
 * Realm entity of a discussion topic (the DiscussionDb table), keyed by the discussion id, with its
 * replies stored in their own table.
 */
open class DiscussionDb : RealmObject() {
    /**
     * Primary key, so each id names at most one row; it stays 0 until set.
     */
    @PrimaryKey
    var id: Int = 0
    var title: String? = null
    @RealmField("body_simplified")
    var bodySimplified: String? = null
    var body: String? = null
    var viewed: Boolean? = null
    var timestamp: Long? = null
    @RealmField("timestamp_formatted")
    var timestampFormatted: String? = null
    @RealmField("last_reply_timestamp")
    var lastReplyTimestamp: Long? = null
    @RealmField("last_reply_timestamp_formatted")
    var lastReplyTimestampFormatted: String? = null
    @RealmField("last_reply_from_formatted")
    var lastReplyFromFormatted: String? = null
    @RealmField("_sender")
    var sender: MessageSenderDb? = null
    @RealmField("_recipients")
    var recipients: MessageRecipientsDb? = null
    @RealmField("_attachment")
    var attachment: AttachmentDb? = null
    /**
     * Links to a DiscussionAudienceOptionsDb row holding the course and group lists.
     */
    @RealmField("_audience_options")
    var audienceOptions: DiscussionAudienceOptionsDb? = null
    @RealmField("_visibility_options")
    var visibilityOptions: String? = null
    @RealmField("total_replies")
    var totalReplies: Int? = null
    /**
     * Links to DiscussionReplyDb rows. It starts as an empty list rather than null.
     */
    @RealmField("_replies")
    var replies: RealmList<DiscussionReplyDb> = RealmList()
    var bodyPlainText: String? = null
    @RealmField("can_be_modified_before_timestamp")
    var canBeModifiedBeforeTimestamp: Long? = null
}
