/*
 * Runs the reply screen: it resolves its dependencies lazily, wires the comment box and send
 * button to DiscussionReplyViewModel through Rx streams in onViewCreated, and guards leaving with
 * a discard prompt. A back press with text or attachments shows a dialog whose clicks reach
 * handleDiscardDialog through CallbackDispatcher kind 0. Only the discard button then leaves. Send
 * clicks go through the view model's longRunningTask, whose loading, error and result streams feed
 * ReplyUiHandler, and the subscriptions are held in compositeDisposable.
 */
package discussion.reply

import android.os.Bundle
import android.view.View
import android.text.method.LinkMovementMethod
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.getSystemService
import androidx.core.text.HtmlCompat
import app.database.migrations.DatabaseMigrations
import app.providers.ScreenProvider
import com.ixnolor.android.core.application.ui.NavigationScreens
import discussion.post.PostItem
import navigation.NavigationRequest
import app.alerts.show
import app.base.BaseFragment
import app.attachments.RatingPrompter
import app.ui.DialogButton
import by.kirich1409.viewbindingdelegate.viewBinding
import app.dialog.AlertDialogFragment
import app.dialog.AlertDialogState
import app.mappers.MappingFunction
import io.reactivex.rxjava3.subjects.PublishSubject
import app.functions.FunctionAdapter
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import app.rx.predicates.PredicateAdapter
import results.ErrorResult
import results.toResult
import app.ui.listeners.ClickHandler
import com.ixnolor.android.application.R
import databinding.FragmentDiscussionCommentBinding
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Observable
import kotlin.LazyThreadSafetyMode
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.component.KoinComponent

class DiscussionCommentFragment : BaseFragment(R.layout.fragment_discussion_comment), KoinComponent {

    val binding: FragmentDiscussionCommentBinding by viewBinding(FragmentDiscussionCommentBinding::bind)

