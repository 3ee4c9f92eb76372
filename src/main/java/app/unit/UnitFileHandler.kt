package app.unit

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import app.attachments.MediaCapture
import app.attachments.MediaCaptureFactory
import app.attachments.UnitUpdateHandlerFactory
import app.attachments.UploadTask
import app.upload.UploadQueue
import app.model.UnitEntity
import com.ixnolor.android.core.platform.data.entities.generated.attachment.UploadedAttachmentResponseJson
import app.driver.Driver
import app.rx.asDriver
import com.ixnolor.android.core.application.ui.units.types.assignment.ActiveSheetContent
import com.ixnolor.android.core.application.ui.units.types.assignment.EditingState
import com.ixnolor.android.core.application.ui.units.types.base.BaseUnitViewModel
import com.ixnolor.android.core.application.util.AndroidUtil.Camera
import com.ixnolor.android.core.application.util.AndroidUtil.MediaType
import com.ixnolor.android.core.application.util.view.PlayerRecorderView
import com.ixnolor.android.core.domain.entities.attachment.AttachmentCategory
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import logging.AppLogger
import org.koin.core.context.GlobalContext
import sheet.SheetState
import uploads.AttachmentUploader
import java.io.File

/** The assignment unit page's view model, under the name its Kotlin page gives it. */
typealias AssignmentViewModel = UnitFileHandler

/**
 * The assignment unit page's view model: the reply being written (text, picked file, photo, video
 * or recording), which editor and sheet are open, and the reply's submission as the unit's update.
 */
