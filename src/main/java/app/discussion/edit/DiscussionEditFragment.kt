/*
 * Runs the screen for creating a topic and editing a topic, reply or comment. It fills the form
 * from the view model's post, wires toolbar, sheet and dialog clicks, and turns send clicks and
 * subject events into streams handled by DiscussionEditCallback. View model state carries values
 * across the lifecycle: isReady gates back navigation, sheetState is saved in onPause and reopened
 * in onResume, and attachmentsPending restores the post's attachment once. onViewCreated adds
 * every subscription to compositeDisposable.
 */
package app.discussion.edit

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.attachments.UploadTask
import app.base.BaseFragment
import app.ui.events.CallbackDispatcher
import app.common.functions.ErrorFunctions
import org.koin.core.component.KoinComponent
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import app.dialog.AlertDialogFragment
import app.dialog.AlertDialogState
import app.dialog.launcher.DialogLauncher
import discussion.reply.CallbackDispatcher as ReplyCallbackDispatcher
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import app.ui.clicks.ClickMapper
import androidx.core.content.ContextCompat
import app.R
import app.ui.DialogButton
import sheet.SheetState
import app.ui.listeners.CallbackClickListener
import app.ui.providers.ViewProvider
import app.attachments.LazyViewModelHolder
import app.attachments.RatingPrompter
import app.database.migrations.DatabaseMigrations
import by.kirich1409.viewbindingdelegate.viewBinding
import app.util.view.CommonExtensions
import app.util.view.ViewExtensions
import com.ixnolor.android.application.databinding.FragmentDiscussionEditBinding
import com.ixnolor.android.core.application.ui.discussions.discussion_single.list_components.ViewModelType
import com.ixnolor.android.core.application.util.impl.DefaultSheetView
import com.ixnolor.android.core.domain.entities.discussion.DiscussionTopicVisibility
import kotlin.LazyThreadSafetyMode
import java.lang.ref.WeakReference
import java.net.URL

/**
 * Dependencies are lazy and synchronized and are resolved through the global Koin context that
 * getKoin returns.
 */
class DiscussionEditFragment : BaseFragment(R.layout.fragment_discussion_edit), KoinComponent {

