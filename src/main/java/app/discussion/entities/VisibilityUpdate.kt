package app.discussion.entities

import com.ixnolor.android.core.domain.entities.discussion.DiscussionTopicVisibility
import ui.recipients.RecipientItemViewModel

/** The visibility picked for a topic and, for an audience topic, the group or course it is open to. */
data class VisibilityUpdate(val visibility: DiscussionTopicVisibility?, val recipient: RecipientItemViewModel?)
