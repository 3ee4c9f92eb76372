/*
 * Runs the compose-message screen: title, body and attachments from messageInput, plus horizontal
 * recipient chips backed by the draft in the view model state. onViewCreated wires RxJava streams
 * so that edits and add-recipient clicks set a change flag, and send clicks build a MessageForm
 * that runs through the view model's requestRunner. Loading, errors, recipient changes and the
 * send result then update the view through MessageSendCallback steps. Every subscription goes into
 * compositeDisposable.
 */
package app.messagesend

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import app.base.BaseFragment
import discussion.reply.CallbackDispatcher
import app.databinding.FragmentMessageSendBinding
import app.dialog.AlertDialogFragment
import app.dialog.AlertDialogState
import app.dialog.showAlert
import app.messages.MessageForm
import app.ui.DialogButton
import app.attachments.RatingPrompter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import results.ObservableCombiner
import results.toResult
import ui.recipients.RecipientItemViewModel
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import org.koin.android.ext.android.inject

class MessageSendFragment : BaseFragment(R.layout.fragment_message_send) {
    val viewModel: MessageSendViewModel by inject()
    private val binding by viewBinding(FragmentMessageSendBinding::bind)
    private val dialogModel: AlertDialogState by inject()
    private val ratingPrompter: RatingPrompter by inject()

    /**
     * The lambdas reach the subjects declared below only when a chip is tapped, after construction
     * has finished.
     */
    private val recipientsAdapter = RecipientAdapter(
        this,
        { addRecipientsClicks.onNext(Unit) },
        { recipient -> removeRecipientClicks.onNext(recipient) }
    )

    private val prefs = BehaviorSubject.create<Boolean>()
    /**
     * Read right after prefs is created with no value, so it is always false.
     */
    private val prefsValue = prefs.value ?: false
    private val addRecipientsClicks = PublishSubject.create<Unit>()
    private val removeRecipientClicks = PublishSubject.create<RecipientItemViewModel>()

    override fun onBackPressed(): Boolean {
        // While an upload or request is running, back returns false without a dialog.
        if (!binding.messageInput.isUploading &&
            viewModel.state.isDiscardMessageDialogAllowed
        ) {
            // With the title, body and attachments all empty, the screen leaves through the base
            // handling at once.
            if (binding.title.text.isEmpty() && binding.body.text.isEmpty() &&
                binding.messageInput.attachments.isEmpty()
            ) {
                super.onBackPressed()
                return true
            }
            context?.let { context ->
                dialogModel.onButtonClick = CallbackDispatcher(7, this)
                dialogModel.showAlert(
                    title = context.getString(R.string.draft_dialog_title),
                    text = context.getString(R.string.draft_dialog_message),
                    id = "DialogBackPressed",
                    buttons = listOf(
                        DialogButton(context.getString(R.string.cancel), isEmphasized = true),
                        DialogButton(context.getString(R.string.discard), tag = "ButtonDiscard")
                    )
                )
            }
            return false
        }
        return false
    }

    override fun onStart() {
        super.onStart()
        ratingPrompter.setActive(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recipients.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = recipientsAdapter
            isHorizontalFadingEdgeEnabled = true
        }

        binding.topBar.leftButton.setOnClickListener { requireActivity().onBackPressed() }
        binding.addRecipientButton.setOnClickListener { addRecipientsClicks.onNext(Unit) }

        // textChanges emits the current text on subscribe, so prefs becomes true as soon as the
        // view is created.
        ObservableCombiner.merge(
            binding.title.textChanges().map { Unit }.toResult(),
            binding.body.textChanges().map { Unit }.toResult(),
            addRecipientsClicks.toResult()
        ).subscribe { prefs.onNext(true) }
            .addTo(compositeDisposable)

        val viewCreated = ObservableCombiner.just(Unit)
        var isFirstValue = true
        val sendClicks = binding.messageInput.buttonSend.clicks()
        // Each click sends with the latest change flag; typing alone sends nothing.
        val sendRequests = sendClicks.withLatestFrom(
            prefs.startWithItem(false).filter { hasChanges ->
                // The first value is compared against the value read when the fragment was created.
                val isFirst = isFirstValue
                // Shared across emissions, so only the very first value skips the comparison.
                isFirstValue = false
                isFirst || hasChanges != prefsValue
            }
        ) { _, _ -> Unit }.map {
            MessageForm(
                binding.title.text.toString(),
                binding.body.text.toString(),
                binding.messageInput.attachments
            )
        }
            .filter { form -> form.isValid }
            .map { form -> form.toMessage() }
        val addRecipients = addRecipientsClicks.toResult()
        val removeRecipient = removeRecipientClicks.toResult()

        // The draft is read once when the view is created, then the chips are refreshed.
        val draft = viewCreated.map { MessageSendCallback(viewModel, 0).invoke(it)!! }
        val requestRunner = viewModel.requestRunner
        val loading = requestRunner.isLoading.toResult().onEach { MessageSendCallback(viewModel, 1).invoke(it) }
        val errors = requestRunner.errors.toResult()
        val navigation = addRecipients.onEach { MessageSendCallback(viewModel, 2).invoke(it) }
        // The recipients are read again at view creation and after each removal.
        val recipients = ObservableCombiner.merge(viewCreated, removeRecipient.map { MessageSendCallback(viewModel, 3).invoke(it)!! })
            .map { MessageSendCallback(viewModel, 4).invoke(it)!! }
        val sendResult = requestRunner.execute(sendRequests)
            .toResult()
            .withDefault(Pair(false, null))
            .onEach { MessageSendCallback(viewModel, 5).invoke(it) }

        // The chips are the draft's own recipients, which the recipients screen adds to.
        recipientsAdapter.items = viewModel.state.draft.recipients
        draft.subscribe { recipientsAdapter.notifyDataSetChanged() }
            .addTo(compositeDisposable)
        loading.subscribe {
            // onEach has already run step 1, so the flag read here is current.
            binding.messageInput.buttonSend.isEnabled = viewModel.state.isDiscardMessageDialogAllowed
        }.addTo(compositeDisposable)
        errors.subscribe { error -> dialogModel.toErrorState(error) }
            .addTo(compositeDisposable)
        recipients.subscribe { recipientsAdapter.notifyDataSetChanged() }
            .addTo(compositeDisposable)
        // Subscribed only so that the step run in onEach takes effect.
        navigation.subscribe()
            .addTo(compositeDisposable)
        sendResult.subscribe()
            .addTo(compositeDisposable)
    }

    companion object {
        /** Only the discard button of the back-press dialog leaves the screen. */
        @JvmStatic
        fun onDialogButtonClicked(fragment: MessageSendFragment, dialog: AlertDialogFragment, button: DialogButton) {
            // Cancel and any other button leave the screen as it is.
            if (dialog.dialogId == "DialogBackPressed" && button.tag == "ButtonDiscard") {
                fragment.viewModel.navigator.navigateBack()
            }
        }
    }
}
