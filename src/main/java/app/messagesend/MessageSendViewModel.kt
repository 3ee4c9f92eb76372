/*
 * Holds the compose screen's draft and runs its send. requestRunner is a flat-mapped task built
 * from MessageSendCallback. Validator turns a MessageForm and the draft's recipients into a
 * MessageToSend for MessageSender.sendMessage. Validator reads state.draft, so the recipients must
 * be in the draft before a send. A draft without recipient view models fails with
 * NoRecipientsException, and the sender is not called.
 */
package app.messagesend

import app.attachments.UploadTask
import app.base.BaseViewModel
import app.content.MessageSender
import app.messages.MessageForm
import app.messages.MessageDraft
import app.messages.MessageToSend
import app.messages.MessageToSendRecipients
import com.ixnolor.android.core.application.ui.base.Mode
import com.ixnolor.android.core.domain.entities.message.recipients.RecipientType
import drafts.MessageDrafts
import io.reactivex.rxjava3.core.Observable
import app.callback.Router
import ui.recipients.RecipientItemViewModel

/**
 * The compose screen's view model: the draft with its recipients, and the send request.
 */
class MessageSendViewModel(val navigator: Router, val useCase: MessageSender) : BaseViewModel() {

    class State {
        var draft: MessageDraft = MessageDrafts.empty()

        /** Off while a send is running, so back neither asks nor leaves. */
        var isDiscardMessageDialogAllowed: Boolean = true
    }

    /** Sends a checked form to the draft's recipients. */
    class Validator(private val viewModel: MessageSendViewModel) {
        fun validate(form: MessageForm): Observable<Pair<Boolean, Int?>> {
            // Only RecipientItemViewModel entries count, so other entries in the draft are dropped
            // before the empty check.
            val recipients = viewModel.state.draft.recipients.filterIsInstance<RecipientItemViewModel>()
            if (recipients.isEmpty()) {
                return Observable.error(NoRecipientsException())
            }
            // Joins the ids of one type with commas; for example, users 4 and 9 give "4,9".
            fun ids(type: RecipientType) = recipients.filter { it.type == type }.joinToString(",") { it.id.toString() }
            // All users and system admins are sent as flags, not ids. Each is true if any
            // recipient has that type.
            val toSend = MessageToSendRecipients(
                ids(RecipientType.course),
                ids(RecipientType.branch),
                ids(RecipientType.group),
                ids(RecipientType.user),
                recipients.any { it.type == RecipientType.all_users },
                recipients.any { it.type == RecipientType.system_admins },
            )
            // Only the first attachment's id is sent, and an empty list sends null.
            val message = MessageToSend(form.title, form.body, (form.attachments.firstOrNull() as UploadTask?)?.attachmentId, null, toSend)
            @Suppress("UNCHECKED_CAST")
            return viewModel.useCase.sendMessage(message) as Observable<Pair<Boolean, Int?>>
        }
    }

    /** A message with nobody to send it to. */
    class NoRecipientsException : IllegalStateException("The message has no recipients")

    @JvmField
    val state = State()
    val validator = Validator(this)
    @Suppress("UNCHECKED_CAST")
    val requestRunner = createTask(Mode.FLAT_MAP, MessageSendCallback(this, 6) as (MessageForm) -> Observable<Pair<Boolean, Int?>>)
}
