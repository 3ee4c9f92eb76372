/*
 * Runs a timed test or survey as a pager of question pages, where the user moves only with the
 * Next and Finish buttons or by calling methods on this fragment. In onViewCreated the fragment
 * builds the adapter, wires the buttons and passes two event streams to viewModel.transform: one
 * load request and the completion markers. The outputs drive the rest: unitUpdated fills the
 * pager, handleTestError and onTestCompleted react to results, and the submitting flag toggles an
 * overlay. Answers are stored in viewModel.pendingItems by page position before the pager moves,
 * when the fragment pauses and before the test finishes. Page callbacks are active only between
 * onResume and onPause, and the timer calls updateProgress, which sends the NONE marker when time
 * is up.
 */
package app.unit.viewmodel

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentStateAdapter.FragmentTransactionCallback.OnPostEventListener
import androidx.viewpager2.widget.ViewPager2
import app.attachments.LazyViewModelHolder
import app.base.BaseFragment
import app.dialog.AlertDialogFragment
import app.dialog.AlertDialogState
import app.dialogs.DialogButton
import app.dialogs.DialogHost
import app.dialogs.SheetState
import app.graphics.ColorBlend
import app.notifications.NotificationPresenter
import app.notifications.NotificationView
import question.QuestionSubmitContainer
import app.question.QuestionPage
import app.question.BaseQuestionFragment
import app.rx.asEvents
import app.sheet.SheetView
import app.ui.helpers.awaitVisible
import app.unit.UnitTypes
import app.util.ViewUtilsBase
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.FragmentTestBinding
import app.model.UnitEntity as CourseUnit
import app.model.QuestionDetails as Question
import com.ixnolor.android.core.domain.entities.unit.UnitType
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject
import java.lang.ref.WeakReference
import org.koin.android.ext.android.inject
import app.callback.Router
import org.koin.core.context.GlobalContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.sheet.TextSheetView
import by.kirich1409.viewbindingdelegate.viewBinding

/**
 * The adapter is lateinit and only set in onViewCreated, so any member that reads adapter, such as
 * pageCount, currentUnit or onBackPressed, must not run before the view is created.
 */
class TestFragment : BaseFragment(R.layout.fragment_test) {

    /**
     * The subscription of the submit currently running for one question; each submitAnswer
     * disposes it before starting a new one, and onDestroyView clears it.
     */
    private var submitDisposable: Disposable? = null

    private var dialogController: Disposable? = null

    /**
     * The notification shown for a DialogEvent error; it is hidden before a new one takes its
     * place, so at most one is on screen.
     */
    private var progressDialog: NotificationView? = null

    private lateinit var adapter: TestPagesAdapter

    val viewModel: CourseTimerViewModel by viewModel()

    val binding: FragmentTestBinding by viewBinding(FragmentTestBinding::bind)

    private val dialogFactory: NotificationPresenter by inject()
    private val dialogManager: AlertDialogState by inject()
    private val formSubmitter: LazyViewModelHolder by inject()

    /**
     * Runs only between onResume and onPause, when it is registered.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            // With 3 pages, positions 0 to 2 take this branch: Next follows the navigation setting
            // and Finish is hidden. Any other position, including -1, shows Finish alone.
            if (position < pageCount && position != -1) {
                // update visibility for submit button
                binding.nextButton.visibility = if (shouldShowNext())
                    View.VISIBLE
                else
                    View.GONE

                binding.finishButton.visibility = View.GONE
            } else {
                binding.nextButton.visibility = View.GONE
                binding.finishButton.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Acts when a page reaches RESUMED: it enables both buttons and gives question pages the
     * submitPage action, so a page's own submit goes through this fragment.
     */
    private val pageChangeCallback = object : FragmentStateAdapter.FragmentTransactionCallback() {

        override fun onFragmentMaxLifecyclePreUpdated(
            fragment: Fragment,
            maxLifecycleState: Lifecycle.State,
        ): OnPostEventListener {
            // the buttons stay disabled until a page is shown
            if (maxLifecycleState == Lifecycle.State.RESUMED) {
                binding.nextButton.isEnabled = true
                binding.finishButton.isEnabled = true
                // the page's submit button answers through this screen
                (fragment as? BaseQuestionFragment)?.clickAction = submitPage
            }
            return super.onFragmentMaxLifecyclePreUpdated(fragment, maxLifecycleState)
        }
    }

