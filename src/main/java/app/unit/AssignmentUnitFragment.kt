/*
 * Shows an assignment unit: it renders the assignment's HTML description and runs a reply editor
 * whose clicks, text changes, picked files and capture results become Rx streams. The view model
 * reduces those streams into editing states, submit eligibility and submissions, and the fragment
 * renders them back as visible buttons, toolbar mode, panels and bottom sheets. The view model's
 * state (active sheet, editing state, media type, attachment) and the current sheetView are shared
 * across these methods. onPause saves the open sheet's state into viewModel.lastState, and
 * onResume reopens the sheet of the recorded kind and then clears it. Back presses go through
 * onBackPressed, which keeps the page while an upload runs or a sheet is expanded.
 */
package app.unit

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import app.actionbar.ActionBarController
import app.common.HtmlBuilder
import app.attachments.LazyViewModelHolder as SheetPresenter
import app.content.UnitContentFragment
import app.html.HtmlSheetContent
import app.reply.FileReplySheet
import app.driver.Driver
import app.rx.asDriver
import app.sheet.hide
import app.sheet.showSheet
import sheet.SheetState as AssignmentState
import app.upload.UploadQueue
import app.util.KeyboardUtils
import app.util.UiUtils
import app.util.htmlToText
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.FragmentUnitAssignmentBinding
import com.ixnolor.android.application.databinding.MenuAssignmentUploadOptionsBinding
import app.databinding.ToolbarBinding
import com.ixnolor.android.core.application.ui.units.types.assignment.ActiveSheetContent
import com.ixnolor.android.core.application.ui.units.types.assignment.EditingState
import com.ixnolor.android.core.application.ui.units.types.base.AbstractUnitFragment
import com.ixnolor.android.core.application.util.AndroidUtil.MediaType
import com.ixnolor.android.core.application.util.impl.DefaultSheetView
import com.ixnolor.android.core.domain.entities.unit.AssignmentReplyType
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import org.koin.android.ext.android.inject
import java.lang.ref.WeakReference
import kotlin.LazyThreadSafetyMode
import kotlin.math.max

class AssignmentUnitFragment : AbstractUnitFragment(R.layout.fragment_unit_assignment) {

    /**
     * Bound to the fragment's view, so it is only usable between onViewCreated and onDestroyView.
     */
    val binding by viewBinding(FragmentUnitAssignmentBinding::bind)

    /**
     * Inflated once, on first use, and kept for the fragment's lifetime; setTransitionActive puts
     * its root into the action bar and refresh wires its buttons.
     */
    private val toolbarBinding by lazy { ToolbarBinding.inflate(layoutInflater) }

    @get:JvmName("viewModelDelegate") // getViewModel() is the page's own accessor
    private val viewModel: AssignmentViewModel by inject()

    override fun getViewModel(): AssignmentViewModel = viewModel

    /** The file picker a reply file is chosen with. */
    val attachment: com.ixnolor.android.core.application.util.AndroidUtil by inject()

    /**
     * Unlike the delegated injections, reading .value resolves the queue at construction, so it is
     * available even before the view exists.
     */
    private val uploadQueue: UploadQueue = inject<UploadQueue>().value

    private val htmlBuilder: HtmlBuilder by inject()

    private val sheetPresenter: SheetPresenter by inject()

    /**
     * The bottom sheet currently shown, or null; each show method stores its sheet here and that
     * sheet's dismiss listener sets it back to null.
     */
    private var sheetView: DefaultSheetView? = null

    /**
     * Assigned in onViewCreated; onDestroyView checks isInitialized because reading an unassigned
     * lateinit would throw.
     */
    private lateinit var onBackPressCallback: OnBackPressedCallback

