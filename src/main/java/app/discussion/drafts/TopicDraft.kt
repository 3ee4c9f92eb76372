package app.discussion.drafts

import app.attachments.UploadTask
import app.discussion.entities.VisibilityUpdate

/** The editor's form when send is tapped: title, text, attachments and the visibility chosen. */
data class TopicDraft(
    val title: String,
    val description: String,
    val attachments: List<UploadTask>,
    val visibility: VisibilityUpdate,
)