class UnitFileHandler(
    @JvmField val logger: AppLogger,
    private val uploader: AttachmentUploader,
    @JvmField val updateHandlerFactory: UnitUpdateHandlerFactory,
    private val application: Application,
) : BaseUnitViewModel() {

    @JvmField
    val assignmentState = AssignmentState().apply {
        editingState = EditingState.NONE
        textReply = ""
        activeSheetContent = ActiveSheetContent.NONE
        cameraRequestedMediaType = MediaType.PHOTO
        audioFileAndState = AudioFileState(null, false)
    }

    /** Signalled whenever the reply's attachment changes. */
    @JvmField
    val replaySubject: PublishSubject<kotlin.Unit> = PublishSubject.create()

    val state: AssignmentState get() = assignmentState

    /** The event name a file picked for the reply is reported under. */
    val filterOrPlaceholder: String = "assignment_file"

    /** The unit shown, as the submitter reads it. */
    @JvmField
    var unit: UnitEntity? = null

    override fun setUnit(unit: UnitEntity?) {
        super.setUnit(unit)
        this.unit = unit
        // The page reads the assignment's description and the replies from the state's unit info.
        assignmentState.unitInfo = unit?.let {
            UnitInfo().apply {
                assignment = it.assignment
                assignmentText = app.unit.UnitTypes.getDecodedSource(it)
            }
        }
    }

    /** The open sheet as the page left it on pause, shown again on resume. */
    var lastState: SheetState? = null

    val imagePicker: MediaCaptureFactory by lazy { GlobalContext.get().get<MediaCaptureFactory>() }

    private var capture: MediaCapture? = null

    private val captures = BehaviorSubject.create<MediaCapture>()

    /** The results of the capture in use: a change of media type makes a new capture. */
    val captureResults: Driver<Boolean> get() = captures.switchMap { it.results.flowable.toObservable() }.asDriver()

    /** The camera capture of the photo or video reply. */
    var attachment: MediaCapture
        get() = capture ?: imagePicker.create(state.mediaType).also { attachment = it }
        set(value) {
            if (value !== capture) capture?.release()
            capture = value
            captures.onNext(value)
        }

    /** The picked file the reply sends. */
    private var pickedFile: ReplyAttachment? = null

    val loader = LoadingTracker()

    private val submitSubject = PublishSubject.create<kotlin.Unit>()

    /** A submission of the file reply each time the reply is confirmed in the file editor. */
    val submitRequests: Observable<kotlin.Unit> get() = submitSubject

    /** A recording made (the recorder turns player) is the reply's audio being edited; a page opens recording-ready, not editing. */
    fun setEditorMode(mode: Any) {
        if (mode == PlayerRecorderView.Mode.PLAYER) assignmentState.editingState = EditingState.AUDIO
    }

    /** A recording made in the page's recorder is the reply's audio: uploaded, it is the reply's attachment and ready. */
    fun onRecordingComplete(file: File) {
        assignmentState.editingState = EditingState.AUDIO
        assignmentState.audioFileAndState = AudioFileState(file, false)
        assignmentState.attachment = null
        (uploader.upload(Uri.fromFile(file), AttachmentCategory.assignment) as Single<*>).subscribe({ uploaded ->
            val id = (uploaded as? UploadedAttachmentResponseJson)?.id ?: return@subscribe
            assignmentState.attachment = UploadTask(id, Uri.fromFile(file), uploaded.name ?: file.name)
            assignmentState.audioFileAndState = AudioFileState(file, true)
            replaySubject.onNext(kotlin.Unit)
        }, { logger.logError(it, "the recording was not uploaded") }).let(disposables::add)
    }

    /** Copies the picked [uri]'s content into the app's cache, as the file the reply sends. */
    fun readFile(context: Context, uri: Uri): Single<File> = Single.fromCallable {
        val name = uri.lastPathSegment?.substringAfterLast('/')?.ifBlank { null } ?: "reply"
        val file = File(context.cacheDir, name)
        context.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        file
    }.subscribeOn(Schedulers.io())

    /** A capture was made (or not): true when the reply is now a photo. */
    fun onMediaResult(captured: Boolean): Boolean {
        if (captured) {
            assignmentState.attachment = attachment.uploadTask
            // The photo or video uploaded is, as an uploaded file, the reply of the file editor, whose Confirm sends it.
            if (attachment.uploadTask != null) assignmentState.editingState = EditingState.FILE
            replaySubject.onNext(kotlin.Unit)
        }
        return state.mediaType == MediaType.PHOTO
    }

    fun onBackPress(sheetExpanded: Boolean): Boolean = sheetExpanded

    fun onRetry(ignored: kotlin.Unit): AssignmentEvent = AssignmentEvent.Retry

    /** The editor the [event] leads to, kept as the state's editing state. */
    fun reduce(event: AssignmentEvent): EditingState {
        val current = assignmentState.editingState
        val next = when (event) {
            AssignmentEvent.Retry -> current
            AssignmentEvent.Back, AssignmentEvent.Cancel -> EditingState.NONE
            AssignmentEvent.Update -> EditingState.TEXT
            AssignmentEvent.Replace -> if (pickedFile != null) EditingState.FILE else EditingState.CAMERA
            AssignmentEvent.Clear -> {
                assignmentState.textReply = ""
                assignmentState.attachment = null
                pickedFile = null
                EditingState.NONE
            }
            AssignmentEvent.Confirm -> {
                submitSubject.onNext(kotlin.Unit)
                EditingState.PENDING
            }
        }
        assignmentState.editingState = next
        return next
    }

    fun onTextChanged(text: CharSequence): String = text.toString().also { assignmentState.textReply = it }

    fun onAttachmentChanged(attachment: ReplyAttachment): ReplyAttachment = attachment.also {
        if (it.file != null) pickedFile = it
    }

    /** Whether the reply is complete enough to be sent in the editor that is open. */
    fun canSubmit(inputs: Triple<EditingState, String, ReplyAttachment>): Boolean = when (inputs.first) {
        EditingState.NONE, EditingState.PENDING, EditingState.CAMERA -> false
        EditingState.TEXT -> inputs.second.isNotBlank()
        EditingState.FILE -> inputs.third.file != null || assignmentState.attachment != null
        EditingState.AUDIO -> assignmentState.audioFileAndState.let { it.isReady && it.file != null }
    }

    /** Uploads the picked file as an assignment attachment; emits it once the server holds it. */
    fun upload(attachment: ReplyAttachment): Driver<UploadTask> {
        pickedFile = attachment
        val file = attachment.file ?: return Observable.empty<UploadTask>().asDriver()
        val uri = Uri.fromFile(file)
        val queue = GlobalContext.getOrNull()?.getOrNull<UploadQueue>()
        val pending = UploadTask(null, uri, file.name)
        queue?.add(pending)
        val uploaded: Observable<UploadTask> = (uploader.upload(uri, AttachmentCategory.assignment) as Single<*>).toObservable()
            .filter { it is UploadedAttachmentResponseJson && it.id != null }
            .map { UploadTask((it as UploadedAttachmentResponseJson).id, uri, it.name ?: file.name) }
            .take(1)
            .doOnNext {
                assignmentState.attachment = it
                // The file uploaded is the reply being edited: the file editor, whose Confirm sends it.
                assignmentState.editingState = EditingState.FILE
                replaySubject.onNext(kotlin.Unit)
            }
            .doOnError { logger.logError(it, "the assignment's file was not uploaded") }
            .onErrorResumeNext { Observable.empty() }
            .doFinally { queue?.remove(pending) }
        return uploaded.asDriver()
    }

    /** Sends the uploaded file as the unit's reply; emits once the server has it. */
    fun onSubmitted(request: Pair<kotlin.Unit, UploadTask>): Driver<kotlin.Unit> {
        assignmentState.attachment = request.second
        // Confirm left the editor pending; the reply sent is the file.
        assignmentState.editingState = EditingState.FILE
        val sent: Observable<kotlin.Unit> = submit().ignoreElements().andThen(Observable.just(kotlin.Unit))
            .onErrorResumeNext { error: Throwable -> logger.logError(error, "the assignment's reply was not sent"); Observable.empty() }
        return sent.asDriver()
    }

    /** Sends the text reply, in the camera editor the photo or video taken, or the uploaded recording, as the unit's update. */
    fun saveReply() {
        val ready = when (assignmentState.editingState) {
            EditingState.CAMERA -> assignmentState.attachment != null
            EditingState.FILE -> assignmentState.attachment != null
            EditingState.AUDIO -> assignmentState.audioFileAndState.isReady
            else -> !assignmentState.textReply.isNullOrBlank()
        }
        if (!ready) return
        loader.start()
        submit().doFinally { loader.done() }.subscribe({}, { logger.logError(it, "the assignment's reply was not sent") }).let(disposables::add)
    }

    /**
     * Sends the reply the state holds (its text, or its uploaded file) as the unit's update in the
     * unit's course (AssignmentSubmitter kind 0); the editor closes once it is sent.
     */
    private fun submit(): Observable<Any> {
        val course = helper ?: return Observable.empty()
        @Suppress("UNCHECKED_CAST")
        val submitter = AssignmentSubmitter(this, course.id, 0) as ObservableOnSubscribe<Any>
        return Observable.create(submitter).doOnComplete {
            assignmentState.editingState = EditingState.NONE
            // The sent reply is in the stored unit, read again after the update; the page shows it from there.
            (updateHandlerFactory.unitUseCase.coursesRepository.dbCourses.findUnits(unit!!.id).firstOrNull() as? UnitEntity)?.let(::setUnit)
            replySent.onNext(kotlin.Unit)
        }
    }

    /** Signalled once a reply is sent. */
    val replySent: PublishSubject<kotlin.Unit> = PublishSubject.create()

    fun cancelEditing() {
        assignmentState.editingState = EditingState.NONE
    }

    fun retryPermission() {
        attachment.permissionRequester.request(event = attachment.event, permission = android.Manifest.permission.CAMERA)
    }

    /** Opens the captured photo or video, or the picked file. */
    fun openAttachment() {
        val file = pickedFile?.file ?: attachment.captureUri?.let { handleFileUri(it); return }
        file?.let { uriForFile(it) }?.let(::handleFileUri)
    }

    fun startCapture() {
        attachment.startCapture(Camera.REAR, AttachmentCategory.assignment)
    }

    /** A content URI through the app's file provider, which another app may read; a plain file URI is refused. */
    fun uriForFile(file: File): Uri? = FileProvider.getUriForFile(application, application.packageName + ".fileprovider", file)

    /** Shows the file at [uri] in the app that views its kind. */
    fun handleFileUri(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        runCatching { application.startActivity(intent) }.onFailure { logger.logError(it, "no viewer for $uri") }
    }
}
