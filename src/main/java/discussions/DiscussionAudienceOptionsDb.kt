package discussions

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.RealmField
import recipients.MessageRecipientInfoDb

/**
 * Realm entity of the courses and groups a discussion is open to (the DiscussionAudienceOptionsDb
 * table).
 */
open class DiscussionAudienceOptionsDb : RealmObject() {
    @RealmField("_courses")
    var courses: RealmList<MessageRecipientInfoDb> = RealmList()
    @RealmField("_groups")
    var groups: RealmList<MessageRecipientInfoDb> = RealmList()
}
