package app.message

import app.base.BaseViewModel
import app.content.MessageSender
import app.messages.MessageItem
import io.reactivex.rxjava3.core.Observable
import com.ixnolor.android.core.application.ui.base.Mode
import app.callback.Router

/**
 * One message opened from a folder: the message the screen was opened with, and the reply sent
 * from under it.
 */
class MessageSingleViewModel(val router: Router, val messageInteractor: MessageSender) : BaseViewModel() {

    class MessageState {
        var message: MessageItem? = null
    }

    val messageState = MessageState()

    /** Sends a [MessageReplyBody]; emits whether it was sent and the new message's id. */
    @Suppress("UNCHECKED_CAST")
    val sendAction = createTask(Mode.FLAT_MAP, MessageActionHandler(this, 3) as (MessageReplyBody) -> Observable<Pair<Boolean, Int?>>)

    /** Deletes the message with the given id from the user's folders. */
    val deleteAction = createTask(Mode.FLAT_MAP) { messageId: Int -> messageInteractor.messagesRepository.delete(messageId) }
}