    /**
     * Each lazy asks DependencyProvider with its own number on first access and keeps the result.
     * SYNCHRONIZED means concurrent first reads get one instance.
     */
    @JvmField val viewModel = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyProvider(this, 4))

    /**
     * Used as an AlertDialogState to set the click callback and show the discard prompt.
     */
    @JvmField val dialogManager = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyProvider(this, 0))

    @JvmField val auxiliaryDependency = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyProvider(this, 1))

    @JvmField val optionalDependency = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyProvider(this, 2))

    private val screenController = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyProvider(this, 3))

    private val eventSubject = PublishSubject.create<Any>()

    companion object {
        @JvmStatic
        fun handleDiscardDialog(
            fragment: DiscussionCommentFragment,
            dialog: AlertDialogFragment,
            button: DialogButton
        ) {
            // Both the id and the tag must match what onBackPressed sets. The accept button has a
            // null tag, so clicking it leaves the screen open.
            if ((dialog as AlertDialogFragment).getDialogId() == "DialogBackPressed" && button.tag == "ButtonDiscard") {
                fragment.discardAndLeave()
            }
        }

    }

    /**
     * Returns true only when the screen may close. False means the press was consumed, either by
     * an upload in progress or by the discard prompt.
     */
    override fun onBackPressed(): Boolean {
        // An attachment upload in progress blocks leaving the screen
        if (binding.commentInput.isUploading) return false
        val text = binding.commentText.text
        // Example: empty text with one attachment still counts as unsaved input and shows the
        // prompt.
        if (text.length > 0 || binding.commentInput.attachments.isNotEmpty()) {
            val context = context
            // The callback is set before show so that button clicks reach handleDiscardDialog.
            // Without a context no prompt appears, yet false is still returned.
            if (context != null) {
                (dialogManager.value as AlertDialogState).onButtonClick = CallbackDispatcher(
                    0,
                    this
                )
                (dialogManager.value as AlertDialogState).show(
                    context.getString(R.string.txt_cancel),
                    context.getString(R.string.prompt_reply_discard),
                    false,
                    "DialogBackPressed",
                    buttons = listOf(
                        DialogButton(context.getString(R.string.accept), null, true),
                        DialogButton(context.getString(R.string.prompt_delete), "ButtonDiscard", false)
                    )
                )
            }
            return false
        }
        // Nothing would be lost, so the base handling runs and the press counts as handled.
        super.onBackPressed()
        return true
    }

    private fun discardAndLeave() = leave()

    /** Goes back, as the back button does once it may close the screen. */
    fun leave() = (viewModel.value as DiscussionReplyViewModel).router.navigateBack()

    /** The spinner shows: the keyboard goes away while the comment is sent. */
    fun onLoadingShown() {
        binding.commentText.clearFocus()
        context?.getSystemService<InputMethodManager>()?.hideSoftInputFromWindow(binding.commentText.windowToken, 0)
    }

    /** Puts the cursor in the comment box and shows the keyboard. */
    fun showKeyboard() {
        // Skipped unless resumed, so a late call can't pull focus or raise the keyboard on a
        // screen that isn't in front.
        if (!isResumed) return
        binding.commentText.requestFocus()
        context?.getSystemService<InputMethodManager>()?.showSoftInput(binding.commentText, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Shows HTML text with its links tappable. */
    fun showContent(textView: TextView, html: String?) {
        textView.text = HtmlCompat.fromHtml(html.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT)
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /** Opens the answered post's attachment in the file viewer. */
    fun openAttachment(post: PostItem) {
        // When parseRequest gives null, nothing opens.
        val request = DatabaseMigrations.parseRequest(post.attachmentUrl, post.attachmentName) ?: return
        (viewModel.value as DiscussionReplyViewModel).router.navigate(
            NavigationRequest(NavigationScreens.Ids.UNIFIED_FILE_VIEWER, ScreenProvider(2, request))
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (screenController.value as RatingPrompter).setForeground(true)
    }

    /**
     * Koin lookups for this component use the global instance, which must already be started.
     */
    override fun getKoin(): Koin = GlobalContext.get()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attachments are switched off before any stream is wired.
        binding.commentInput.allowAttachments = false
        binding.topBar.leftButton.setOnClickListener(ClickHandler(2, this))
        val textDisposable = binding.commentText.textChanges().map { it.toString() }.toResult()
            .subscribe(ReplyUiHandler(this, 1))
        compositeDisposable.add(textDisposable)
        // A single Unit, replayed to late subscribers and shared while subscribed, acts as the
        // one-time trigger that loads the content.
        val trigger = Observable.just(Unit)
            .toFlowable(BackpressureStrategy.LATEST)
            .replay(1)
            .refCount()
        val sendClicks = binding.commentInput.buttonSend.clicks().toResult()
            .map(ReplyUiHandler(this, 2))
        val replyViewModel = viewModel.value as DiscussionReplyViewModel
        // Also replayed and shared, so every subscriber reuses one load instead of asking the view
        // model again.
        val loaded = trigger
            .map(FunctionAdapter(24, ReplySendHandler(replyViewModel, 0)))
            .replay(1)
            .refCount()
        val requests = replyViewModel.longRunningTask
        val isLoading = requests.isLoading
        // Send clicks become requests through the view model and are then filtered and mapped
        // before being passed to execute. isLoading and errors come from the same longRunningTask.
        val sent = requests.execute(
            sendClicks.map(ReplySendHandler(replyViewModel, 1))
                .filter(MappingFunction(19))
                .map(MappingFunction<Any>(20)).asObservable()
        )
        // Pair(false, null) is given as the default send state, and each state also goes to the
        // view model through onEach.
        val sendState = sent.toResult().withDefault(Pair(false, null))
            .onEach(ReplySendHandler(replyViewModel, 2))
        val error = requests.errors.toResult()
        // Only loaded results that pass the filter are mapped and shown through ReplyUiHandler 3.
        val contentDisposable = ErrorResult(loaded.filter(PredicateAdapter(25, MappingFunction<Any>(15))).toObservable())
            .map(MappingFunction<Any>(16))
            .subscribe(ReplyUiHandler(this, 3))
        compositeDisposable.add(contentDisposable)
        // Errors from the request stream are filtered and mapped, then shown through
        // ReplyUiHandler 4.
        val errorDisposable = error.filter(MappingFunction(17))
            .map(MappingFunction<Any>(18))
            .subscribe(ReplyUiHandler(this, 4))
        compositeDisposable.add(errorDisposable)
        val loadingDisposable = isLoading.toResult().subscribe(ReplyUiHandler(this, 0))
        val sendDisposable = io.realm.StringOutlines.addAndSubscribe(compositeDisposable, "compositeDisposable", loadingDisposable, sendState.source)
        // The combined subscription is added too, so clearing compositeDisposable stops every
        // stream set up here.
        compositeDisposable.add(sendDisposable)
    }
}
