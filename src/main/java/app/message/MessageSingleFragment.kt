/*
 * Shows a single message with a reply box and wires the view to the view model through Rx streams
 * built in onViewCreated. A message stream, made of the message already held in messageState
 * followed by reloads, goes through MessageActionHandler kind 1 to mark it read and
 * MessageSingleCallbacks kind 1 to render it. That stream is combined with the reply bodies from
 * send clicks to drive sendAction, whose loading, error and result streams update the view or
 * navigate back. The delete button feeds deleteAction, and a back press can open a discard dialog.
 */
package app.message

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.getSystemService
import app.attachments.ArticleHtmlRenderer
import app.attachments.ImageLoader
import app.attachments.RelativeTimeFormatter
import app.base.BaseFragment
import discussion.reply.CallbackDispatcher
import app.database.migrations.DatabaseMigrations
import app.dialog.AlertDialogFragment
import app.dialog.AlertDialogState
import app.dialog.showAlert
import app.messages.MessageItem
import app.providers.ScreenProvider
import app.ui.DialogButton
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.FragmentMessageSingleBinding
import com.ixnolor.android.core.application.ui.NavigationScreens
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import navigation.NavigationRequest
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import results.toResult

class MessageSingleFragment :
    BaseFragment(R.layout.fragment_message_single) {

    val viewModel by viewModel<MessageSingleViewModel>()
    val binding by viewBinding(FragmentMessageSingleBinding::bind)
    val dialogLazy = inject<AlertDialogState>()
    val imageOptionsLazy = inject<ImageLoader>()
    val formatterLazy = inject<RelativeTimeFormatter>()
    val templateLazy = inject<ArticleHtmlRenderer>()

    /**
     * Set by MessageSingleCallbacks kind 1 when a message is rendered; until then it is false, so
     * a back press leaves at once.
     */
    var isInbox: Boolean = false

    /**
     * Returns true when the back press is passed on to the base class, and false when it is held
     * back by an upload in progress or by the dialog.
     */
    override fun onBackPressed(): Boolean {
        if (!isInbox) {
            super.onBackPressed()
            return true
        }

        val attachmentView = binding.toolbarAttachment

        // Leaving is blocked while an attachment is still uploading
        if (attachmentView.isUploading) {
            return false
        }

        // Typed text or any attachment opens a dialog with save and discard buttons, and the press
        // is consumed even when there is no context to show it; the dialog id and the discard tag
        // are the values onDiscardDialogResult checks.
        if (binding.replyInput.text.isNotEmpty() || binding.toolbarAttachment.attachments.isNotEmpty()) {
            context?.let { context ->
                dialogLazy.value.onButtonClick = CallbackDispatcher(8, this)
                dialogLazy.value.showAlert(
                    title = context.getString(R.string.exitTheMessageTitle),
                    text = context.getString(R.string.exitTheMessageBody),
                    id = "DialogBackPressed",
                    buttons = listOf(
                        DialogButton(context.getString(R.string.saveToFolder), null, true),
                        DialogButton(context.getString(R.string.deletemessage), "ButtonDiscard", false)
                    )
                )
            }
            return false
        }

        // With an empty reply box and no attachments, the screen closes at once.
        super.onBackPressed()
        return true
    }

    /** Opens the message's attachment in the file viewer. */
    fun openAttachment(url: String, message: MessageItem) {
        // A URL that parseRequest cannot turn into a request opens nothing.
        val request = DatabaseMigrations.parseRequest(url, message.courseTitle.orEmpty()) ?: return
        viewModel.router.navigate(NavigationRequest(NavigationScreens.Ids.UNIFIED_FILE_VIEWER, ScreenProvider(2, request)))
    }

    /** Empties the reply box and puts the keyboard away. */
    fun resetReplyState() {
        binding.replyInput.text.clear()
        binding.toolbarAttachment.attachments = emptyList()
        context?.getSystemService<InputMethodManager>()?.hideSoftInputFromWindow(binding.replyInput.windowToken, 0)
    }

    /** Puts the cursor in the reply box and shows the keyboard. */
    fun showKeyboard() {
        // Guards the delayed call posted by MessageSingleCallbacks kind 1, which can fire after
        // the fragment has left the resumed state.
        if (!isResumed) return
        binding.replyInput.requestFocus()
        context?.getSystemService<InputMethodManager>()?.showSoftInput(binding.replyInput, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Sets the dir attribute of the HTML page the message body is rendered into.
     */
    fun isRtl(): Boolean = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.attachmentView) {
            val message = viewModel.messageState.message
            val attachmentUrl = message?.attachmentUrl

            // The attachment row opens the viewer only if the view model already holds a message
            // with an attachment URL when the view is created; otherwise the row is made
            // unclickable.
            if (message != null && attachmentUrl != null) {
                getClickObservable().subscribe {
                    openAttachment(attachmentUrl, message)
                }.addTo(compositeDisposable)
            } else {
                isClickable = false
            }
        }
        binding.toolbar.leftButton.setOnClickListener { requireActivity().onBackPressed() }
        // The toolbar's right button deletes the message and goes back to its folder.
        binding.toolbar.rightButtonDrawable = androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.ic_notification_delete)
        // Clicks are dropped while messageState holds no message, so the non-null assertion in map
        // sees only a set message; a finished deletion navigates back further down.
        val deletions = viewModel.deleteAction.execute(
            binding.toolbar.rightButton.clicks().filter { viewModel.messageState.message != null }
                .map { viewModel.messageState.message!!.messageId }
        )
        // Each text change enables or disables the send button through kind 4, which takes the
        // else branch of the callbacks.
        binding.replyInput.textChanges().map { it.toString() }.toResult().subscribe(MessageSingleCallbacks(this, 4)::invoke).addTo(compositeDisposable)
        // Each send click becomes a MessageBody holding the current text and attachments.
        val replyBodies = binding.toolbarAttachment.buttonSend.clicks().toResult().map { MessageSingleCallbacks(this, 0).invoke(it) as app.messages.MessageBody }

        val sendAction = viewModel.sendAction
        val isLoading = sendAction.isLoading
        val errors = sendAction.errors

        // Message reloads by id, preceded by the message the screen was opened with
        val loadedMessages = Observable.empty<Int>().toResult()
            .switchMap { MessageActionHandler(viewModel, 0).invoke(it) as Observable<MessageItem> }
        val initialMessage = viewModel.messageState.message
        // A message already held by the view model is emitted first, so the screen renders without
        // waiting for the repository.
        val messages = if (initialMessage != null) {
            Observable.just(initialMessage).toResult().mergeWith(loadedMessages)
        } else {
            loadedMessages
        }
        val shownMessages = messages.doOnNext { MessageActionHandler(viewModel, 1).invoke(it) }

        // Each reply body is paired with the latest shown message; combineLatest waits until both
        // have emitted, and replies with null or blank text never reach sendAction.
        val replyResults = sendAction.execute(
            shownMessages.combineLatest(replyBodies, ::MessageReplyBody)
                .filter { !it.replyBody.text.isNullOrBlank() }.asObservable()
        ).toResult(Pair(false, null)).doOnNext { MessageActionHandler(viewModel, 2).invoke(it) }

        shownMessages.subscribe { MessageSingleCallbacks(this, 1).invoke(it) }.addTo(compositeDisposable)
        // This subscription starts the send chain; its only effects are in the doOnNext steps
        // above.
        replyResults.subscribe().addTo(compositeDisposable)
        deletions.toResult().subscribe { viewModel.router.navigateBack() }.addTo(compositeDisposable)
        // Loading changes clear or refocus the reply box and toggle the progress bar through kind
        // 2; errors open the error dialog through kind 3.
        isLoading.toResult().subscribe { MessageSingleCallbacks(this, 2).invoke(it) }.addTo(compositeDisposable)
        errors.toResult().subscribe { MessageSingleCallbacks(this, 3).invoke(it) }.addTo(compositeDisposable)
    }

    companion object {
        /** Only the discard button of the back-press dialog leaves the screen. */
        @JvmStatic
        fun onDiscardDialogResult(fragment: MessageSingleFragment, dialog: AlertDialogFragment, button: DialogButton) {
            // Both the dialog id and the button tag must match the values set in onBackPressed;
            // the save button has a null tag, so choosing it keeps the screen open.
            if (dialog.dialogId == "DialogBackPressed" && button.tag == "ButtonDiscard") {
                fragment.viewModel.router.navigateBack()
            }
        }
    }
}
