/*
 * Converts a topic draft into the JSON body posted to the server, filling title, description,
 * visibility, one attachment and, for audience topics, the audience options.
 */
package app.common.mappers

import app.discussion.drafts.TopicDraft
import com.ixnolor.android.core.domain.entities.discussion.DiscussionTopicVisibility
import com.ixnolor.android.core.domain.entities.message.recipients.RecipientType
import com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionTopicAudienceOptionsJson
import com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionTopicToPostJson

object TopicMappers {
    /**
     * The topic as the server takes it. An audience topic is open to the group picked; with no
     * visibility picked the topic is public.
     */
    @JvmStatic
    fun toTopicJson(draft: TopicDraft): DiscussionTopicToPostJson = DiscussionTopicToPostJson().also { json ->
        json.title = draft.title
        json.description = draft.description
        json.visibility = draft.visibility.visibility ?: DiscussionTopicVisibility.public_
        // Only the first attachment's id is sent, and an empty list leaves it null.
        json.attachment = draft.attachments.firstOrNull()?.attachmentId
        val recipient = draft.visibility.recipient
        // Audience options are set only for an audience topic that has a recipient, and stay unset
        // otherwise.
        if (json.visibility == DiscussionTopicVisibility.audience && recipient != null) {
            json.audienceOptions = DiscussionTopicAudienceOptionsJson().also {
                // A group recipient gives groupIds [id] with empty courseIds, a course recipient
                // the reverse, and any other type leaves both lists empty.
                it.groupIds = if (recipient.type == RecipientType.group) listOf(recipient.id) else emptyList()
                it.courseIds = if (recipient.type == RecipientType.course) listOf(recipient.id) else emptyList()
                it.roleIds = emptyList()
            }
        }
    }
}
