package discussion.reply

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.getSystemService
import androidx.core.text.HtmlCompat
import app.attachments.RatingPrompter
import app.base.BaseFragment
import app.database.migrations.DatabaseMigrations
import app.dialog.AlertDialogFragment
import app.dialog.AlertDialogState
import app.dialog.showAlert
import app.messages3.MessageBody
import app.providers.ScreenProvider
import app.ui.DialogButton
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ixnolor.android.application.R
import com.ixnolor.android.core.application.ui.NavigationScreens
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import databinding.FragmentDiscussionCommentBinding
import discussion.DiscussionReply
import discussion.post.PostItem
import id.SearchState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import kotlin.LazyThreadSafetyMode
import navigation.NavigationRequest
import results.toResult

/**
 * Writes a comment on a topic, or a reply to one of its posts, shown above the comment box.
 */
class DiscussionCommentFragment : BaseFragment(R.layout.fragment_discussion_comment) {

    val binding: FragmentDiscussionCommentBinding by viewBinding(FragmentDiscussionCommentBinding::bind)

    /**
     * Dependencies are resolved by index on first use. SYNCHRONIZED makes concurrent first access
     * resolve once.
     */
    @JvmField
    val viewModel = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyProvider(this, 4))

    @JvmField
    val errorHandler = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyProvider(this, 0))

    @JvmField
    val imageLoader = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyProvider(this, 1))

    @JvmField
    val dateFormatter = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyProvider(this, 2))

    private val screenController = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyProvider(this, 3))

    companion object {
        @JvmStatic
        fun handleDiscardDialog(
            fragment: DiscussionCommentFragment,
            dialog: AlertDialogFragment,
            button: DialogButton
        ) {
            // Only the discard button of the back-press dialog leaves the screen. Any other button
            // or dialog keeps the user here.
            if (dialog.dialogId == "DialogBackPressed" && button.tag == "ButtonDiscard") {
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
        if (binding.toolbarAttachment.isUploading) return false
        val text = binding.inputComment.text
        // Unsent text or attachments trigger a confirmation instead of leaving. The dialog's
        // buttons are routed through CallbackDispatcher kind 0 to handleDiscardDialog.
        if (text.length > 0 || binding.toolbarAttachment.getAttachments().isNotEmpty()) {
            val context = context
            // When detached there is no dialog, but the back press is still consumed.
            if (context != null) {
                (errorHandler.value as AlertDialogState).onButtonClick = CallbackDispatcher(0, this)
                (errorHandler.value as AlertDialogState).showAlert(
                    title = context.getString(R.string.txt_cancel),
                    text = context.getString(R.string.prompt_reply_discard),
                    id = "DialogBackPressed",
                    buttons = listOf(
                        DialogButton(context.getString(R.string.accept), null, true),
                        DialogButton(context.getString(R.string.prompt_delete), "ButtonDiscard", false)
                    )
                )
            }
            return false
        }
        return super.onBackPressed()
    }

    /**
     * Leaves without the unsent-content check of onBackPressed.
     */
    private fun discardAndLeave() = (viewModel.value as DiscussionReplyViewModel).router.navigateBack()

    /** The spinner shows: the keyboard goes away while the comment is sent. */
    fun onLoadingShown() {
        binding.inputComment.clearFocus()
        context?.getSystemService<InputMethodManager>()?.hideSoftInputFromWindow(binding.inputComment.windowToken, 0)
    }

    /** Puts the cursor in the comment box and shows the keyboard. */
    fun showKeyboard() {
        if (!isResumed) return
        binding.inputComment.requestFocus()
        context?.getSystemService<InputMethodManager>()?.showSoftInput(binding.inputComment, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Shows HTML text with its links tappable. */
    fun showContent(textView: TextView, html: String?) {
        textView.text = HtmlCompat.fromHtml(html.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT)
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /** Opens the answered post's attachment in the file viewer. */
    fun openAttachment(post: PostItem) {
        val request = DatabaseMigrations.parseRequest(post.attachmentUrl, post.attachmentName) ?: return
        (viewModel.value as DiscussionReplyViewModel).router.navigate(
            NavigationRequest(NavigationScreens.Ids.UNIFIED_FILE_VIEWER, ScreenProvider(2, request))
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (screenController.value as RatingPrompter).setForeground(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarAttachment.setAllowAttachments(false)
        binding.toolbarTop.leftButton.setOnClickListener { onBackPressed().let { if (it) discardAndLeave() } }
        binding.inputComment.textChanges().map { it.toString() }.toResult()
            .subscribe { ReplyUiHandler(this, 1).invoke(it) }.addTo(compositeDisposable)
        val sendClicks = binding.toolbarAttachment.getButtonSend().clicks()
            .map { ReplyUiHandler(this, 2).invoke(it) as MessageBody }
        val replyViewModel = viewModel.value as DiscussionReplyViewModel
        // The post being answered, when the screen was opened with one.
        val loaded = Observable.just(Unit).map { ReplySendHandler(replyViewModel, 0).invoke(it) as SearchState }
        val requests = replyViewModel.longRunningTask
        val isLoading = requests.isLoading
        @Suppress("UNCHECKED_CAST")
        val sent = requests.execute(
            sendClicks.map { ReplySendHandler(replyViewModel, 1).invoke(it) as SearchState }
                .filter { it.value != null }
                .map { it.value as DiscussionReply }
        ) as Observable<Pair<Boolean, Int?>>
        // Before any send completes, the state starts as Pair(false, null).
        val sendState = sent.toResult().withDefault(Pair(false, null))
            .onEach { ReplySendHandler(replyViewModel, 2).invoke(it) }
        loaded.filter { it.value != null }.map { it.value as PostItem }.toResult()
            .subscribe { ReplyUiHandler(this, 3).invoke(it) }.addTo(compositeDisposable)
        requests.errors.toResult().subscribe { ReplyUiHandler(this, 4).invoke(it) }.addTo(compositeDisposable)
        isLoading.toResult().subscribe { ReplyUiHandler(this, 0).invoke(it) }.addTo(compositeDisposable)
        sendState.subscribe().addTo(compositeDisposable)
    }
}
