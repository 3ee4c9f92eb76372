package app.message

import android.os.Bundle
import android.view.View
import app.attachments.ArticleHtmlRenderer
import app.attachments.ImageLoader
import app.attachments.RelativeTimeFormatter
import app.base.BaseFragment
import app.dialog.AlertDialogFragment
import app.dialog.AlertDialogState
import app.dialog.model.DialogButton
import app.dialog.model.DialogHost
import app.dialog.show
import app.util.binding.viewBinding
import app.util.rx.clicks
import app.util.rx.textChanges
import app.util.rx.toStream
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.FragmentMessageSingleBinding
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MessageSingleFragment :
    BaseFragment(R.layout.fragment_message_single) {

    val viewModel by viewModel<MessageSingleViewModel>()
    val binding by viewBinding(FragmentMessageSingleBinding::bind)
    val dialogLazy = inject<AlertDialogState>()
    val imageOptionsLazy = inject<ImageLoader>()
    val formatterLazy = inject<RelativeTimeFormatter>()
    val templateLazy = inject<ArticleHtmlRenderer>()

    var isInbox: Boolean = false

    override fun onBackPressed(): Boolean {
        if (!isInbox) {
            super.onBackPressed()
            return true
        }

        val attachmentView = binding.toolbarAttachment

        // Leaving is blocked while an attachment is still uploading
        if (attachmentView.attachmentUploader.activeUploadTask != null) {
            return false
        }

        if (binding.replyInput.text.isNotEmpty() || binding.toolbarAttachment.attachments.isNotEmpty()) {
            context?.let { context ->
                dialogLazy.value.onButtonClickListener = { dialog: DialogHost, button: DialogButton ->
                    if ((dialog as AlertDialogFragment).dialogId == "DialogBackPressed" &&
                        button.tag == "ButtonDiscard"
                    ) {
                        super.onBackPressed()
                    }
                }
                dialogLazy.value.show(
                    title = context.getString(R.string.exitTheMessageTitle),
                    message = context.getString(R.string.exitTheMessageBody),
                    id = "DialogBackPressed",
                    buttons = listOf(
                        DialogButton(
                            context.getString(R.string.saveToFolder),
                            14,
                            null,
                            true
                        ),
                        DialogButton(
                            context.getString(R.string.deletemessage),
                            26,
                            "ButtonDiscard",
                            false
                        )
                    )
                )
            }
            return false
        }

        super.onBackPressed()
        return true
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        setupContent(binding.contentLayout, null)

        with(binding.attachmentView) {
            val message = viewModel.messageState.message
            val attachmentUrl = message?.attachmentUrl

            if (message != null && attachmentUrl != null) {
                clickObservable.subscribe {
                    openAttachment(attachmentUrl, message)
                }.addTo(compositeDisposable)
            } else {
                isClickable = false
            }
        }
        binding.toolbar.leftButton.setOnClickListener { onBackPressed() }
        binding.replyInput.textChanges().toStream().subscribe(MessageSingleCallbacks(this, 4)).addTo(compositeDisposable)
        val replyBodies = binding.toolbarAttachment.buttonSend.clicks().toStream().map(MessageSingleCallbacks(this, 0))

        val sendAction = viewModel.sendAction
        val isLoading = sendAction.isLoading
        val errors = sendAction.errors.filter { it.error != null }

        // Message reloads by id, preceded by the message the screen was opened with
        val loadedMessages = Observable.empty<Int>().toStream()
            .switchMap(MessageActionHandler(viewModel, 0))
        val initialMessage = viewModel.messageState.message
        val messages = if (initialMessage != null) {
            Observable.just(initialMessage).toStream().mergeWith(loadedMessages)
        } else {
            loadedMessages
        }
        val shownMessages = messages.doOnNext(MessageActionHandler(viewModel, 1))

        val replyResults = sendAction.execute(
            shownMessages.combineLatest(replyBodies, ::MessageReplyBody)
                .filter { it.replyBody.text.isNotBlank() }
        ).toStream(Pair(false, null)).doOnNext(MessageActionHandler(viewModel, 2))

        shownMessages.subscribe(MessageSingleCallbacks(this, 1)).addTo(compositeDisposable)
        replyResults.subscribe().addTo(compositeDisposable)
        isLoading.subscribe(MessageSingleCallbacks(this, 2)).addTo(compositeDisposable)
        errors.subscribe(MessageSingleCallbacks(this, 3)).addTo(compositeDisposable)
    }
}
