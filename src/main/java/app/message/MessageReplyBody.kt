package app.message

import app.messages.MessageItem
import app.messages.MessageBody

/**
 * A reply as the send button hands it on: the message shown and the text and attachments typed
 * under it.
 */
data class MessageReplyBody(val originalMessage: MessageItem, val replyBody: MessageBody)