    /**
     * The view model is resolved on first use and cast to NavigationViewModel in getViewModel.
     */
    val viewModelLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyLoader(this, 4))
    val binding: FragmentDiscussionEditBinding by viewBinding(FragmentDiscussionEditBinding::bind)

    val dialogProvider = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyLoader(this, 0))
    /**
     * Confirm dialog state: its click handler is reassigned before every back-press dialog is
     * shown.
     */
    val confirmDialogHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyLoader(this, 1))
    val sheetStateHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyLoader(this, 2))
    val attachmentUploader = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyLoader(this, 3))

    /**
     * These subjects feed the merged visibility stream. A PublishSubject delivers only to current
     * subscribers, so any event sent before onViewCreated subscribes is lost.
     */
    val visibilityRelay = PublishSubject.create<DiscussionTopicVisibility>()
    val recipientsRelay = PublishSubject.create<Unit>()
    val discardRelay = PublishSubject.create<Unit>()

    /**
     * The open attachment sheet, or null. onPause reads its state from here.
     */
    var bottomSheet: DefaultSheetView? = null

    /**
     * Discard dialog strings default to the topic wording. onViewCreated switches them to the
     * comment wording for comments.
     */
    var dialogTitleRes: Int = R.string.discussion_discard_topic_title
    var dialogMessageRes: Int = R.string.discussion_discard_topic_message

    /**
     * Checks run in order: an open sheet is closed first; then back is blocked while uploading or
     * not ready; then an empty form exits directly; otherwise a discard confirmation is shown.
     */
    override fun onBackPressed(): Boolean {
        val sheet = bottomSheet
        if (sheet != null && sheet.isShowing) {
            bottomSheet?.hide(false, null)
            return true
        }

        if (binding.toolbarAttachment.isUploading ||
            !getViewModel().state.isReady
        ) {
            return false
        }

        // A form counts as empty only when title, body and attachments are all empty. Any one of
        // them filled triggers the confirmation.
        val hasText = !binding.titleInput.text.isNullOrEmpty() ||
                binding.bodyInput.text.isNotEmpty()

        if (!hasText && binding.toolbarAttachment.attachments.isEmpty()) {
            super.onBackPressed()
            return true
        }

        context?.let { ctx ->
            val dialog = confirmDialogHolder.value as AlertDialogState
            // The handler is set again on each show, so it always points at this fragment
            // instance.
            dialog.onButtonClick = ReplyCallbackDispatcher(1, this)

            // The dialog id and the discard button tag must match the strings checked in
            // onDialogButtonClicked. Cancel has no tag and only closes the dialog.
            DialogLauncher.show(
                confirmDialogHolder.value as AlertDialogState,
                ctx.getString(dialogTitleRes),
                ctx.getString(dialogMessageRes),
                false,
                "DialogBackPressed",
                null,
                false,
                null,
                listOf(
                    DialogButton(ctx.getString(R.string.cancel), null, true),
                    DialogButton(ctx.getString(R.string.discard), "ButtonDiscard", false)
                ),
                244
            )
        }
        // Returns false after showing the dialog. Leaving the screen happens later, when discard
        // is clicked.
        return false
    }

    fun onDialogButtonClicked(dialog: AlertDialogFragment, button: DialogButton) {
        // Only the discard button of the back-press dialog navigates back. Every other dialog or
        // button is ignored.
        if ((dialog as AlertDialogFragment).getDialogId() == "DialogBackPressed" && button.tag == "ButtonDiscard") {
            getViewModel().router.navigateBack()
        }
    }

    /** Closes the attachment sheet, if one is open. */
    fun dismissSheet() {
        bottomSheet?.hide(false, null)
        bottomSheet = null
    }

    /** Attaches a file of [mimeTypes] the user picks. */
    fun pickAttachment(vararg mimeTypes: String) {
        binding.toolbarAttachment.pickAttachment(*mimeTypes)
    }

    fun isMainTopic(): Boolean {
        // A missing post means a new topic, which counts as a main topic.
        val post = getViewModel().state.post ?: return true
        return post.viewModelType == ViewModelType.MAIN_TOPIC
    }

    fun getViewModel(): NavigationViewModel = viewModelLazy.value as NavigationViewModel

    fun showAttachmentSheet(sheetState: SheetState?) {
        // Any earlier sheet is closed first, so only one is ever held in bottomSheet.
        dismissSheet()
        val holder = sheetStateHolder.value as LazyViewModelHolder
        val firstAction = SheetActionCallback(this, 1)
        val secondAction = SheetActionCallback(this, 2)
        val thirdAction = SheetActionCallback(this, 3)
        val fourthAction = SheetActionCallback(this, 4)

        // Inflates the attachment options layout and resolves each of its required views
        val view = layoutInflater.inflate(R.layout.sheet_attachment_options, null, false)
        // missingId follows the lookup in progress, so the exception names the first view that is
        // absent. For example, if buttonFile is absent it holds R.id.buttonFile.
        var missingId = R.id.attachmentOptions
        if (ViewExtensions.findChildViewById<LinearLayout>(view, R.id.attachmentOptions) != null) {
            missingId = R.id.buttonCamera
            val firstButton = ViewExtensions.findChildViewById<Button>(view, R.id.buttonCamera)
            if (firstButton != null) {
                missingId = R.id.buttonPrimary
                val secondButton = ViewExtensions.findChildViewById<Button>(view, R.id.buttonPrimary)
                if (secondButton != null) {
                    missingId = R.id.buttonFile
                    val thirdButton = ViewExtensions.findChildViewById<Button>(view, R.id.buttonFile)
                    if (thirdButton != null) {
                        missingId = R.id.buttonGallery
                        val fourthButton = ViewExtensions.findChildViewById<Button>(view, R.id.buttonGallery)
                        if (fourthButton != null) {
                            val layout = view as LinearLayout
                            // The wiring is: camera to action 1 (code 3), gallery to action 2
                            // (code 4), file to action 3 (code 5), primary to action 4 (code 6).
                            firstButton.setOnClickListener(CallbackClickListener(3, firstAction))
                            fourthButton.setOnClickListener(CallbackClickListener(4, secondAction))
                            thirdButton.setOnClickListener(CallbackClickListener(5, thirdAction))
                            secondButton.setOnClickListener(CallbackClickListener(6, fourthAction))
                            // Builds the sheet on a transparent background from the options
                            // layout, restoring the given state when one is passed.
                            bottomSheet = DatabaseMigrations.obtainSheetView(
                                holder, ViewProvider(1, layout), null, null,
                                ContextCompat.getColor(binding.root.context, android.R.color.transparent),
                                0.0f, null, 0.0f, null, null, sheetState,
                                false, false, null, false, false, false, 260722
                            )
                            return
                        }
                    }
                }
            }
        }
        // Reached only when one of the five views was not found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Topic-only rows show when isTopic is true. For a reply they are hidden and the reply hint is
     * shown instead.
     */
    fun showLoadingState(isTopic: Boolean) {
        binding.recipientsButton.isVisible = true
        binding.loadingView.isGone = true

        val card = binding.audienceCard
        card.container.isVisible = true
        card.visibilityRow.isVisible = isTopic
        card.recipientsLabel.isVisible = isTopic
        card.recipientsRow.isVisible = isTopic
        card.replyHint.isGone = isTopic

        if (!isTopic) {
            (card.visibilityGroup as Group).isGone = true
            (card.recipientsGroup as Group).isGone = true
        }
    }

    override fun onPause() {
        // Saves the sheet state, or null when no sheet is open, before the view can be destroyed.
        getViewModel().state.sheetState = bottomSheet?.currentState
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        (attachmentUploader.value as RatingPrompter).setForeground(true)

        val sheetState = getViewModel().state.sheetState
        // Reopens the sheet only when the saved state is open, then clears it so a later resume
        // does not reopen it again.
        if (sheetState != null && sheetState.isOpen()) {
            showAttachmentSheet(getViewModel().state.sheetState)
            getViewModel().state.sheetState = null
        }
    }

    override fun getKoin(): Koin = GlobalContext.get()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val post = getViewModel().state.post

        // Toolbar setup
        val toolbarTop = binding.toolbarTop
        // Replies with a nonzero parentId are titled as comments; a parentId of 0 gives the reply
        // title.
        val title = if (post != null) {
            when (post.viewModelType) {
                ViewModelType.MAIN_TOPIC -> getString(R.string.discussion_edit_topic_title)
                ViewModelType.REPLY ->
                    if (post.parentId != 0) getString(R.string.discussion_edit_comment_title) else getString(R.string.discussion_edit_reply_title)
            }
        } else {
            getString(R.string.discussion_new_topic_title)
        }
        toolbarTop.title = title

        // Visibility setup
        val mainTopic = isMainTopic()
        // Only main topics, including new ones, show the title field.
        binding.titleLayout.isVisible = mainTopic
        binding.titleInput.isVisible = mainTopic

        // Click listeners
        binding.toolbarTop.leftButton.setOnClickListener(EditClickListener(this, 0))
        binding.headerButton.setOnClickListener(EditClickListener(this, 1))
        binding.recipientsButton.setOnClickListener(EditClickListener(this, 2))

        // Text change listeners
        val textDisposable = CommonExtensions.combineLatest(
            CommonExtensions.asStream(ViewExtensions.textChanges(binding.titleInput)),
            CommonExtensions.asStream(ViewExtensions.textChanges(binding.bodyInput)),
            null,
            12
        ).subscribe(EditResultConsumer(this, 2))
        compositeDisposable.add(textDisposable)

        // Input fields
        val editedPost = getViewModel().state.post
        // A reply whose parentId is 0 keeps the current dialog strings. Comments also disable
        // attachments.
        if (editedPost == null) {
            dialogTitleRes = R.string.discussion_discard_topic_title
            dialogMessageRes = R.string.discussion_discard_topic_message
        } else {
            if (editedPost.viewModelType == ViewModelType.MAIN_TOPIC) {
                binding.titleInput.setText(CommonExtensions.fromHtml(editedPost.title))
                dialogTitleRes = R.string.discussion_discard_topic_title
                dialogMessageRes = R.string.discussion_discard_topic_message
            } else if (editedPost.parentId != 0) {
                binding.toolbarAttachment.allowAttachments = false
                dialogTitleRes = R.string.discussion_discard_comment_title
                dialogMessageRes = R.string.discussion_discard_comment_message
            }

            binding.bodyInput.setText(CommonExtensions.fromHtml(editedPost.rawText))
            // Restores the post's attachment only once, then clears the flag so recreating the
            // view keeps the user's changes. A URL that fails to parse, or a null one, gives an
            // empty list.
            if (getViewModel().state.attachmentsPending) {
                val toolbarAttachment = binding.toolbarAttachment
                val attachment = editedPost.attachmentUrl?.let { url ->
                    val parsedUrl = runCatching { URL(url) }.getOrNull()
                    parsedUrl?.let {
                        UploadTask(
                            editedPost.categoryId,
                            Uri.parse(it.toString()),
                            editedPost.attachmentName.orEmpty()
                        )
                    }
                }
                toolbarAttachment.attachments = if (attachment != null) listOf(attachment) else emptyList()
                getViewModel().state.attachmentsPending = false
            }
            isMainTopic()
        }

        // Emits one item at once, so the visibility stream sends its current value as soon as it
        // is subscribed.
        val loadEvents = Observable.just(Unit)
        // Send clicks go through the click mapper, the send filter and then the send mapper before
        // becoming submit requests.
        val sendClicks = ViewExtensions.clicks(binding.toolbarAttachment.buttonSend).map(ClickMapper(8, this))
        val sendFilter = SendActionFunctions.filter
        val sendRequests = CommonExtensions.asStream(sendClicks.filter(sendFilter).map(SendActionFunctions.mapper))
        val visibilityChanges = CommonExtensions.asStream(visibilityRelay)
        val recipientsClicks = CommonExtensions.asStream(recipientsRelay)
        val discardClicks = CommonExtensions.asStream(discardRelay)

        val viewModel = getViewModel()
        // The router callback holds the view model only through a weak reference.
        val fragmentRef = WeakReference(viewModel)
        viewModel.router.subscribe(NavigationViewModel.TAG, CallbackDispatcher(fragmentRef, 1))

        val formController = viewModel.formController
        // Each loading value updates isReady (for example, true sets it to false) before it
        // reaches EditResultConsumer with code 3.
        val loadingUpdates = formController.loading.onEach(DiscussionEditCallback(viewModel, 0))
        // The seed pair (false, null) is a failed result, so the first item does nothing in
        // callback 1.
        val sendResults = CommonExtensions.startWithItem(formController.submit(sendRequests), Pair(false, null))
            .onEach(DiscussionEditCallback(viewModel, 1))
        val visibilityUpdates = visibilityChanges.map(DiscussionEditCallback(viewModel, 2))
        val recipientUpdates = recipientsClicks.onEach(DiscussionEditCallback(viewModel, 3))
        // A load event, a discard, or a visibility change all end in callback 5. Callbacks 2 and 4
        // write the state before callback 5 reads it for the same item.
        val visibilityState = Observable.merge(
            loadEvents,
            discardClicks.map(DiscussionEditCallback(viewModel, 4)).source,
            visibilityUpdates.source,
        ).map(DiscussionEditCallback(viewModel, 5))
        val errors = formController.errors

        // Submit results act through callback 1's side effects alone, so no consumer is needed.
        compositeDisposable.add(sendResults.subscribe())
        compositeDisposable.add(loadingUpdates.subscribe(EditResultConsumer(this, 3)))
        // Errors are filtered and mapped by ErrorFunctions, then shown through EditResultConsumer
        // with code 0.
        compositeDisposable.add(
            errors.filter(ErrorFunctions(22)).map(ErrorFunctions(21)).subscribe(EditResultConsumer(this, 0))
        )
        compositeDisposable.add(recipientUpdates.subscribe())
        compositeDisposable.add(visibilityState.subscribe(EditResultConsumer(this, 1)))
    }
}
