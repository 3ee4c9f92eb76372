/*
 * Runs one of four message callbacks for the fragment's Rx chains, chosen by kind. Kind 0 turns a
 * message id into a stream of MessageItem from the repository, kind 1 marks a shown message as
 * read, kind 2 handles the outcome of a reply send, and any other kind builds the MessageToSend
 * for a reply. Each branch casts its argument to the type it expects, so the caller must pair a
 * kind with matching input or the cast throws ClassCastException.
 */
package app.message

import messages.MessageConstants
import app.attachments.UploadTask
import app.messages.MessageItem
import app.messages.MessageToSend
import app.messages.MessageToSendRecipients

/**
 * Message loading and reply callbacks of [MessageSingleViewModel]; [kind] selects which one runs.
 */
class MessageActionHandler(
    private val viewModel: MessageSingleViewModel,
    private val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val messageId = p1 as Int
            // Empty repository results are dropped, and only the first entry of each non-empty
            // result is wrapped in a MessageItem.
            viewModel.messageInteractor.messagesRepository.getMessage(messageId)
                .filter { it.isNotEmpty() }
                .map { it.first() }
                .map { MessageItem(it) }
        }

        1 -> {
            val message = p1 as MessageItem
            // The item's read flag is set only after markAsRead succeeds, so an unread item is
            // marked again each time it passes through here.
            if (!message.read) {
                viewModel.messageInteractor.messagesRepository.markAsRead(message.messageId).subscribe({ message.read = true }, {})
            }
            Unit
        }

        2 -> {
            val messageReplyResult = p1 as Pair<Boolean, Int?>
            val isSent: Boolean = messageReplyResult.first
            val messageId: Int? = messageReplyResult.second
            // Only a successful send hands the message id back with REPLY_SENT and closes the
            // screen; a failed send leaves the user on the screen.
            if (isSent) {
                val router = viewModel.router
                router.setResult(messageId as Any, MessageConstants.REPLY_SENT)
                router.navigateBack()
            }
            Unit
        }

        else -> {
            val reply = p1 as MessageReplyBody
            val originalMessage = reply.originalMessage
            val replyBody = reply.replyBody
            val recipients = MessageToSendRecipients("", "", "", "", false, false)
            // Only the first attachment is sent; its id is null when the reply has no attachments.
            val firstAttachment = replyBody.attachments.firstOrNull() as UploadTask?
            val attachmentId = firstAttachment?.attachmentId
            val replyId = originalMessage.messageId
            val title = originalMessage.title
            val body = replyBody.text
            // The reply reuses the original message's title and refers to it by passing its id as
            // the reply id.
            val sendMessage = MessageToSend(title, body, attachmentId, replyId, recipients)
            viewModel.messageInteractor.sendMessage(sendMessage)
        }
    }
}
