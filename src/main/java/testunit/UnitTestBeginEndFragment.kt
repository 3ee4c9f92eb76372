/*
 * Drives the start and end page of a test-like unit: before an attempt it shows the title, attempt
 * and cooldown notes, an optional password field and an optional camera snapshot; after completion
 * it shows a pass or fail icon, the score, feedback text and buttons for answers or retry.
 * renderUnitState builds the page once from the view model's unit, guarded by contentPopulated,
 * which handleSuspend, onViewCreated and refresh clear so the next render rebuilds it. It also
 * sets the flags passwordRequired, requiresSnapshot and isAttemptable, and the score fields, which
 * the helpers for the camera, loading state and action button then read. onViewCreated wires Rx
 * streams (password text, submit signals, answer clicks, view model events, snapshot results) into
 * the view model's actions and UnitTestConsumer callbacks, all held by compositeDisposable. Two
 * bottom sheets save their state into the view model state in saveSheetStates, and onResume
 * restores them from there.
 */
package testunit

import app.ui.events.UnitActionBar
import actionbar.UnitHost
import actionbar.WeakActionClickListener
import actions.ImeActionFilter
import android.Manifest
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.ixnolor.android.core.application.ui.units.types.base.AbstractUnitFragment
import com.ixnolor.android.core.application.ui.units.types.base.BaseUnitViewModel
import com.ixnolor.android.core.application.util.AndroidUtil
import com.ixnolor.android.core.application.util.impl.DefaultSheetView
import com.ixnolor.android.core.domain.entities.attachment.AttachmentCategory
import com.ixnolor.android.core.domain.entities.unit.UnitCompletionStatus
import com.ixnolor.android.core.domain.entities.unit.UnitType
import compat.ContextColors
import consumers.TextConsumer
import dialogs.SheetDialogs
import editoractions.EditorActionObservable
import extensions.CommonExtensions
import extensions.ViewEvents
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach
import io.realm.StringOutlines
import mappers.SignalMapper
import markup.TextSanitizer
import app.attachments.AndroidUtilImpl as PermissionHelper
import app.attachments.LazyViewModelHolder as SheetPresenter
import app.ui.action.ActionFunction as DescriptionProvider
import resources.DrawableResources
import config.AppConfig as AppSettingsImpl
import sheetactions.FeedbackMapper
import sheetactions.HeaderFactory
import ui.sheet.TextSheetView as TextSheetContent
import sheet.SheetState
import sheetviews.SheetViews
import streams.Streams
import subjects.SignalSubject
import textformat.HtmlText
import unitext.UnitEvent
import app.data.units.UnitExtensions
import app.unit.UnitTypes
import com.ixnolor.android.application.R
import viewbinding.FragmentViewBindings
import java.lang.ref.WeakReference
import io.reactivex.rxjava3.core.Observable

/**
 * Inflates fragment_unit_test_begin_end and overrides the display, suspend, sheet-state, refresh
 * and action bar hooks of AbstractUnitFragment.
 */
class UnitTestBeginEndFragment : AbstractUnitFragment(R.layout.fragment_unit_test_begin_end) {

    /**
     * Every view access below goes through this binding, so the methods that touch views need the
     * fragment's view to exist; renderUnitState checks for it, the others do not.
     */
    private val binding by FragmentViewBindings.viewBinding(this, UnitTestBindingFactory.INSTANCE)

