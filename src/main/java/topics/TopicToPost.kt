package topics

import com.ixnolor.android.core.domain.entities.discussion.DiscussionTopicVisibility

/** A discussion topic as the learner writes it, before it is posted. */
class TopicToPost(
    val title: String?,
    val description: String?,
    val visibility: DiscussionTopicVisibility,
    val audienceOptions: AudienceOptions?,
    val endorsed: Boolean?,
) {
    /** The groups and roles a topic is shown to. */
    class AudienceOptions(val groupIds: List<Int>?, val roleIds: List<Int>?)
}
