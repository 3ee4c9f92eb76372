package app.messages

import app.attachments.UploadTask

/**
 * What the compose screen holds when send is tapped: subject, text and the uploaded attachments.
 */
class MessageForm(val title: String, val body: String, val attachments: List<UploadTask>) {

    /** A message needs a subject and a text. */
    val isValid: Boolean
        get() = title.isNotBlank() && body.isNotBlank()

    /** The form as it is sent: subject and text without surrounding blanks. */
    fun toMessage(): MessageForm = MessageForm(title.trim(), body.trim(), attachments)
}