    /** A page's submit: a shuffled test checks the answer first, others go on, and the last page sends the test. */
    private val submitPage = {
        currentQuestion?.let { if (viewModel.timerState.unit?.settings?.isShuffled == true) submitAnswer(it) else onNextOrFinish() }
    }

    /**
     * Emits one Unit at the end of onViewCreated to ask the view model for the unit.
     */
    private val loadSubject = PublishSubject.create<Unit>()

    /**
     * Carries completion markers into transform: ALL after the last page is answered, NONE when
     * the timer runs out.
     */
    private val nextSubject = PublishSubject.create<MarkerResult>()

    private fun onExitDialogClick(dialog: DialogHost, button: DialogButton) {
        // Only the exit button of the exit dialog leaves the screen; discard and buttons of other
        // dialogs do nothing here.
        if ((dialog as AlertDialogFragment).getDialogId() == DIALOG_EXIT
            && button.id == BUTTON_EXIT
        ) {
            goBack()
        }
    }

    /** Leaves the test screen, as the back button does once the screen lets it go. */
    private fun goBack() {
        // Calls BaseFragment.onBackPressed directly, so this class's blocked check and exit
        // confirmation are skipped, and navigates back through the Router from Koin's global
        // context only when the base returns true.
        if (super.onBackPressed()) GlobalContext.get().get<Router>().navigateBack()
    }

    /**
     * Hides the submitting overlay first, so every result ends with the overlay gone.
     */
    private fun handleTestError(error: CourseListState) {
        showSubmittingOverlay(false)

        when (error) {
            // FAILURE leaves the test without showing a message.
            StatusResult.FAILURE -> {
                // back
                goBack()
            }
            else -> {
                val loading = error == StatusResult.LOADING

                val text = when {
                    loading -> {
                        getString(R.string.loading)
                    }
                    error == StatusResult.SUCCESS -> {
                        getString(R.string.completedSuccess)
                    }
                    // The error goes to dialogManager's own error state, and the empty text stops
                    // a second alert below.
                    error is ErrorResult -> {
                        dialogManager.toErrorState(error.error)
                        ""
                    }
                    // Lists the questions that could not be completed, then returns early, so no
                    // alert is added.
                    error is DialogEvent -> {
                        val q = error.details

                        val text = when {
                            // For questions A, B and C the names read "A, B" plus the "and" string
                            // plus "C". A single question is used as it is, and an empty list
                            // formats an empty string.
                            q.questions.size > 1 -> {
                                val names = q.questions.dropLast(1)

                                getString(R.string.couldNotCompleteWithQuestions)
                                    .format(
                                        names.joinToString(", ")
                                        + " " + getString(R.string.and) + " " + q.questions.last()
                                    )
                            }
                            else -> {
                                getString(R.string.couldNotCompleteWithQuestions)
                                    .format(q.questions.joinToString(", "))
                            }
                        }

                        progressDialog?.hide()

                        progressDialog = dialogFactory.proceedDialog(
                            text = text,
                            icon = R.drawable.recorder_preparing,
                        )

                        return
                    }
                    else -> {
                        // Any state not handled above throws, which ends in the subscriber's error
                        // handling.
                        throw NoWhenBranchMatchedException()
                    }
                }

                // The loading and success texts also show in a dialog with the error title; only
                // an ErrorResult leaves the text empty.
                if (text.isNotEmpty()) {
                    // show dialog / error
                    dialogManager.addDialog(
                        message = text,
                        title = getString(R.string.error),
                    )
                }
            }
        }
    }

    /**
     * Completion can arrive after the fragment is detached, and goBack needs it attached.
     */
    private fun onTestCompleted(completed: Boolean) {
        if (!isAdded) {
            return
        }

        showSubmittingOverlay(false)

        if (completed) {
            // back
            goBack()
        }
    }