    /**
     * Fed by the back callback before onBackPressed runs, so the stream samples whether the sheet
     * was expanded before it gets hidden.
     */
    private val backPressSubject = PublishSubject.create<Unit>()
    /**
     * Carries the URIs the file picker returns; they are read into files in onViewCreated.
     */
    private val resultSubject = PublishSubject.create<android.net.Uri>()
    /**
     * A BehaviorSubject, so a subscriber that arrives late still gets the latest emission;
     * onResume, each finished recording and each upload push to it to re-reduce the editing state.
     */
    private val retrySubject = BehaviorSubject.create<Unit>()
    /**
     * Receives each file read from a picked URI, as the attachment the submit check combines with.
     */
    private val pickSubject = PublishSubject.create<ReplyAttachment>()
    val captureSubject = PublishSubject.create<Unit>()

    /**
     * Registered while the fragment is constructed, as the Activity Result API requires; a null
     * URI (picker cancelled) emits nothing.
     */
    private val fileLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) resultSubject.onNext(uri)
    }

    /**
     * Read once, on first use, and fixed for this instance afterwards.
     */
    private val isLandscape by lazy {
        resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    /**
     * Also read once, on first use, so later changes to multi-window mode are not seen by this
     * instance.
     */
    private val isMultiWindow by lazy { requireActivity().isInMultiWindowMode }

    /**
     * Falls back to an empty string when the content, its assignment or the instructor reply is
     * missing.
     */
    private val instructorReply by lazy {
        viewModel.state.content?.assignment?.instructorReply.orEmpty()
    }

    // Panels of which only one is shown at a time.
    private val panels by lazy { listOf<View>(binding.mediaPanel, binding.textPanel) }

    /**
     * Any Throwable raised while reading the toolbar binding gives null, so callers must use safe
     * calls.
     */
    val cancelButton: TextView?
        get() = try {
            toolbarBinding.cancelButton
        } catch (e: Throwable) {
            null
        }

    /**
     * Returns false, keeping the page, while an upload is active or after hiding an expanded
     * sheet; only otherwise does it close the content fragment's sheet and defer to the base
     * class.
     */
    override fun onBackPressed(): Boolean {
        if (uploadQueue.activeUpload != null) {
            return false
        }
        if (sheetView?.isExpanded() == true) {
            sheetView?.hide(true)
            return false
        }
        closeSheet()
        return super.onBackPressed()
    }

    /** The unit screen's back asks the page first: an upload under way or an open sheet keeps the page ([onBackPressed]). */
    override fun isHostingDisplayed(): Boolean =
        if (uploadQueue.activeUpload != null || sheetView?.isExpanded() == true) onBackPressed() else super.isHostingDisplayed()

    /**
     * The callback is also tied to viewLifecycleOwner; removing it here ensures no callback
     * outlives the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (::onBackPressCallback.isInitialized) {
            onBackPressCallback.remove()
        }
    }

    override fun onResume() {
        super.onResume()

        // Re-emits so the editing state is reduced again whenever the page returns to the
        // foreground.
        retrySubject.onNext(Unit)

        val state = viewModel.lastState
        // A sheet saved in onPause is reopened in the kind recorded as the active sheet; NONE
        // reopens nothing.
        if (state != null && state.hasState) {
            when (viewModel.state.activeSheet) {
                ActiveSheetContent.NONE -> Unit
                ActiveSheetContent.USER_REPLY -> showUserReply(state)
                ActiveSheetContent.CAMERA_MENU -> showCameraMenu(state)
                ActiveSheetContent.INSTRUCTOR_REPLY -> showTextSheet(
                    title = getString(R.string.assignment_instructor_reply),
                    text = instructorReply,
                    type = ActiveSheetContent.INSTRUCTOR_REPLY,
                    state = state
                )
            }

            // Cleared so the saved sheet is restored only on the first resume after the pause.
            viewModel.lastState = null
        }
    }

    override fun onPause() {
        super.onPause()

        // Saved for onResume; null when no sheet is open.
        viewModel.lastState = sheetView?.currentState
        // Replaces the dismiss listener with a no-op so tearing the sheet down while paused
        // neither clears sheetView nor resets the active sheet to NONE, which onResume reads to
        // reopen it.
        sheetView?.setOnDismissListener { }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val descriptionView = binding.descriptionView
        val htmlBuilder = htmlBuilder
        val content = viewModel.state.content
        // Without content the page shows an empty description between the spacers.
        val description = if (content != null) content.html else ""
        // The text direction follows the layout direction.
        val direction = if (UiUtils.isRtl()) "rtl" else "ltr"
        val cssStyles = htmlBuilder.buildCssStyles(false)
        val cssOverrides = htmlBuilder.buildCssOverrides()
        val fontStyles = htmlBuilder.buildFontStyles(htmlBuilder.fontSettings)
        // Page styles, overrides and font styles wrap the description, with rules that break long
        // words, stretch embedded video and iframes to the width, cap divs at the width, and add a
        // 20px spacer above and below.
        descriptionView.setHtml(
            "\n\t<!DOCTYPE html>\n    <html dir=$direction>\n\t<head>\n\t$cssStyles\n\t<style>\n\t$cssOverrides" +
                "\n\t* {\n\t\toverflow-wrap: break-all;\n\t\tword-wrap: break-all;\n\t\t-webkit-hyphens: auto;\n\t\thyphens: auto;\n\t}" +
                "\n\tvideo, iframe {\n\t\tmax-width: 100% !important;\n\t\theight:100% !important;\n\t\tmin-height:100% !important;" +
                "\n\t\tmax-height:100% !important;\n\t\tborder: 0 !important;\n\t}\n\tdiv {\n\t\tmax-width:100% !important;\n\t}\n\t" +
                "$fontStyles\n\t</style>\n    </head>" +
                "\n\t<body style=\"padding: 0!important; margin: 0 !important; width: 100% !important; max-width: 100% !important\">" +
                "\n\t<div style=\"height:20px\"></div>\n\t$description\n\t<div style=\"height:20px\"></div>\n\t</body>\n\t</html>\n"
        )

        // Editor mode changes reach the view model only while the fragment is added.
        binding.replyEditor
            .modeDriver
            .filter { isAdded }
            .subscribe { mode -> viewModel.setEditorMode(mode) }
            .addTo(compositeDisposable)
        // A finished recording is the reply's audio; the editor's bar shows again for it.
        binding.replyEditor.setOnRecordingCompleteListener { file -> viewModel.onRecordingComplete(file); retrySubject.onNext(Unit) }

        // Inputs coming from the screen.
        val backPress = backPressSubject.map { sheetView?.isExpanded() == true }
        // Update and Confirm carry the text at click time; Replace carries the current media type;
        // Clear and Cancel carry the editing state at click time.
        val update = binding.updateButton.clicks().map { binding.textInput.text.toString() }
        val replace = binding.replaceButton.clicks().map { viewModel.state.mediaType }
        val clear = binding.clearButton.clicks().map { viewModel.state.editingState }
        val confirm = binding.confirmButton.clicks().flatMap { Observable.just(binding.textInput.text.toString()) }
        val cancel = binding.cancelReplyButton.clicks().map { viewModel.state.editingState }
        // flatMapSingle lets several URIs be read at once; each file becomes a ReplyAttachment and
        // is also pushed to pickSubject so the submit check sees it.
        val navigate = resultSubject
            .flatMapSingle { uri -> viewModel.readFile(requireContext(), uri) }
            .map { file -> ReplyAttachment(file, false) }
            .doOnNext { pickSubject.onNext(it) }
        // RxBinding's textChanges emits the current text as soon as it is subscribed.
        val hasText = binding.textInput.textChanges()

        val retryDriver = retrySubject.asDriver()
        val backPressDriver = backPress.asDriver()
        val updateDriver = update.asDriver()
        val replaceDriver = replace.asDriver()
        val clearDriver = clear.asDriver()
        val confirmDriver = confirm.asDriver()
        val cancelDriver = cancel.asDriver()
        val navigateDriver = navigate.asDriver()
        // The text and attachment drivers are passed an empty text and an attachment with no file
        // as defaults.
        val textDriver = hasText.asDriver("")
        val attachmentDriver = pickSubject.asDriver(ReplyAttachment(null, false))

        val model = viewModel
        // Each capture result is mapped by onMediaResult; the subscriber below takes the result as
        // whether a photo was taken.
        val mediaResults = model.captureResults.map(model::onMediaResult)
        val backPressActions = backPressDriver.map(model::onBackPress)
        // Retry and the six button events are merged into one stream; retry goes through onRetry
        // while each button maps to its own AssignmentEvent, and reduce turns every event into the
        // EditingState the screen renders.
        val editingStates = Driver.merge(
            listOf(
                retryDriver.map(model::onRetry),
                backPressActions.map { AssignmentEvent.Back },
                updateDriver.map { AssignmentEvent.Update },
                replaceDriver.map { AssignmentEvent.Replace },
                clearDriver.map { AssignmentEvent.Clear },
                confirmDriver.map { AssignmentEvent.Confirm },
                cancelDriver.map { AssignmentEvent.Cancel }
            )
        ).map(model::reduce)
        // combineLatest emits only after the editing state, the text and the attachment have each
        // emitted at least once, then on any change of one of them.
        val canSubmit = Driver.combineLatest(
            editingStates,
            textDriver.map(model::onTextChanged),
            attachmentDriver.map(model::onAttachmentChanged)
        ).map(model::canSubmit)
        // Emits only once both a submit request and an uploaded file exist. After that, a new
        // value on either side is paired with the latest of the other. An uploaded file, picked or
        // a photo or video taken, opens the file editor (Retry shows the state's editor).
        val captureUploads = mediaResults.filter { model.attachment.uploadTask != null }.map { model.attachment.uploadTask!! }
        // Every upload also pushes to retrySubject, so the editing state is reduced again as the
        // file arrives.
        val submissions = Driver.combineLatest(model.submitRequests.asDriver(), Driver.merge(listOf(navigateDriver.flatMap(model::upload), captureUploads)).doOnNext { retrySubject.onNext(Unit) })
        val loader = model.loader
        // The loader tracks the submissions so its isLoading stream reflects them, and onSubmitted
        // turns each submission into a result.
        val submitResults = loader.track(submissions).flatMap(model::onSubmitted).asDriver()
        val isLoading = loader.isLoading

        // Outputs only reach the fragment while it is still alive.
        val fragmentRef = WeakReference(this)
        // Every subscription is added to compositeDisposable so it is disposed together with the
        // others.
        isLoading
            .subscribe { loading -> fragmentRef.get()?.showLoading(loading) }
            .addTo(compositeDisposable)
        editingStates
            .subscribe { state -> fragmentRef.get()?.updateEditingState(state) }
            .addTo(compositeDisposable)
        // Replace with no file picked yet (the camera state) offers the photo, video and file menu.
        replaceDriver
            .filter { viewModel.state.editingState == EditingState.CAMERA }
            .subscribe { fragmentRef.get()?.showCameraMenu(null) }
            .addTo(compositeDisposable)
        // The confirm button is enabled only while the view model reports the reply can be
        // submitted.
        canSubmit
            .subscribe { enabled -> fragmentRef.get()?.binding?.confirmButton?.isEnabled = enabled }
            .addTo(compositeDisposable)
        // Each submit result closes the unit's sheet and hides the keyboard.
        submitResults
            .subscribe { fragmentRef.get()?.closeSheet() }
            .addTo(compositeDisposable)
        // A reply sent (text, file, photo, video or recording) shows as the user's reply.
        model.replySent.asDriver().subscribe { fragmentRef.get()?.showUserReply(null) }.addTo(compositeDisposable)
        // Shows the photo or video panel for each capture result.
        mediaResults
            .subscribe { isPhoto -> fragmentRef.get()?.showMediaAttachment(isPhoto) }
            .addTo(compositeDisposable)

        setupUnit()

        // Enabled from the start; it emits to backPressSubject first so the back stream samples
        // the sheet's state before onBackPressed can hide it, and ignores onBackPressed's return
        // value.
        onBackPressCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backPressSubject.onNext(Unit)
                onBackPressed()
            }
        }

        // Handle Back Pressed.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, onBackPressCallback)
    }

    /**
     * Each toolbar access is wrapped so a failure leaves that button unchanged; if getString
     * throws, the label is set to null instead. The editing state is applied again at the end.
     */
    override fun refresh() {
        val saveButton: TextView? = try {
            toolbarBinding.saveButton
        } catch (e: Throwable) {
            null
        }
        saveButton?.text = try {
            getString(R.string.assignment_button_save)
        } catch (e: Throwable) {
            null
        }
        cancelButton?.text = try {
            getString(R.string.assignment_button_cancel)
        } catch (e: Throwable) {
            null
        }
        val saveView: View? = try {
            toolbarBinding.saveButton
        } catch (e: Throwable) {
            null
        }
        saveView?.setOnClickListener { viewModel.saveReply() }
        cancelButton?.setOnClickListener { viewModel.cancelEditing() }

        updateEditingState(viewModel.state.editingState)
    }

    /**
     * While the attachment is not ready, a pending permission leads to a CAMERA permission request
     * and otherwise to the permission layout; no capture starts. When ready, a new photo
     * attachment is created only if the media type was not already PHOTO, so repeated photo picks
     * reuse it.
     */
    fun pickPhoto() {
        if (!viewModel.attachment.isReady) {
            if (viewModel.attachment.pendingPermission) {
                val attachment = viewModel.attachment
                attachment.permissionRequester.request(event = attachment.event, permission = Manifest.permission.CAMERA)
            } else {
                showEmptyState()
            }
            return
        }

        with(viewModel) {
            if (state.mediaType != MediaType.PHOTO) {
                attachment = imagePicker.create(MediaType.PHOTO)
                state.mediaType = MediaType.PHOTO
            }

            startCapture()
        }
    }

    /**
     * Mirrors pickPhoto for video: the attachment is recreated only when the media type changes to
     * VIDEO, then capture starts.
     */
    fun pickVideo() {
        if (!viewModel.attachment.isReady) {
            if (viewModel.attachment.pendingPermission) {
                val attachment = viewModel.attachment
                attachment.permissionRequester.request(event = attachment.event, permission = Manifest.permission.CAMERA)
            } else {
                showEmptyState()
            }
            return
        }

        with(viewModel) {
            if (state.mediaType != MediaType.VIDEO) {
                attachment = imagePicker.create(MediaType.VIDEO)
                state.mediaType = MediaType.VIDEO
            }

            startCapture()
        }
    }

    /**
     * Active puts the toolbar view (Save and Cancel) into the action bar; inactive restores the
     * action bar.
     */
    fun setTransitionActive(isActive: Boolean) {
        if (isActive) {
            actionBarController?.showCustomView(toolbarBinding.root)
        } else {
            actionBarController?.restore()
        }
    }

    fun updateEditingState(state: EditingState) {
        // Before a reply is begun (NONE) its beginnings show: Save, Replace and the recorder; Clear, Confirm
        // and Cancel act on a reply being edited, and the recorder gives way to a text or file reply.
        val editing = state != EditingState.NONE
        listOf(binding.clearButton, binding.confirmButton, binding.cancelReplyButton).forEach { it.isVisible = editing }
        binding.audioContainer.isVisible = state == EditingState.NONE || state == EditingState.AUDIO
        // FILE and CAMERA show the editing toolbar only in landscape or multi-window, so a FILE
        // state in portrait full-screen restores the action bar; every other editing state shows
        // it.
        when (state) {
            EditingState.NONE -> setTransitionActive(false)
            EditingState.FILE, EditingState.CAMERA -> setTransitionActive(isLandscape || isMultiWindow)
            else -> setTransitionActive(true)
        }
    }

    /**
     * Swaps the content for the permission layout, whose button asks the view model to retry the
     * permission.
     */
    fun showEmptyState() {
        binding.permissionLayout.visibility = View.VISIBLE
        binding.contentLayout.visibility = View.GONE
        binding.permissionButton.text = getString(R.string.assignment_allow_access)
        binding.permissionButton.setOnClickListener { viewModel.retryPermission() }
    }

    /**
     * Video options show only for video, Retake reopens the camera menu, and the media panel is
     * shown without animation because visible keeps its default of false.
     */
    fun showMediaAttachment(isPhoto: Boolean) {
        binding.permissionLayout.visibility = View.GONE
        binding.contentLayout.visibility = View.VISIBLE
        val binding = binding
        binding.mediaTitle.text = getString(if (isPhoto) R.string.assignment_media_photo else R.string.assignment_media_video)
        binding.mediaActions.visibility = View.VISIBLE
        binding.previewButton.setOnClickListener { viewModel.openAttachment() }
        binding.videoOptions.visibility = if (!isPhoto) View.VISIBLE else View.GONE
        binding.retakeButton.setOnClickListener { showCameraMenu(null) }
        animatePreview(binding.mediaPanel)
    }

    /**
     * When animate is true the text panel grows out of the update button; otherwise it is shown at
     * once.
     */
    fun showTextEditor(animate: Boolean) {
        binding.permissionLayout.visibility = View.GONE
        binding.contentLayout.visibility = View.VISIBLE
        animatePreview(binding.textPanel, animate, binding.updateButton)
    }

    /**
     * Shows only the given panel and hides the others.
     * @param id the view we want to show.
     */
    fun showOnly(id: View) {
        // Panels are matched by equality, so a view that is not in the list hides every panel.
        for (panel in panels) {
            panel.visibility = if (panel == id) View.VISIBLE else View.GONE
        }
    }

    /**
     * Shows the given panel, optionally growing it out of the target view
     * on an overlay built from snapshots of the current screen.
     * @param view the panel to show.
     * @param visible whether the transition should be animated.
     * @param target the view the animation starts from.
     * @param onAnimationEnd called once the panel is shown.
     */
    fun animatePreview(
        view: View,
        visible: Boolean = false,
        target: View? = null,
        onAnimationEnd: (() -> Unit)? = null
    ) {
        // Animation needs both visible and a target; without a context it returns with no panel
        // shown and no callback.
        if (visible && target != null) {
            val context = context ?: return

            val parentImageView = ImageView(context)
            // A snapshot of the whole content container, bottom-aligned, hides the real screen
            // during the animation.
            parentImageView.setImageBitmap(UiUtils.toBitmap(binding.contentContainer))
            parentImageView.layoutParams =
                FrameLayout.LayoutParams(binding.contentContainer.width, binding.contentContainer.height)
                    .apply { gravity = Gravity.BOTTOM }

            val backgroundLayout = FrameLayout(context)
            backgroundLayout.layoutParams =
                FrameLayout.LayoutParams(binding.contentContainer.width, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .apply { gravity = Gravity.BOTTOM }

            // The growing square starts at the target's layout-param size.
            val startWidth = target.layoutParams.width
            val startHeight = target.layoutParams.height

            // Position of the target inside the content container.
            val container: ViewGroup = binding.contentContainer
            // The target's drawing rect is converted into the container's coordinates, giving the
            // margins that place the snapshots exactly over the target.
            val bounds = Rect()
            target.getDrawingRect(bounds)
            container.offsetDescendantRectToMyCoords(target, bounds)
            val leftMargin = bounds.left
            val topMargin = bounds.top

            val backgroundImageView = ImageView(context)
            // Unpressed first so the snapshot does not show the pressed state.
            target.isPressed = false
            backgroundImageView.setImageBitmap(UiUtils.toBitmap(target))
            backgroundImageView.layoutParams =
                FrameLayout.LayoutParams(startWidth, startHeight).apply {
                    gravity = Gravity.LEFT
                    this.leftMargin = leftMargin
                    this.topMargin = topMargin
                }

            val backgroundImageOverlay = View(context)
            backgroundImageOverlay.background =
                ResourcesCompat.getDrawable(resources, R.drawable.bg_image_overlay, context.theme)
            backgroundImageOverlay.backgroundTintList =
                AppCompatResources.getColorStateList(context, R.color.assignment_image_overlay)
            backgroundImageOverlay.layoutParams =
                FrameLayout.LayoutParams(startWidth, startHeight).apply {
                    gravity = Gravity.LEFT
                    this.leftMargin = leftMargin
                    this.topMargin = topMargin
                }

            // Added bottom to top: the screen snapshot, the growing tinted overlay, then the
            // target's snapshot.
            backgroundLayout.addView(parentImageView)
            backgroundLayout.addView(backgroundImageOverlay)
            backgroundLayout.addView(backgroundImageView)
            binding.animationOverlay.addView(backgroundLayout)
            binding.animationOverlay.alpha = 1.0f
            binding.animationOverlay.visibility = View.VISIBLE

            // The layout's height is WRAP_CONTENT (-2), so the larger value is its width; for a
            // width of 1080 the square grows to 2160, enough to cover the screen.
            val endSize = max(backgroundLayout.layoutParams.width, backgroundLayout.layoutParams.height) * 2
            // Shows the requested panel, empties the overlay and then calls back, whether or not
            // the animation ran.
            val finish = {
                showOnly(view)
                binding.animationOverlay.removeAllViews()
                onAnimationEnd?.invoke()
            }

            // The params were created as FrameLayout.LayoutParams above; the fallback shows the
            // panel without animating.
            val params = backgroundImageOverlay.layoutParams as? FrameLayout.LayoutParams
            if (params == null) {
                finish()
            } else {
                // Both axes use the start width. With margins 100 and 400, start size 200 and end
                // size 2160, the centre is (200, 500); halfway the size is 1180 and the left
                // margin -390, so the centre stays at 200 and the square grows around it.
                val startSize = backgroundImageOverlay.layoutParams.width
                val centerX = params.leftMargin + startSize / 2
                val centerY = params.topMargin + startSize / 2
                val xRange = centerX..(centerX - endSize / 2 + startSize / 2)
                val yRange = centerY..(centerY - endSize / 2 + startSize / 2)
                val sizeRange = startSize..endSize

                // The animator's own value is not read; the update listener derives size and
                // margins from the animated fraction, growing over 200 ms and accelerating.
                val animator = ValueAnimator.ofInt(startSize, sizeRange.last)
                animator.interpolator = AccelerateInterpolator()
                animator.duration = 200L
                animator.addUpdateListener { animation ->
                    val fraction = animation.animatedFraction
                    val size = sizeRange.first + ((sizeRange.last - sizeRange.first) * fraction).toInt()
                    params.width = size
                    params.height = size
                    params.leftMargin = centerX + ((xRange.last - centerX) * fraction).toInt() - startSize / 2
                    params.topMargin = centerY + ((yRange.last - centerY) * fraction).toInt() - startSize / 2
                    backgroundImageOverlay.layoutParams = params
                }
                animator.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        finish()
                    }
                })
                animator.start()
            }
            return
        }

        showOnly(view)
        onAnimationEnd?.invoke()
    }

    /**
     * The active sheet is recorded before showing so a pause and resume can reopen this sheet; its
     * dismissal clears sheetView and resets the active sheet to NONE.
     */
    fun showTextSheet(title: String, text: String, type: ActiveSheetContent, state: AssignmentState?) {
        val context = context ?: return

        viewModel.state.setActiveSheet(type)
        sheetView = sheetPresenter.showSheet(
            content = HtmlSheetContent(text, context),
            header = { TextView(context).apply { this.text = title } },
            state = state,
            isScrollable = true
        )
        sheetView?.setOnDismissListener {
            sheetView = null
            viewModel.state.setActiveSheet(ActiveSheetContent.NONE)
        }
    }

    /**
     * A text reply is converted from HTML to plain text and shown in a text sheet; an unknown or
     * missing type shows nothing.
     */
    fun showUserReply(state: AssignmentState?) {
        when (viewModel.state.content?.assignment?.reply()?.type) {
            AssignmentReplyType.unknown -> Unit
            AssignmentReplyType.textbox -> {
                val sheetTitle = getString(R.string.assignment_your_answer)
                val text = viewModel.state.content?.assignment?.reply()?.text?.let { htmlToText(it) } ?: ""
                showTextSheet(
                    sheetTitle,
                    text,
                    ActiveSheetContent.USER_REPLY,
                    state = state
                )
            }

            AssignmentReplyType.file -> {
                val showFileSheet = { sheetView = FileReplySheet.show(this, state) }

                // When restoring a saved state, the file sheet waits until the root view is about
                // to draw, so it opens on a laid-out screen.
                if (state != null) {
                    val parent = binding.root
                    parent.doOnPreDraw { showFileSheet() }
                } else {
                    showFileSheet()
                }
            }

            null -> Unit
        }
    }

    /**
     * Shows the bottom sheet with the camera and upload options.
     * @param state the saved sheet state to restore, if any.
     */
    fun showCameraMenu(state: AssignmentState?) {
        // Recorded as the active sheet so onResume can reopen the menu with its saved state.
        viewModel.state.setActiveSheet(ActiveSheetContent.CAMERA_MENU)

        val presenter = sheetPresenter
        val takePhoto = { pickPhoto() }
        val takeVideo = { pickVideo() }
        // Hides whatever sheet is current, which here is this menu.
        val closeMenu = { sheetView?.hide(true) }

        val menu = MenuAssignmentUploadOptionsBinding.inflate(layoutInflater)
        // Each item closes the menu as it starts its pick.
        menu.setPhoto.setOnClickListener { closeMenu(); takePhoto() }
        menu.setVideo.setOnClickListener { closeMenu(); takeVideo() }
        // Any other file is picked with the file picker.
        menu.otherType.setOnClickListener { closeMenu(); fileLauncher.launch("*/*") }
        val menuView = menu.root

        // A transparent background lets the menu layout draw its own.
        sheetView = presenter.showSheet(
            content = { menuView },
            backgroundColor = ContextCompat.getColor(binding.root.context, android.R.color.transparent),
            state = state
        )
        sheetView?.setOnDismissListener {
            sheetView = null
            viewModel.state.setActiveSheet(ActiveSheetContent.NONE)
        }
    }

    /**
     * Hides the sheet of the unit currently shown in the content
     * fragment and dismisses the keyboard.
     */
    fun closeSheet() {
        // Both calls go through the weak reference, so a unit fragment that is gone is skipped;
        // the keyboard is hidden even when no content fragment is found.
        val context = context ?: return
        val contentFragment = findContentFragment(context)
        if (contentFragment != null) {
            contentFragment.unitFragmentRef.get()?.hideSheet()
            contentFragment.unitFragmentRef.get()?.restoreState()
        }
        KeyboardUtils.hide(context)
    }

    companion object {

        /** Held by the page's Java listeners, which read it before each call. */
        @JvmField
        val listSpacing = io.reactivex.rxjava3.disposables.CompositeDisposable()

        /**
         * Returns null when the activity from the context is not an AppCompatActivity, no fragment
         * has the tag, or the tagged fragment is not a UnitContentFragment.
         */
        fun findContentFragment(context: Context): UnitContentFragment? {
            val activity = android.support.v4.media.session.CredentialsOutlines.activityOf(context) as? AppCompatActivity
            val fragment = activity?.supportFragmentManager?.findFragmentByTag("FragmentContentTag")
            return fragment as? UnitContentFragment
        }
    }
}