    /**
     * Six dependencies, each built by UnitTestDependency with its own index and cast to its type
     * where it is read; SYNCHRONIZED means each value is built once, on first access.
     */
    private val vmLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, UnitTestDependency(this, 5))
    private val settingsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, UnitTestDependency(this, 0))
    private val extraServiceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, UnitTestDependency(this, 1))
    private val permissionsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, UnitTestDependency(this, 2))
    private val sheetPresenterLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, UnitTestDependency(this, 3))
    private val auxiliaryServiceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, UnitTestDependency(this, 4))

    /**
     * Merged with the password field's editor actions in onViewCreated, so a signal here goes down
     * the same submit path as an IME action.
     */
    private val backPressSubject = SignalSubject()

    /**
     * Non-null only while the sheet opened by showCameraSheet or showFeedbackSheet is held here;
     * isHostingDisplayed dismisses the sheet and clears the field.
     */
    private var cameraSheet: DefaultSheetView? = null
    private var feedbackSheet: DefaultSheetView? = null

    /**
     * Set at the end of a full renderUnitState so later calls return at once; cleared wherever the
     * page must be built again.
     */
    private var contentPopulated: Boolean = false
    /**
     * These flags are assigned inside renderUnitState branches and keep their last value when a
     * branch does not touch them; updateCameraViews, setLoadingState and updateActionButton read
     * them.
     */
    private var requiresSnapshot: Boolean = false
    private var showAnswers: Boolean = false
    private var passwordRequired: Boolean = false
    private var isAttemptable: Boolean = false
    private var scorePercent: Float = 0f
    private var scoreVisible: Boolean = false

    /**
     * The lazy value is built as a general object and cast here; every other method reaches the
     * view model through this call.
     */
    override fun getViewModel(): UnitTestViewModel {
        return vmLazy.value as UnitTestViewModel
    }

    /**
     * Closes at most one sheet per call, the camera sheet before the feedback sheet, and returns
     * false in that case; only when neither is open does the base class decide.
     */
    override fun isHostingDisplayed(): Boolean {
        val sheet = cameraSheet
        if (sheet != null) {
            SheetViews.dismiss(sheet, false, null, 3)
            cameraSheet = null
            return false
        }
        val feedback = feedbackSheet
        if (feedback != null) {
            SheetViews.dismiss(feedback, false, null, 3)
            feedbackSheet = null
            return false
        }
        return super.isHostingDisplayed()
    }

    /**
     * Builds the page first (a no-op if contentPopulated is still set) and then lets the base
     * class begin the unit view.
     */
    override fun handleDisplay() {
        super.handleDisplay()
        renderUnitState()
        beginUnitView()
    }

    /**
     * Puts the page back to its pre-display state so the next display starts fresh.
     */
    override fun handleSuspend() {
        super.handleSuspend()

        // Zeroes the score text and bar without animation, so a later animated update starts from
        // 0.
        binding.textScore.text = "0%"
        binding.progressScore.setProgress(0, false)

        // Drops the captured snapshot and the typed password; clearing retryRequested makes
        // isLocked judge from the completion status again, and animateScore makes the next score
        // display animate.
        getViewModel().snapshotCapture.snapshot = null
        val state = getViewModel().state
        state.password = ""
        state.retryRequested = false
        state.animateScore = true
        contentPopulated = false

        hideAllViews()
    }

    /**
     * Only when the unit is displayed, a password is needed and the unit is not locked: the action
     * button reads "begin", the progress image hides and the button is enabled by length, for
     * example "" gives disabled and "a" gives enabled.
     */
    fun updateSubmitEnabled(password: String) {
        if (isUnitDisplayed() && passwordRequired && !isLocked()) {
            val actionBar = unitViewHolder
            if (actionBar != null) {
                UnitActionBar.setActionText(actionBar, R.string.test_begin)
                binding.imageProgress.visibility = View.GONE
                actionBar.getActionButton().isEnabled = password.length > 0
            }
        }
    }

    fun renderUnitState() {
        if (contentPopulated) return
        if (view == null) return

        // Starts from everything hidden, so only the sections chosen below become visible.
        hideAllViews()

        // Refreshes the snapshot views and action button from the current snapshot before the
        // flags are recomputed further down.
        updateSnapshotViews()

        val passwordInput: TextView = binding.editPassword
        // The password field is emptied on every full render.
        passwordInput.setText(CommonExtensions.toEditable(""))

        // With no unit the method returns with all views hidden and contentPopulated still false,
        // so a later call tries again.
        val unit = getViewModel().unit ?: return

        val unitCompletionStatus = unit.completionStatus() ?: UnitCompletionStatus.unknown
        // Finished units get an icon, feedback text and score details; all other statuses only
        // decide whether a new attempt is possible.
        when (unitCompletionStatus) {
            UnitCompletionStatus.completed -> {
                binding.imageTop.setImageResource(R.drawable.ic_test_passed)
                // With no pass message feedbackText becomes empty, which keeps the feedback button
                // hidden below.
                feedbackText = getViewModel().unit?.testSettings()?.passMessage()?.let { TextSanitizer.sanitize(it) } ?: ""

                showScoreDetails()
                showBottomMessage()
            }
            UnitCompletionStatus.failed -> {
                binding.imageTop.setImageResource(R.drawable.ic_test_failed)
                feedbackText = getViewModel().unit?.testSettings()?.failMessage()?.let { TextSanitizer.sanitize(it) } ?: ""

                showScoreDetails()
                showBottomMessage()
            }
            UnitCompletionStatus.incomplete,
            UnitCompletionStatus.pending,
            UnitCompletionStatus.unknown,
            UnitCompletionStatus.not_attempted -> {
                binding.imageTop.setImageResource(R.drawable.ic_test_not_attempted)
                val current = getViewModel().unit
                // isCompletionRequired under the configured attemptPolicy decides this;
                // showBottomMessage, called next, may still set it to true.
                isAttemptable = if (current != null) {
                    UnitTypes.isCompletionRequired(current, (settingsLazy.value as AppSettingsImpl).attemptPolicy)
                } else {
                    false
                }
                showBottomMessage()
            }
        }

        val unit_ = getViewModel().unit
        if (unit_ != null) {
            binding.textTitle.text = unit_.getName() ?: ""
            binding.textTitle.visibility = View.VISIBLE

            // Attempt, timer and cooldown notes and the password and snapshot flags are worked out
            // only for attemptable units; otherwise those flags keep their earlier values.
            if (isAttemptable) {
                val resultsAvailable = getViewModel().unit?.testSettings()?.resultsAvailable() ?: false

                val attempts = getViewModel().unit?.let { UnitExtensions.attempts(it) }

                // This is the remaining count from attemptsInfo(). With no unit it is 0.
                val attemptsRemaining = getViewModel().unit?.let { UnitExtensions.attemptsInfo(it).component2() } ?: 0

                var usableDescription = ""
                // This is a labelled block. Each return@description leaves only the block, so the
                // first matching message wins and the count and cooldown lines are skipped.
                // setInfoText below shows whatever was chosen, unless score feedback is shown.
                run description@{
                    val unit___ = getViewModel().unit
                    // The limit message needs a limit, zero attempts left and no results
                    // available, and it is used only for types other than survey and test.
                    if (unit___ != null && UnitExtensions.hasAttemptLimit(unit___) && attemptsRemaining == 0 && !resultsAvailable) {
                        if (getViewModel().unit?.let { UnitExtensions.unitType(it) } != UnitType.survey) {
                            if (getViewModel().unit?.let { UnitExtensions.unitType(it) } != UnitType.test) {
                                usableDescription = getString(R.string.test_attempt_limit_reached)
                                return@description
                            }
                        }
                    }
                    val timedUnit = getViewModel().unit
                    // A timed unit whose timer is not active gets the "not started" note instead
                    // of counts.
                    if (timedUnit != null && UnitExtensions.isTimed(timedUnit)) {
                        if (getViewModel().unit?.timerActive() != true) {
                            usableDescription = getString(R.string.test_timer_not_started)
                            return@description
                        }
                    }
                    // A unit with no attempt limit has no count of attempts left to show.
                    if (!resultsAvailable && attempts != null) {
                        // A negative remaining count is shown as 0, for example -1 formats as 0.
                        usableDescription = getString(R.string.test_attempts_left).format(if (attemptsRemaining < 1) 0 else attemptsRemaining)
                    }

                    // A cooldown still running is added on its own line after any attempts note,
                    // or stands alone if there is none.
                    val remainingCoolOff = getViewModel().unit?.cooldownRemaining()
                    if (remainingCoolOff != null && remainingCoolOff > 0) {
                        if (usableDescription.isNotEmpty()) {
                            usableDescription += "\n"
                        }
                        usableDescription += getString(R.string.test_cooldown)
                            .format(remainingCoolOff)
                    }
                }

                // The score or survey message that showScoreDetails has shown for a finished unit stays.
                if (binding.textInfo.visibility != View.VISIBLE)
                    setInfoText(usableDescription)

                // A password counts only when the settings hold a non-empty one and
                // passwordEnabled is true; a null flag counts as false.
                val hasPassword = unit_.testSettings()?.password().isNullOrEmpty().not()
                val showPassword = hasPassword && unit_.passwordEnabled() == true

                // The elvis operator binds tighter than ||, so this reads (resultsAvailable ?:
                // false) || showPassword.
                passwordRequired = unit_.testSettings()?.resultsAvailable() ?: false || showPassword

                requiresSnapshot = unit_.testSettings()?.requiresSnapshot() ?: false
            }

            // Completed and failed count as finished; every other status, and null, does not.
            val isCompleted = when (unit_.completionStatus()) {
                UnitCompletionStatus.completed -> true
                UnitCompletionStatus.failed -> true
                else -> false
            }

            // titleText is computed on first use; the description button shows only for a
            // non-empty description on an unfinished unit.
            binding.buttonDescription.visibility = when ((titleText.value as String).isNotEmpty() && !isCompleted) {
                true -> View.VISIBLE
                else -> View.GONE
            }
            binding.buttonDescription.setOnClickListener(UnitTestClickListener(this, 0))

            binding.buttonFeedback.visibility = when (feedbackText.isNotEmpty()) {
                true -> View.VISIBLE
                else -> View.GONE
            }
            binding.buttonFeedback.setOnClickListener(UnitTestClickListener(this, 1))

            // True when at least one question has a user answer with a non-empty value list.
            val focusable = unit_.questions().any { questionDetails ->
                val answer = questionDetails.userAnswer()

                answer != null && answer.values().isEmpty().not()
            }

            // Branches are checked in order: without a given answer or a finished unit there is
            // nothing to show; then any of the three settings flags is enough; otherwise only a
            // survey whose surveyResultsMode is 1 shows answers.
            showAnswers = when {
                focusable.not() || isCompleted.not() -> false
                unit_.testSettings()?.showCorrectAnswers() == true -> true
                unit_.testSettings()?.showGivenAnswers() == true -> true
                unit_.testSettings()?.showAnswersAfterCompletion() == true -> true
                else -> UnitExtensions.unitType(unit_) == UnitType.survey && unit_.testSettings()?.surveyResultsMode() == 1
            }
            binding.buttonAnswers.visibility = when (showAnswers) {
                true -> View.VISIBLE
                else -> View.GONE
            }

            // Retry is offered only while isLocked is true, that is, when a finished unit cannot
            // be attempted again without a retry request.
            binding.buttonRetry.visibility = when (isLocked()) {
                true -> View.VISIBLE
                else -> View.GONE
            }
            binding.buttonRetry.setOnClickListener(UnitTestClickListener(this, 2))

            // On a locked unit the password group and camera views stay hidden as hideAllViews
            // left them.
            if (!isLocked()) {
                binding.groupPassword.visibility = when (passwordRequired) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }
                updateCameraViews()
            }
        }

        // The top icon shows even when no unit section was drawn past the status branch.
        binding.imageTop.visibility = View.VISIBLE

        contentPopulated = true
    }


    /**
     * Set from the pass or fail message in renderUnitState; it controls the feedback button and is
     * the body of the feedback sheet.
     */
    private var feedbackText = ""
    /**
     * Computed once per fragment instance by DescriptionProvider; it is the camera sheet's body
     * and gates the description button.
     */
    private val titleText = lazy(DescriptionProvider(7, this))


    /**
     * Writes a note below the page from attemptsInfo, whose pair holds a within-limit flag and the
     * remaining count, and may mark the unit attemptable.
     */
    fun showBottomMessage() {
        val unit = getViewModel().unit ?: return
        val (isWithinAttemptLimit, remainingAttempts) = UnitExtensions.attemptsInfo(unit)

        // Outside the limit: attemptable, no text. Completion not required: the "no more attempts"
        // text and isAttemptable untouched. Otherwise attemptable, with text by count, for example
        // 1 left on a completed unit gives the singular retake text and 3 left on a failed unit
        // gives the plural attempts text; 0 or fewer gives no text.
        val bottomText = when {
            isWithinAttemptLimit.not() -> {
                isAttemptable = true
                ""
            }
            UnitTypes.isCompletionRequired(unit, (settingsLazy.value as AppSettingsImpl).attemptPolicy).not() -> getString(R.string.test_no_more_attempts)
            else -> {
                isAttemptable = true

                when {
                    remainingAttempts > 0 -> when (remainingAttempts) {
                        1 -> when (unit.completionStatus() == UnitCompletionStatus.completed) {
                            true -> getString(R.string.test_retake_attempt_remaining).format(remainingAttempts)
                            else -> getString(R.string.test_attempt_remaining).format(remainingAttempts)
                        }
                        else -> when (unit.completionStatus() == UnitCompletionStatus.completed) {
                            true -> getString(R.string.test_retake_attempts_remaining).format(remainingAttempts)
                            else -> getString(R.string.test_attempts_remaining).format(remainingAttempts)
                        }
                    }
                    else -> ""
                }
            }
        }

        // An empty note leaves textBottom hidden as hideAllViews set it.
        if (bottomText.isNotEmpty()) {
            HtmlText.setHtml(this, binding.textBottom, bottomText)
            binding.textBottom.visibility = View.VISIBLE
        }
    }

    /**
     * Surveys get an info line only; other units get the score and, when there is score text, a
     * feedback line or loaded answer feedback.
     */
    fun showScoreDetails() {
        val unit = getViewModel().unit ?: return

        when (UnitExtensions.unitType(unit)) {
            UnitType.survey -> {
                // An empty scoreText counts as none, so the plain "survey completed" text is used.
                val feedback = unit.scoreText()?.takeIf { it.isNotEmpty() }
                val message = when {
                    feedback != null -> getString(R.string.test_passed_feedback).format(feedback)
                    else -> getString(R.string.survey_completed)
                }

                setInfoText(message)
            }
            else -> {
                // With no settings the score shows and a missing score counts as 0.
                scoreVisible = unit.testSettings()?.showScore() ?: true
                scorePercent = unit.score() ?: 0f

                val feedback_ = unit.scoreText()

                if (feedback_ != null && feedback_.isNotEmpty()) {
                    val includeAnswers = unit.testSettings()?.allowRetryOnFail() ?: false

                    val cooloff = unit.cooldownRemaining()
                    // True only when a cooldown is running and the count of answered questions
                    // equals the count of attempts; a null attempts list counts as 0.
                    val finalAttempt = (cooloff ?: 0) > 0 &&
                        UnitExtensions.answeredQuestions(unit).size == (UnitExtensions.attempts(unit)?.size ?: 0)

                    // A failed unit that allows a retry, when that is not the final attempt, hides
                    // the score and loads the answered questions instead; the result goes through
                    // FeedbackMapper to UnitTestConsumer, and updateScoreView is skipped so the
                    // score group stays hidden.
                    if (unit.completionStatus() == UnitCompletionStatus.failed && includeAnswers && finalAttempt.not()) {
                        scoreVisible = false
                        val viewModel = getViewModel()
                        val current = viewModel.unit
                        // With no current unit the stream is empty and nothing reaches the
                        // consumer.
                        val answers = if (current == null) {
                            Observable.empty()
                        } else {
                            viewModel.answerRepository.loadAnswers(current, UnitExtensions.answeredQuestions(current))
                        }
                        val disposable = CommonExtensions.toStream(answers.map(FeedbackMapper(this, feedback_, unit, 16)), "")
                            .subscribe(UnitTestConsumer(this, 4))
                        // Kept in compositeDisposable with the stream subscriptions from
                        // onViewCreated.
                        compositeDisposable.add(disposable)
                        return
                    }

                    // Any status other than completed uses the failed template.
                    val template = when {
                        unit.completionStatus() == UnitCompletionStatus.completed -> getString(R.string.test_passed_feedback)
                        else -> getString(R.string.test_failed_feedback)
                    }
                    setInfoText(template.format(feedback_))

                    // Animates only if animateScore is still set, which handleSuspend sets and
                    // onResume clears.
                    updateScoreView(animated = getViewModel().state.animateScore)
                    return
                }

                // Without score text only the score is shown, without animation.
                updateScoreView(animated = false)
            }
        }
    }

    fun updateScoreView(animated: Boolean) {
        binding.groupScore.visibility = when (scoreVisible) {
            true -> View.VISIBLE
            else -> View.GONE
        }

        // The percent is truncated, not rounded: 87.6 gives "87%".
        binding.textScore.text = "%d%%".format(scorePercent.toInt())

        // The bar is only moved while the view model reports DISPLAYED; otherwise it keeps its
        // value, which handleSuspend set to 0.
        when (getViewModel().lifeCycleEvent == BaseUnitViewModel.LifeCycleEvent.DISPLAYED) {
            true -> {
                val progress = binding.progressScore
                progress.setProgress(scorePercent.toInt(), animated)
                progress.setColors(
                    ContextColors.getColor(progress.context, R.color.status_failed),
                    ContextColors.getColor(progress.context, R.color.score_progress_end)
                )
            }
            else -> {}
        }
    }

    fun updateSnapshotViews() {
        val hasImage = getViewModel().snapshotCapture.snapshot != null

        binding.imageSnapshotCheck.visibility = when (hasImage) {
            true -> View.VISIBLE
            else -> View.GONE
        }
        binding.imageSnapshotPreview.visibility = when (hasImage) {
            true -> View.VISIBLE
            else -> View.GONE
        }

        val unitViewHolder = unitViewHolder
        // When a holder exists and a snapshot is required, the action button is enabled exactly
        // when a snapshot exists.
        unitViewHolder?.let {
            it.getActionButton().isEnabled = !requiresSnapshot || hasImage
        }

        // Clearing first makes the ImageView reload even when the snapshot URI is the same as
        // before, since setting an equal URI again is skipped.
        binding.imageSnapshotPreview.setImageURI(null)
        binding.imageSnapshotPreview.setImageURI(getViewModel().snapshotCapture.snapshotUri())
    }

    /**
     * Resets the password loading state and stores each sheet's state, null when the sheet is not
     * open, for onResume to restore.
     */
    override fun saveSheetStates() {
        super.saveSheetStates()

        setLoadingState(false)

        getViewModel().state.descriptionSheetState = cameraSheet?.currentState
        getViewModel().state.feedbackSheetState = feedbackSheet?.currentState
    }

    fun updateCameraViews() {
        // Camera views apply only when a snapshot is required, no password is required and the
        // unit is not locked; in any other case the snapshot group is hidden.
        when (requiresSnapshot && passwordRequired.not() && isLocked().not()) {
            true -> {
                // True when the camera permission is missing and no rationale is to be shown; then
                // the permission group replaces the snapshot group, for example a granted
                // permission shows the snapshot group instead.
                val isRationaleMissing = !(permissionsLazy.value as PermissionHelper).hasPermission(Manifest.permission.CAMERA) &&
                    (permissionsLazy.value as PermissionHelper).shouldShowRationale(Manifest.permission.CAMERA).not()

                binding.groupPermission.visibility = when (isRationaleMissing) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }
                binding.groupSnapshot.visibility = when (isRationaleMissing) {
                    true -> View.GONE
                    else -> View.VISIBLE
                }

                updateSnapshotViews()
            }
            else -> {
                binding.groupSnapshot.visibility = View.GONE
            }
        }
    }

    /**
     * Hides every section the page can show; renderUnitState and handleSuspend rely on it to start
     * from a blank page.
     */
    fun hideAllViews() {
        binding.imageTop.visibility   = View.GONE
        binding.textInfo.visibility   = View.GONE
        binding.textTitle.visibility   = View.GONE
        binding.textBottom.visibility   = View.GONE
        binding.groupScore.visibility   = View.GONE
        binding.groupSnapshot.visibility   = View.GONE
        binding.groupPassword.visibility = View.GONE
        binding.groupPermission.visibility = View.GONE
        binding.buttonDescription.visibility  = View.GONE
        binding.buttonRetry.visibility  = View.GONE
        binding.buttonFeedback.visibility  = View.GONE
        binding.buttonAnswers.visibility  = View.GONE
    }

    override fun onResume() {
        super.onResume()

        // Restores at most one expanded sheet, the camera sheet first, and clears its saved state
        // so it is not reopened on the next resume.
        when (getViewModel().state.descriptionSheetState?.isExpanded() == true) {
            true -> {
                showCameraSheet(getViewModel().state.descriptionSheetState)
                getViewModel().state.descriptionSheetState = null
            }
            else -> when (getViewModel().state.feedbackSheetState?.isExpanded() == true) {
                true -> {
                    showFeedbackSheet(getViewModel().state.feedbackSheetState)
                    getViewModel().state.feedbackSheetState = null
                }
                else -> {}
            }
        }
        // From here on score updates in this display do not animate.
        getViewModel().state.animateScore = false

        beginUnitView()
    }

    /**
     * Does nothing unless a password is required.
     */
    fun setLoadingState(isLoading: Boolean) {
        when (passwordRequired) {
            true -> {
            }
            else -> return
        }

        binding.editPassword.clearFocus()

        // While loading, the action button and password field are disabled and the checking
        // drawable runs if it is an AnimationDrawable; when loading ends both are enabled again
        // whatever the password length.
        when (isLoading) {
            true -> {
                unitViewHolder?.getActionButton()?.isEnabled = false
                binding.editPassword.isEnabled = false
                context?.let { c ->
                    val d = DrawableResources.getDrawable(c, R.drawable.ic_checking_password)
                    binding.imageProgress.setImageDrawable(d)
                    (d as? AnimationDrawable)?.start()
                }
                binding.imageProgress.animate()
                binding.imageProgress.visibility = View.VISIBLE
            }
            else -> {
                unitViewHolder?.getActionButton()?.isEnabled = true
                binding.editPassword.isEnabled = true
                binding.imageProgress.visibility = View.GONE

            }
        }
    }

    /**
     * A pending retry request always unlocks; with no unit the page is unlocked too.
     */
    fun isLocked(): Boolean {
        when (getViewModel().state.retryRequested) {
            true -> return false
            else -> {}
        }

        val unit = getViewModel().unit ?: return false

        val isComplete = when (unit.completionStatus()) {
            UnitCompletionStatus.completed -> true
            UnitCompletionStatus.failed -> true
            else -> false
        }

        // Locked means completion is required under the attempt policy and the unit already
        // finished, completed or failed.
        return UnitTypes.isCompletionRequired(unit, (settingsLazy.value as AppSettingsImpl).attemptPolicy) && isComplete
    }

    /**
     * Shows titleText in a sheet headed by the camera sheet title; without a context nothing opens
     * and cameraSheet keeps its old value.
     */
    fun showCameraSheet(sheetState: SheetState?) {
        val context_ = context ?: return
        val presenter = sheetPresenterLazy.value as SheetPresenter
        val description = titleText.value as String
        val content = TextSheetContent(description, context_, null, false, 12)
        val title = getString(R.string.camera_sheet_title)
        // The given sheetState, if any, is passed in so a saved sheet reopens in that state.
        cameraSheet = SheetDialogs.showSheet(
            presenter, content, HeaderFactory(12, context_, title), null, null, 0.0f, null, 0.0f, null, null, sheetState,
            false, false, null, false, false, false, 261116
        )
    }

    /**
     * Same as showCameraSheet, with feedbackText as the body, and the sheet is kept in
     * feedbackSheet.
     */
    fun showFeedbackSheet(sheetState: SheetState?) {
        val context_ = context ?: return
        val presenter = sheetPresenterLazy.value as SheetPresenter
        val content = TextSheetContent(feedbackText, context_, null, false, 12)
        val title = getString(R.string.test_feedback_title)
        feedbackSheet = SheetDialogs.showSheet(
            presenter, content, HeaderFactory(12, context_, title), null, null, 0.0f, null, 0.0f, null, null, sheetState,
            false, false, null, false, false, false, 261116
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new view needs a full render, whatever happened before.
        contentPopulated = false

        binding.buttonTakeSnapshot.setOnClickListener(UnitTestClickListener(this, 3))
        binding.imageSnapshotPreview.setOnClickListener(UnitTestClickListener(this, 4))
        binding.textPermissionSettings.setOnClickListener(UnitTestClickListener(this, 5))
        renderUnitState()

        val passwordChanges = ViewEvents.textChanges(binding.editPassword)
        val passwordConsumer = TextConsumer(13, this)
        val errorConsumer = Functions.emptyConsumer<Throwable>()
        val completeAction = Functions.EMPTY_ACTION
        // Every password text change first passes through TextConsumer, before it reaches the
        // start events below.
        val passwordStream = CommonExtensions.toStream(ObservableDoOnEach(passwordChanges, passwordConsumer, errorConsumer, completeAction, completeAction), "")

        val backPresses = CommonExtensions.mapStream(backPressSubject, SignalMapper(27))
        val imeActions = ImeActionFilter(25, intArrayOf(2))
        val editorActions = CommonExtensions.mapStream(
            EditorActionObservable(binding.editPassword, 0, imeActions).map(Streams.UNIT_MAPPER),
            SignalMapper(27)
        )
        // Back-press signals and the filtered editor actions of the password field form one submit
        // stream, and each item reaches UnitTestConsumer before validation.
        val submitStream = Observable.merge(backPresses, editorActions).doOnNext(UnitTestConsumer(this, 5))

        val answersClicks = CommonExtensions.mapStream(ViewEvents.clicks(binding.buttonAnswers), SignalMapper(27))
        val startStream = Observable.just(Unit)

        val viewModel = getViewModel()
        val hostHolder = viewModel.hostHolder
        // The host is held weakly; when it is still there, its action bar stops using its default
        // click.
        if (hostHolder != null) {
            val host = (hostHolder.reference as WeakReference<*>).get() as UnitHost?
            if (host != null) {
                host.actionBar.useDefaultClick = false
            }
        }
        // The start action runs once at subscribe time; each password change runs another action,
        // and switchMap drops the inner stream of the previous text when new text arrives.
        val startEvents = Observable.merge(startStream.flatMap(UnitTestViewModelAction(viewModel, 1)), passwordStream.switchMap(UnitTestViewModelAction(viewModel, 2)))
        // Submit signals go through the view model's passwordValidator before its submit action is
        // applied.
        val submitEvents = CommonExtensions.mapStream(viewModel.passwordValidator.validate(submitStream), UnitTestViewModelAction(viewModel, 3))
        val answerEvents = answersClicks.flatMap(UnitTestViewModelAction(viewModel, 4))
        val events = CommonExtensions.toStream(viewModel.events, UnitEvent(null))

        // The start subscription and the submit and answer streams are chained through
        // addAndSubscribe, and the returned disposable is added to compositeDisposable.
        val startDisposable = startEvents.subscribe(UnitTestConsumer(this, 0))
        val submitDisposable = StringOutlines.addAndSubscribe(compositeDisposable, "compositeDisposable", startDisposable, submitEvents)
        val answerDisposable = StringOutlines.addAndSubscribe(compositeDisposable, "compositeDisposable", submitDisposable, answerEvents)
        compositeDisposable.add(answerDisposable)

        // View model events and snapshot successes and failures each go to their own consumer.
        compositeDisposable.add(events.subscribe(UnitTestConsumer(this, 1)))
        compositeDisposable.add(getViewModel().snapshotCapture.snapshotTaken.subscribe(UnitTestConsumer(this, 2)))
        compositeDisposable.add(getViewModel().snapshotCapture.snapshotFailures.subscribe(UnitTestConsumer(this, 3)))
    }

    /**
     * The text is set as HTML; an empty string hides the view, which renderUnitState reads to keep
     * a score message already shown.
     */
    fun setInfoText(text: String) {
        HtmlText.setHtml(this, binding.textInfo, text)
        binding.textInfo.visibility = if (text.length > 0) View.VISIBLE else View.GONE
    }

    /**
     * Sets up the host action bar once it exists: finished units show their result, a failed one
     * also hides the action button and navigation.
     */
    override fun onActionBarReady() {
        val unit = getViewModel().unit
        if (unit != null) {
            val actionBar = unitViewHolder
            if (actionBar != null) {
                if (unit.completionStatus() == UnitCompletionStatus.completed) {
                    actionBar.showCompleted()
                } else if (unit.completionStatus() == UnitCompletionStatus.failed) {
                    actionBar.showFailed()
                    actionBar.getActionButton().visibility = View.GONE
                    actionBar.setNavigationVisible(false)
                }
                // For units that need completion, an unlocked page gets the "begin" text and a
                // click listener holding this fragment only through a weak reference, so the
                // listener does not keep the fragment alive.
                if (UnitTypes.isCompletionRequired(unit, (settingsLazy.value as AppSettingsImpl).attemptPolicy)) {
                    if (!isLocked()) {
                        actionBar.useDefaultClick = false
                        UnitActionBar.setActionText(actionBar, R.string.test_begin)
                        val reference = WeakReference(this)
                        actionBar.getActionButton().setOnClickListener(WeakActionClickListener(reference, 1))
                    }
                    updateActionButton()
                }
            }
        }
        // Runs last, so for password units the button state follows the stored password rather
        // than what updateActionButton set.
        updateSubmitEnabled(getViewModel().state.password)
    }

    fun takeSnapshot() {
        // Without the camera permission it records the snapshot event on the permission helper,
        // starts the permission request and notes it in requestedPermissions, then returns without
        // capturing.
        if (!(permissionsLazy.value as PermissionHelper).hasPermission(Manifest.permission.CAMERA)) {
            val snapshotCapture = getViewModel().snapshotCapture
            val permissions = snapshotCapture.permissionManager as PermissionHelper
            val event = snapshotCapture.event
            permissions.event = event
            permissions.permissionLauncher?.launch(Manifest.permission.CAMERA)
            permissions.requestedPermissions.add(Manifest.permission.CAMERA)
            return
        }
        // Captures with the front camera under the test-evidence category; the snapshotTaken and
        // snapshotFailures streams subscribed in onViewCreated carry the outcome.
        getViewModel().snapshotCapture.capture(AndroidUtil.Camera.FRONT, AttachmentCategory.testevidence)
    }

    fun updateActionButton() {
        val unit = getViewModel().unit ?: return
        val actionBar = unitViewHolder ?: return
        // A unit with no password, no snapshot and no timer that already has attempts keeps the
        // button as it is.
        if (!passwordRequired && !requiresSnapshot && !UnitExtensions.isTimed(unit)) {
            val attempts = UnitExtensions.attempts(unit)
            if (attempts != null && !attempts.isEmpty()) {
                return
            }
        }
        if (isLocked()) {
            return
        }
        // Otherwise, if unlocked, the button reads "begin", clicks go through a weak listener, and
        // it is enabled unless a required snapshot is missing.
        actionBar.useDefaultClick = false
        UnitActionBar.setActionText(actionBar, R.string.test_begin)
        val reference = WeakReference(this)
        actionBar.getActionButton().setOnClickListener(WeakActionClickListener(reference, 1))
        val hasSnapshot = getViewModel().snapshotCapture.snapshot != null
        actionBar.getActionButton().isEnabled = !requiresSnapshot || hasSnapshot
    }

    /** The unit's state changed: the page is drawn again, with the unit as stored now (a test sent from here left the server's result there). */
    override fun refresh() {
        // Replaces the shown unit with the stored copy of the same id if one is found; otherwise
        // the current unit stays.
        getViewModel().unit?.let { shown -> getViewModel().storedUnit(shown.id)?.let { getViewModel().unit = it } }
        // Clearing the flag makes renderUnitState build the page again instead of returning at
        // once.
        contentPopulated = false
        renderUnitState()
    }

    companion object : screens.TestScreenCompanion()
}
