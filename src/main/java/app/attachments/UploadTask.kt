package app.attachments

import android.net.Uri

/**
 * A file attached to a message, a topic, a reply or an assignment: its id on the server once
 * uploaded (null until then), where it was picked and the name shown for it.
 */
data class UploadTask(
    @JvmField val attachmentId: Int?,
    @JvmField val uri: Uri,
    @JvmField val fileName: String,
)