    private fun unitUpdated(unit: CourseUnit) {
        // A null question list counts as empty, and an empty unit leaves the screen at once.
        val units = UnitTypes.questions(unit) ?: emptyList()

        if (units.isEmpty()) {
            // back
            goBack()
            return
        }

        adapter.let {
            // Only the survey type enables feedback, which lets onBackPressed leave without the
            // confirmation dialog.
            it.feedbackEnabled = UnitTypes.type(unit) === UnitType.survey
            it.units.clear()
            // add units to the list
            it.units.addAll(units)

            // The list is replaced as a whole, so the whole pager is refreshed.
            it.notifyDataSetChanged()
        }

        binding.pager.adapter = adapter

        val name = unit.name

        if (!name.isNullOrEmpty()) {
            binding.toolbar.title = unit.name
        }

        binding.nextButton.visibility = if (shouldShowNext()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.finishButton.visibility = if (shouldShowNext()) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // the timer refreshes the progress without keeping the fragment alive
        val weakThis = WeakReference(this@TestFragment)

        // The timer calls this lambda; the weak reference lets the fragment be freed while the
        // view model keeps the handle, and the call does nothing once it is gone.
        viewModel.timerHandle = { weakThis.get()?.updateProgress() }
    }

    /**
     * Returns false while the timer state is blocked, and also while the exit dialog is open,
     * where the dialog's button decides. Otherwise it calls the base and returns true, whatever
     * the base returns.
     */
    override fun onBackPressed(): Boolean {
        if (viewModel.timerState.isBlocked) {
            return false
        }

        if (adapter.feedbackEnabled) {
            super.onBackPressed()
        } else {
            // exit with confirm dialog
            val context = context

            if (context != null) {
                dialogManager.addDialog(
                    message = getString(R.string.exitTest),
                    title = getString(R.string.cannotBeCompletedLater),
                    dialogId = DIALOG_EXIT,
                    buttons = listOf(
                        DialogButton(
                            text = context.getString(R.string.discard),
                            id = BUTTON_DISCARD,
                            isDefault = true,
                        ),
                        DialogButton(
                            text = context.getString(R.string.exit),
                            id = BUTTON_EXIT,
                        )
                    )
                )

                // will be handled by dialog result
                return false
            } else {
                super.onBackPressed()
            }
        }

        return true
    }

    val currentPosition: Int
        get() {
            // Returns -1 when reading the pager throws, for example once the view binding can no
            // longer be read; callers treat -1 as no page.
            return try {
                binding.pager.currentItem
            } catch (ignored: Throwable) {
                -1
            }
        }

    /**
     * getOrNull turns -1 or any other position out of range into null.
     */
    val currentUnit: Question?
        get() = adapter.units.getOrNull(currentPosition)

    private val currentFragment: QuestionSubmitContainer?
        get() {
            val position = currentPosition

            val fm = childFragmentManager

            // FragmentStateAdapter tags its pages with "f" + item id
            val fragment = fm.findFragmentByTag("f" + adapter.getItemId(position))

            // Null when the page for this position has not been created yet or does not hold
            // answers.
            if (fragment is QuestionSubmitContainer) {
                return fragment
            }

            return null
        }

    internal val pageCount: Int
        get() = adapter.units.size

    internal fun shouldShowNext(): Boolean {
        // Only an explicit false hides Next; a missing unit, missing settings or a null flag all
        // show it.
        return viewModel.timerState.unit?.settings?.showNavigation != false
    }

    fun goToNextPage() {
        // With 3 pages, position 2 is greater than 1 and returns. At -1 the check passes, nothing
        // is saved, and the pager moves to page 0.
        if (currentPosition > pageCount - 2) {
            // already on the last page
            return
        }

        // Saves first, because the answer is looked up by the current position, which changes with
        // the next line.
        saveCurrentAnswer()

        binding.pager.setCurrentItem(currentPosition + 1, true)
    }

    fun onNextOrFinish() {
        if (currentPosition != -1) {
            // The last page emits ALL instead of moving, which lets the view model complete the
            // test.
            if (currentPosition == pageCount - 1) {
                // save answer, then complete the test
                val marker = MarkerResult.ALL

                saveCurrentAnswer()

                nextSubject.onNext(marker)
            } else {
                goToNextPage()
            }
        }
    }

    /**
     * Keeps the plain JVM name, which Kotlin would otherwise alter because the function is
     * internal.
     */
    @JvmName("updateProgress")
    internal fun updateProgress() {
        // The bar is shown when there is a time limit, or when time has already run out.
        val visible = viewModel.hasTimeLimit || viewModel.isTimeUp

        if (!visible) {
            binding.progressBar.visibility = View.GONE
            return
        }

        binding.progressBar.visibility = View.VISIBLE

        // While time is up and the fragment is resumed, each call saves the answer and emits NONE
        // again; the bar is still updated below.
        if (viewModel.isTimeUp) {
            if (isResumed) {
                val marker = MarkerResult.NONE

                // save answer, then exit
                saveCurrentAnswer()
                nextSubject.onNext(marker)
            }
        }

        // Integer arithmetic: 30 remaining of 120 total gives 25.
        binding.progressBar.progress = 100 * viewModel.remainingTime / viewModel.totalTime

        val context = context

        if (context != null) {
            val colorEnd = ContextCompat.getColor(context, R.color.progress_red)
            val colorStart = ContextCompat.getColor(context, R.color.progress_orange)

            // The blend fraction is the bar's own percentage over 100, so 25 gives 0.25 between
            // the red and orange colors.
            binding.progressBar.progressTintList =
                ColorStateList.valueOf(
                    ColorBlend.blend(
                        colorEnd,
                        binding.progressBar.progress / 100f,
                        colorStart
                    )
                )
        }
    }

    /**
     * Returns without effect if the fragment has no context.
     */
    fun submitUnitAnswer(url: String, sheetState: SheetState?) {
        val context = context ?: return

        val testState = viewModel.timerState

        // Kept in the timer state so onResume can reopen the same sheet.
        testState.pendingUrl = url

        // load remote content and display loading notice
        formSubmitter.showSheet(
            fragment = TextSheetView(
                url = url,
                context = context,
                id = null,
                hidePadding = true
            ),
            progressView = SheetView(
                title = getString(R.string.loading_content),
                context = context,
                canCancel = true,
                icon = R.drawable.ic_close_24dp
            ),
            resultChecker = sheetState,
            showProgressOnLoading = true,
        )
    }

    fun showSubmittingOverlay(visible: Boolean) {
        val overlay = binding.overlay

        // The overlay and its progress bar are toggled together; the label is set on every call,
        // hidden or not.
        ViewUtilsBase.setVisible(overlay.root, visible, true)
        ViewUtilsBase.setVisible(overlay.overlayProgressBar, visible, true)

        val title = getString(R.string.submitting)

        overlay.label.text = title
    }

    fun saveCurrentAnswer() {
        if (currentPosition != -1) {
            val fragment = currentFragment

            if (fragment != null) {
                val answers = fragment.getAnswers()

                if (answers != null) {
                    val answer = answers.currentAnswer()

                    if (answer != null) {
                        // Only a non-null answer is stored, keyed by page position, and it
                        // overwrites any earlier answer for that page.
                        viewModel.pendingItems[currentPosition] = answer
                    }
                }
            }
        }
    }

    fun submitAnswer(question: Question?) {
        // cancel the previous submit if it's running
        submitDisposable?.dispose()

        if (currentPosition == -1) {
            // just ignore
            return
        }

        // The last page does not submit per question; it goes to completion through
        // onNextOrFinish.
        if (currentPosition == pageCount - 1) {
            // submit, this is last question
            onNextOrFinish()
            return
        }

        val viewModel = viewModel

        val fragment = currentFragment

        val answers = fragment?.getAnswers()
        val answer = answers?.currentAnswer()

        // The answer is null when the page fragment or its answers cannot be found, and it is
        // passed on as it is.
        val obs = viewModel.submitAnswer(answer, question)

        // The pager moves only when the view model reports the answer as submitted; false leaves
        // the user on the page.
        val disposable = obs.subscribe { submitted ->
            if (submitted) {
                goToNextPage()
            }
        }

        submitDisposable = disposable
    }

    override fun onDestroyView() {
        // Disposed here because the callback works on the pager, which belongs to the view that is
        // being destroyed.
        submitDisposable?.dispose()
        submitDisposable = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()

        // Both callbacks are removed while paused, and onResume adds them back, so they are never
        // registered twice.
        binding.pager.unregisterOnPageChangeCallback(pageChangeListener)

        adapter.unregisterFragmentTransactionCallback(pageChangeCallback)

        // save the answer but don't submit
        saveCurrentAnswer()
    }

    override fun onResume() {
        super.onResume()
        binding.pager.registerOnPageChangeCallback(pageChangeListener)
        adapter.registerFragmentTransactionCallback(pageChangeCallback)

        // Refreshes the bar on return, which also handles time that ran out while the fragment was
        // paused.
        updateProgress()

        // reopen a sheet that is still pending
        val state = viewModel.timerState

        val sheet = state.pendingSheet

        // Reopens a sheet still waiting for its result with the URL saved by submitUnitAnswer,
        // then clears it so it opens only once.
        if (sheet != null && sheet.isPending()) {
            this@TestFragment.submitUnitAnswer(viewModel.timerState.pendingUrl, viewModel.timerState.pendingSheet)
            viewModel.timerState.pendingSheet = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // never use swipe to move between pages
        binding.pager.isUserInputEnabled = false
        // disable submit button, it should not be able to perform action before viewpager reacts
        binding.nextButton.isEnabled = false
        binding.finishButton.isEnabled = false

        // Must come before any use of adapter, including the unitUpdated calls that the
        // subscriptions below can trigger.
        adapter = TestPagesAdapter(this@TestFragment, viewModel)

        binding.toolbar.leftButton.setOnClickListener {
            onBackPressed()
        }

        binding.nextButton.setOnClickListener {
            saveCurrentAnswer()
            onNextOrFinish()
        }

        binding.finishButton.setOnClickListener {
            saveCurrentAnswer()
            onBackPressed()
        }

        // Replaces any click handler already set on the shared dialog state with this screen's
        // exit handling.
        dialogManager.onButtonClick = { dialog, button -> onExitDialogClick(dialog, button) }

        val loadEvents = loadSubject.asEvents()
        val completeEvents = nextSubject.asEvents()

        // Completion markers reach the view model only through the stream passed here.
        val output = viewModel.transform(loadEvents, completeEvents)

        // Every subscription goes into the base class's compositeDisposable.
        output.unitUpdates
            .subscribe(::unitUpdated)
            .addTo(compositeDisposable)

        output.errors
            .subscribe(::handleTestError)
            .addTo(compositeDisposable)

        output.submitting
            .subscribe(::showSubmittingOverlay)
            .addTo(compositeDisposable)

        output.completed
            .subscribe(::onTestCompleted)
            .addTo(compositeDisposable)

        // Emitted last, after the outputs are subscribed; a PublishSubject keeps no value for
        // later subscribers.
        loadSubject.onNext(Unit)

        // Runs updateProgress again once the container is visible.
        binding.container.awaitVisible {
            updateProgress()
        }
    }

    companion object {
        /**
         * Identify the exit dialog and its buttons for onExitDialogClick.
         */
        private const val DIALOG_EXIT = "DialogExit"

        private const val BUTTON_DISCARD = "ButtonDiscard"

        private const val BUTTON_EXIT = "ButtonExit"
    }

    // The names the screen's listeners (ButtonClickListener, TestCallback) call.

    fun closeTest() {
        // Goes through onBackPressed, so the blocked check and the exit confirmation still apply.
        onBackPressed()
    }

    /** The buttons take taps once a page is shown. */
    fun isInteractionEnabled(): Boolean = binding.nextButton.isEnabled

    /**
     * Saves the current answer without moving or submitting.
     */
    fun prepareNavigation() = saveCurrentAnswer()

    val currentQuestion: Question? get() = currentUnit

    val currentQuestionPage: QuestionPage? get() = currentFragment as? QuestionPage

    /**
     * Starts the per-question submit, which moves to the next page only after success.
     */
    fun showQuestionFeedback(question: Question) = submitAnswer(question)

    fun goToNextQuestion() = onNextOrFinish()

    fun showFeedbackText(text: String, sheetState: SheetState?) = submitUnitAnswer(text, sheetState)

    /**
     * Moves to the next page without submitting or emitting a marker.
     */
    fun onCorrectAnswer() = goToNextPage()
}
