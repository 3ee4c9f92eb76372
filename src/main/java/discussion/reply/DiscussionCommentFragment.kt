package discussion.reply

import android.os.Bundle
import android.view.View
import app.alerts.show
import app.base.BaseFragment
import app.util2.BaseUtils
import app.di.KoinAccess
import app.dialogs.DialogButton
import app.dialogs.DialogHost
import app.dialogs.ScreenController
import app.dialog.AlertDialogFragment
import app.dialogs.alert.AlertDialogManager
import app.mappers.MappingFunction
import io.reactivex.rxjava3.subjects.PublishSubject
import app.rx.adapters.FunctionAdapter
import app.rx.bindings.StreamConversions
import app.rx.bindings.ViewStreams
import app.rx.predicates.PredicateAdapter
import app.rx.stream.Stream
import app.rx.stream.StreamOptions
import app.ui.listeners.ClickHandler
import com.ixnolor.android.application.R
import databinding.FragmentDiscussionCommentBinding
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Observable
import kotlin.LazyThreadSafetyMode
import messages.attachments.MessageAttachmentRepository
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

class DiscussionCommentFragment : BaseFragment(R.layout.fragment_discussion_comment), KoinComponent {

    val binding: FragmentDiscussionCommentBinding by BaseUtils.viewBinding(this, Dependencies)

    /**
     * Dependencies are resolved by index on first use. SYNCHRONIZED makes concurrent first access
     * resolve once.
     */
    private val viewModel = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyLookup(this, 4))

    private val dialogManager = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyLookup(this, 0))

    private val auxiliaryDependency = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyLookup(this, 1))

    private val optionalDependency = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyLookup(this, 2))

    private val screenController = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyLookup(this, 3))

    private val eventSubject = PublishSubject.create<Any>()

    companion object {
        @JvmStatic
        fun handleDiscardDialog(
            fragment: DiscussionCommentFragment,
            dialog: DialogHost,
            button: DialogButton
        ) {
            // Only the discard button of the back-press dialog leaves the screen. Any other button
            // or dialog keeps the user here.
            if ((dialog as AlertDialogFragment).getDialogId() == "DialogBackPressed" && button.id == "ButtonDiscard") {
                fragment.discardAndLeave()
            }
        }

    }

    /**
     * Returns true only when navigation actually went back. False means this screen consumed the
     * back press.
     */
    override fun onBackPressed(): Boolean {
        // An attachment upload in progress blocks leaving the screen
        if ((binding.commentInput.attachmentRepository as MessageAttachmentRepository).pendingUpload != null) return false
        val text = binding.commentText.text
        // Unsent text or attachments trigger a confirmation instead of leaving. The dialog's
        // buttons are routed through CallbackDispatcher kind 0 to handleDiscardDialog.
        if (text.length > 0 || binding.commentInput.getAttachments().isNotEmpty()) {
            val context = context
            // When detached there is no dialog, but the back press is still consumed.
            if (context != null) {
                (dialogManager.value as AlertDialogManager).onButtonClick = CallbackDispatcher(
                    0,
                    this
                )
                (dialogManager.value as AlertDialogManager).show(
                    context.getString(R.string.txt_cancel),
                    context.getString(R.string.prompt_reply_discard),
                    false,
                    "DialogBackPressed",
                    buttons = listOf(
                        DialogButton(context.getString(R.string.accept), 14, null, true),
                        DialogButton(context.getString(R.string.prompt_delete), 26, "ButtonDiscard", false)
                    )
                )
            }
            return false
        }
        super.onBackPressed()
        return true
    }

    /**
     * This calls the base implementation directly, skipping the unsent-content check in this
     * class's override.
     */
    private fun discardAndLeave() = super.onBackPressed()

    override fun onDestroyView() {
        super.onDestroyView()
        (screenController.value as ScreenController).update(true)
    }

    override fun getKoin(): Koin = KoinAccess.koinOf(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar, null)
        binding.commentInput.setAllowAttachments(false)
        binding.topBar.getLeftButton().setOnClickListener(ClickHandler(2, this))
        val textDisposable = StreamConversions.toStream(ViewStreams.textChanges(binding.commentText))
            .subscribe(CommentFragmentAction(this, 1))
        compositeDisposable.add(textDisposable)
        val options = StreamOptions.DEFAULT
        // A single Unit is replayed to late subscribers, and refCount shares it while anyone
        // listens.
        val trigger = Observable.just(Unit)
            .toFlowable(BackpressureStrategy.LATEST)
            .replay(1)
            .refCount()
        val sendClicks = StreamConversions.toStream(ViewStreams.clicks(binding.commentInput.getButtonSend()))
            .map(CommentFragmentAction(this, 2))
        val replyViewModel = viewModel.value as DiscussionReplyViewModel
        val loaded = trigger
            .map(FunctionAdapter(24, ReplyViewModelAction(replyViewModel, 0)))
            .replay(1)
            .refCount()
        val requests = replyViewModel.requests
        val isLoading = requests.isLoading
        val sent = requests.track(
            sendClicks.map(ReplyViewModelAction(replyViewModel, 1))
                .filter(MappingFunction(19))
                .map(MappingFunction(20))
        )
        // Before any send completes, the state starts as Pair(false, null).
        val sendState = StreamConversions.toStateStream(sent, Pair(false, null))
            .onEach(ReplyViewModelAction(replyViewModel, 2))
        val error = requests.error
        val contentDisposable = Stream(loaded.filter(PredicateAdapter(25, MappingFunction(15))), options)
            .map(MappingFunction(16))
            .subscribe(CommentFragmentAction(this, 3))
        compositeDisposable.add(contentDisposable)
        val errorDisposable = error.filter(MappingFunction(17))
            .map(MappingFunction(18))
            .subscribe(CommentFragmentAction(this, 4))
        compositeDisposable.add(errorDisposable)
        val loadingDisposable = isLoading.subscribe(CommentFragmentAction(this, 0))
        val sendDisposable = io.realm.a0_2.j(compositeDisposable, "compositeDisposable", loadingDisposable, sendState)
        compositeDisposable.add(sendDisposable)
    }
}
