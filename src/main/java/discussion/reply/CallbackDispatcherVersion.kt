/*
 * Branches of discussion.reply.CallbackDispatcher (an R8-merged callback class) that belong to another version of
 * the app, moved here unchanged: nothing in this version creates the dispatcher with these kinds (5 the main tabs'
 * counter badge, 6 cancelling an attachment upload from its progress dialog, 11 the test screen's exit dialog, 12
 * the course details' download dialog). This version's main tabs have no counter badge, no screen shows the upload
 * progress dialog, the test screen answers its exit dialog itself, and the units page its download dialog. Out of
 * the build.
 */
package discussion.reply

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.dialogs.DialogHost
import app.dialog.AlertDialogFragment
import app.rx.EventSubject
import app.rx.observers.UploadObserver
import app.ui.pager.getCurrentScreen
import app.coursedetails.CourseDetailsFragment
import courses.units.CourseDetailsUnitFragment
import courses.units.UnitUpdateEvent
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import app.main.MainTabsFragment
import main.tabs.TabPermissions
import messages.attachments.MessageAttachmentRepository
import messages.upload.UploadCancelled
import app.unit.viewmodel.TestFragment
import app.dialogs.DialogButton

class CallbackDispatcherVersion(
    private val kind: Int,
    private val payload: Any
) : (Any?, Any?) -> Any {

    override fun invoke(p1: Any?, p2: Any?): Any = when (kind) {
        5 -> {
            val (permissions, count) = p1 as TabPermissions to p2 as Int
            if (permissions.granted) {
                val f = payload as MainTabsFragment
                // A count of zero or less hides the badge but keeps its layout space, and clears
                // the text. Nothing changes unless permissions are granted.
                f.binding.header.counterBadge.visibility = if (count <= 0) View.INVISIBLE else View.VISIBLE
                (f.binding.header.counterBadge as AppCompatTextView).text =
                    if (count > 0) count.toString() else null
            }
            Unit
        }

        6 -> {
            val dialog = p1 as AlertDialogFragment
            // Only the upload progress dialog reacts. Other dialogs are neither cancelled nor
            // dismissed here.
            if (dialog.getDialogId() == "UploadAttachmentProgressDialog") {
                val upload = (payload as MessageAttachmentRepository).pendingUpload
                if (upload != null) {
                    (upload.events as EventSubject<Any>).onNext(UploadCancelled)
                    val disposable = upload.disposable as UploadObserver?
                    if (disposable != null) {
                        DisposableHelper.dispose(disposable)
                    }
                }
                dialog.dismissSafely()
            }
            Unit
        }

        11 -> {
            TestFragment.onExitDialogClick(payload as TestFragment, p1 as DialogHost, p2 as DialogButton)
            Unit
        }

        12 -> {
            val f = payload as CourseDetailsFragment
            val button = p2 as DialogButton
            // Only these two button ids act. Cancel applies only when the current pager screen is
            // a CourseDetailsUnitFragment.
            when (button.id) {
                "CONFIRM_DOWNOAD_BUTTON" ->
                    f.getCourseViewModel().eventSubject
                        .onNext(UnitUpdateEvent(true, false).apply { confirmed = true })
                "CANCEL_DOWNLOAD_BUTTON" ->
                    (f.binding.viewPager.getCurrentScreen(f.childFragmentManager) as? CourseDetailsUnitFragment)
                        ?.cancelDownload(true, true, null)
            }
            Unit
        }

        else -> Unit
    }
}
