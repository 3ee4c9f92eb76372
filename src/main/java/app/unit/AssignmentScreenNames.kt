package app.unit

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.actionbar.ActionBarController
import app.attachments.MediaCapture
import app.attachments.MediaCaptureFactory
import app.core.LocalBroadcaster
import app.driver.Driver
import app.model.AnswerHolder
import app.model.AnswerOption
import app.rx.asDriver
import com.ixnolor.android.core.application.ui.questions.ExpandableHtmlView
import com.ixnolor.android.core.application.ui.units.types.assignment.ActiveSheetContent
import com.ixnolor.android.core.application.ui.units.types.base.AbstractUnitFragment
import com.ixnolor.android.core.application.util.AndroidUtil.MediaType
import com.ixnolor.android.core.application.util.impl.DefaultSheetView
import io.reactivex.rxjava3.subjects.BehaviorSubject
import sheet.SheetState
import java.io.File

// The assignment page's names for its state's, view model's, views' and presenters' members.

/** What the user does on the assignment page; the view model turns each into the editor shown. */
sealed class AssignmentEvent {
    object Retry : AssignmentEvent()
    object Back : AssignmentEvent()
    object Update : AssignmentEvent()
    object Replace : AssignmentEvent()
    object Clear : AssignmentEvent()
    object Confirm : AssignmentEvent()
    object Cancel : AssignmentEvent()
}

/** A file picked or captured as the reply; [file] is null before one is. */
data class ReplyAttachment(val file: File?, val isPhoto: Boolean)

/** Whether work is under way, for the page's progress. */
class LoadingTracker {
    private val running = BehaviorSubject.createDefault(0)

    val isLoading: Driver<Boolean> = running.map { it > 0 }.distinctUntilChanged().asDriver()

    fun start() = running.onNext(running.value!! + 1)

    fun done() = running.onNext(maxOf(0, running.value!! - 1))

    /** Passes [source] on, counting each value as work started until it is done. */
    fun <T : Any> track(source: Driver<T>): Driver<T> = source.doOnNext { start() }.doAfterNext { done() }
}

fun <T : Any> Driver<T>.asDriver(): Driver<T> = this

val AssignmentState.content get() = unitInfo

val AssignmentState.activeSheet: ActiveSheetContent get() = activeSheetContent

var AssignmentState.mediaType: MediaType
    get() = cameraRequestedMediaType
    set(value) {
        cameraRequestedMediaType = value
    }

fun AssignmentState.setActiveSheet(sheet: ActiveSheetContent) = setActiveSheetContent(sheet)

/** The assignment's description. */
val UnitInfo.html: String get() = assignmentText.orEmpty()

/** The instructor's answer to the user's reply. */
val AnswerHolder.instructorReply: String? get() = answerText

/** The reply the user sent. */
fun AnswerHolder.reply(): AnswerOption? = answer

val AnswerOption.text: String? get() = labelText

val SheetState.hasState: Boolean get() = isVisible

fun DefaultSheetView.isExpanded(): Boolean = isShowing

fun ExpandableHtmlView.setHtml(html: String) {
    this.html = html
}

fun MediaCaptureFactory.create(mediaType: MediaType): MediaCapture = createCapture(mediaType)

/** True once a capture was made. */
val MediaCapture.results: Driver<Boolean>
    get() {
        val captured: io.reactivex.rxjava3.core.Observable<Boolean> = (captureRelay as io.reactivex.rxjava3.core.Observable<*>).filter { it is Boolean }.map { it as Boolean }
        return captured.asDriver()
    }

val MediaCapture.isReady: Boolean get() = hasCameraPermission

/** The camera permission can still be asked for (it was not refused for good). */
val MediaCapture.pendingPermission: Boolean get() = !showRationale

val MediaCapture.event: String get() = cameraPermissionEvent

val MediaCapture.permissionRequester: LocalBroadcaster get() = eventBus

/** Asks the activity for [permission]; its answer comes back as [event]. */
fun LocalBroadcaster.request(event: String, permission: String) =
    sendEvent("RequestPermission", mapOf("event" to event, "permission" to permission))

/** The activity's action bar, or (MainActivity has none) the unit screen's bar that holds the page. */
val Fragment.actionBarController: ActionBarController?
    get() = (activity as? AppCompatActivity)?.supportActionBar?.let { ActionBarController(it) }
        ?: (this as? AbstractUnitFragment)?.unitViewHolder?.let { ActionBarController(null, it) }

fun AbstractUnitFragment.setupUnit() = beginUnitView()

fun AssignmentUnitFragment.showLoading(loading: Boolean) {
    binding.confirmButton.isEnabled = !loading
    binding.root.findViewById<View>(android.R.id.progress)?.visibility = if (loading) View.VISIBLE else View.GONE
    // Once the work is done, the editor shown follows the state (a sent reply closes it).
    if (!loading) updateEditingState(getViewModel().state.editingState)
}
