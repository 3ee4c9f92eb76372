/*
 * Bundles the steps of MessageSendFragment's streams as one function object, with the step picked
 * by kind: reading the draft, recording loading, opening the recipients screen, removing a
 * recipient, reading the recipients, handling a send result, and, for any other kind, validating a
 * MessageForm. Steps that only change the view model or navigate return Unit.
 */
package app.messagesend

import app.messages.MessageForm
import app.providers.FragmentProvider
import com.ixnolor.android.core.application.ui.NavigationScreens
import messages.MessageConstants
import navigation.NavigationRequest
import ui.recipients.RecipientItemViewModel

/**
 * One step of the message send screen's streams, chosen by [kind].
 */
class MessageSendCallback(
    private val viewModel: MessageSendViewModel,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = when (kind) {
        0 -> viewModel.state.draft
        1 -> {
            // item must be a Boolean; anything else makes the cast throw.
            val isLoading = item as Boolean
            // The fragment reads this flag both to enable the send button and to allow the discard
            // dialog, so both are off while a request runs.
            viewModel.state.isDiscardMessageDialogAllowed = !isLoading
            Unit
        }
        2 -> {
            val draft = viewModel.state.draft
            viewModel.navigator.navigate(
                NavigationRequest(NavigationScreens.Ids.MESSAGE_RECIPIENTS, FragmentProvider(draft, 1))
            )
            Unit
        }
        3 -> {
            val recipient = item as RecipientItemViewModel
            // Matches by id, so every draft recipient with that id is removed, not only the same
            // instance.
            viewModel.state.draft.recipients.removeAll { (it as RecipientItemViewModel).id == recipient.id }
            Unit
        }
        4 -> viewModel.state.draft.recipients
        5 -> {
            @Suppress("UNCHECKED_CAST")
            val messageSendResult = item as Pair<Boolean, Int?>
            val isSent = messageSendResult.first
            val messageId = messageSendResult.second
            // Only a successful send leaves the screen; the fragment's default Pair(false, null)
            // does nothing. The result is set before navigateBack so the previous screen gets the
            // id with REPLY_SENT.
            if (isSent) {
                val navigator = viewModel.navigator
                navigator.setResult(messageId as Any, MessageConstants.REPLY_SENT)
                navigator.navigateBack()
            }
            Unit
        }
        else -> viewModel.validator.validate(item as MessageForm)
    }
}
