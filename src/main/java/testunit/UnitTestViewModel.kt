package testunit

import actionbar.UnitHostHolder
import android.app.Application
import android.net.Uri
import app.attachments.AndroidUtilImpl
import app.attachments.MediaCapture
import app.attachments.MediaCaptureFactory
import app.model.UnitEntity
import app.ui.action.ActionFunction
import app.unit.viewmodel.InitiateTestAction
import app.unit.viewmodel.TestFragment
import com.ixnolor.android.application.R
import com.ixnolor.android.core.application.ui.NavigationScreens
import com.ixnolor.android.core.application.ui.units.types.base.BaseUnitViewModel
import com.ixnolor.android.core.application.util.AndroidUtil
import com.ixnolor.android.core.domain.entities.attachment.AttachmentCategory
import com.ixnolor.android.core.platform.data.entities.generated.unit.InitiateTestJson
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import logging.AppLogger
import messages.StringProvider
import navigation.NavigationRequest
import org.koin.java.KoinJavaComponent
import schedulers.SchedulerProvider
import sheet.SheetState
import unitext.UnitEvent

/**
 * The test unit page's view model: the unit shown, what the page keeps across its displays
 * ([state]), the proctoring photo ([snapshotCapture]), the password check and the screens it opens
 * ([events]: the test itself, or the report of the given answers).
 */
class UnitTestViewModel(
    @JvmField val log: AppLogger,
    @JvmField val schedulers: SchedulerProvider,
    @JvmField val strings: StringProvider,
    mediaCaptureFactory: MediaCaptureFactory,
    @JvmField val application: Application,
) : BaseUnitViewModel() {

    /** The unit shown; the unit screen sets it when it builds the page. */
    @JvmField var unit: UnitEntity? = null

    override fun getUnit(): UnitEntity? = unit

    override fun setUnit(unit: UnitEntity?) {
        this.unit = unit
    }

    /** The unit [id] as stored, or null. */
    fun storedUnit(id: Int): UnitEntity? = app.di.Dependencies.holder.testScoringUseCase().coursesRepository2.dbCourses.findUnits(id).firstOrNull() as UnitEntity?

    @JvmField val state = UnitTestState()

    @JvmField val snapshotCapture = SnapshotCapture(mediaCaptureFactory.createCapture(AndroidUtil.MediaType.PHOTO))

    @JvmField val answerRepository = TestAnswers()

    @JvmField val passwordValidator = PasswordValidator(this)

    @JvmField val events: PublishSubject<UnitEvent> = PublishSubject.create()

    /** The unit screen hosting the page; the page takes over its action bar's click. */
    @JvmField var hostHolder: UnitHostHolder? = null

    /**
     * Starts the test: the test screen opens on this unit with the given password and is told to
     * initiate the attempt, naming the proctoring photo (its upload) where one was taken.
     */
    fun beginTest(password: String) {
        val unit = unit ?: return
        val request = InitiateTestJson().apply {
            unitId = unit.id
            data = password.ifEmpty { null }
            testEvidenceId = snapshotCapture.evidenceId()
        }
        val courseId = helper?.id ?: -1
        val screen = {
            TestFragment().also { it.argumentsSetup = InitiateTestAction(it, courseId, unit.id, request, null) }
        }
        events.onNext(UnitEvent(NavigationRequest(NavigationScreens.Ids.TEST, screen)))
    }

    /** Opens the report of the given answers. */
    fun showAnswers() {
        val unit = unit ?: return
        events.onNext(UnitEvent(NavigationRequest(NavigationScreens.Ids.TEST_REPORT, ActionFunction(27, unit))))
    }

    override fun onCleared() {
        snapshotCapture.release()
        super.onCleared()
    }
}

/** What the page keeps across its displays. */
class UnitTestState {
    @JvmField var password: String = ""

    /** The learner asked to take a finished test again. */
    @JvmField var retryRequested: Boolean = false

    /** The next score shown animates. */
    @JvmField var animateScore: Boolean = true

    /** The sheets open when the page was left, reopened when it comes back. */
    @JvmField var descriptionSheetState: SheetState? = null
    @JvmField var feedbackSheetState: SheetState? = null
}

/**
 * The proctoring photo: the front camera's photo through [capture], which also uploads it as test
 * evidence. [snapshot] is the photo taken, if any, told once the server holds it.
 */
class SnapshotCapture(private val capture: MediaCapture) {
    @JvmField var snapshot: Uri? = null

    @JvmField val snapshotTaken: PublishSubject<Uri> = PublishSubject.create()
    @JvmField val snapshotFailures: PublishSubject<Unit> = PublishSubject.create()

    /** Asks for the camera permission; its answer goes to [event]. */
    @JvmField val permissionManager: Any = KoinJavaComponent.get(AndroidUtilImpl::class.java)
    @JvmField val event: String = capture.cameraPermissionEvent

    private val receiver = capture.eventBus.registerReceiver(capture.mediaCapturedEvent) { result: Any? ->
        val taken = (result as? Map<*, *>)?.values?.firstOrNull()?.toString().toBoolean()
        if (!taken) snapshotFailures.onNext(Unit)
        Unit
    }

    /** The photo is taken once its upload is done: the test may then begin naming it. */
    private val uploaded = capture.captureRelay.filter { it == true }.observeOn(AndroidSchedulers.mainThread()).subscribe {
        val uri = capture.captureUri
        snapshot = uri
        snapshotTaken.onNext(uri)
    }

    /** The uploaded photo's attachment id, while a photo is taken. */
    fun evidenceId(): Int? = capture.uploadTask?.attachmentId?.takeIf { snapshot != null }

    fun snapshotUri(): Uri? = snapshot

    fun capture(camera: AndroidUtil.Camera, category: AttachmentCategory) = capture.startCapture(camera, category)

    fun release() {
        capture.eventBus.unregisterReceiver(receiver)
        uploaded.dispose()
        capture.release()
    }
}

/** The check of the password typed against the test's own. */
class PasswordValidator(private val viewModel: UnitTestViewModel) {
    /**
     * Passes on the typed password of each submit that matches the test's; a wrong one is told to
     * the learner instead. A test without a password lets every submit through.
     */
    fun validate(submits: Observable<*>): Observable<String> = submits.map { viewModel.state.password }.filter { given ->
        val expected = viewModel.unit?.testSettings()?.password()
        val matches = expected.isNullOrEmpty() || expected == given
        if (!matches) viewModel.events.onNext(UnitEvent(null, viewModel.strings.getString(R.string.test_wrong_password)))
        matches
    }
}

/** The learner's answers to a finished test, as stored with its questions. */
class TestAnswers {
    fun loadAnswers(unit: UnitEntity, questions: List<*>): Observable<List<*>> = Observable.just(questions)
}
