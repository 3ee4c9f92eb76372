package app.unit.viewmodel

import android.view.View
import android.view.ViewGroup
import app.attachments.LazyViewModelHolder
import app.dialog.AlertDialogState
import app.dialog.DialogContent
import app.dialog.MessageDialog
import app.dialog.showAlert
import app.model.UnitEntity
import app.notifications.NotificationPresenter
import app.notifications.NotificationView
import app.ui.DialogButton
import app.util.ViewUtilsBase
import com.ixnolor.android.core.application.util.impl.DefaultSheetView
import sheet.SheetState

// The test screen's names for its view model's, state's and presenters' members.

/** Called on each tick of the test's timer. */
var CourseTimerViewModel.timerHandle: Function0<*>?
    get() = weakAction
    set(value) {
        weakAction = value
    }

val CourseTimerViewModel.isTimeUp: Boolean get() = timeExpired

val CourseTimerViewModel.remainingTime: Int get() = remainingSeconds

val CourseTimerViewModel.totalTime: Int get() = totalSeconds

/** While the answers are sent, the screen takes no back press. */
val TestState.isBlocked: Boolean get() = isSubmitting

val TestState.unit: UnitEntity? get() = fetchedUnit

/** The address of the feedback sheet shown, opened again on return. */
var TestState.pendingUrl: String
    get() = feedbackText
    set(value) {
        feedbackText = value
    }

var TestState.pendingSheet: SheetState?
    get() = feedbackSheet
    set(value) {
        feedbackSheet = value
    }

fun SheetState.isPending(): Boolean = isOpen()

val DialogEvent.details: DialogContent get() = dialog

/** A notice with [icon] at the bottom of the screen. */
fun NotificationPresenter.proceedDialog(text: CharSequence, icon: Int): NotificationView = showNotification(text, icon)

/** A message dialog; its buttons' taps go to the state's button listener. */
fun AlertDialogState.addDialog(
    message: String,
    title: String,
    dialogId: String = "",
    buttons: List<DialogButton>? = null,
): MessageDialog? = showAlert(message, title, false, dialogId, buttons = buttons)

fun ViewUtilsBase.Companion.setVisible(view: View, visible: Boolean, animate: Boolean) =
    setVisibleWithFade(view, visible, animate)

/**
 * Shows [fragment] in a sheet over the activity's content (the content shows its own placeholder
 * while it loads, so [progressView] is not needed then).
 */
fun LazyViewModelHolder.showSheet(
    fragment: sheet.SheetView,
    progressView: sheet.SheetView,
    resultChecker: SheetState?,
    showProgressOnLoading: Boolean,
) {
    val context = fragment.getView().context
    val root = (context as? android.app.Activity)?.findViewById<ViewGroup>(android.R.id.content) ?: return
    val sheetView = DefaultSheetView(context)
    sheetView.setContent(fragment)
    root.addView(sheetView)
    sheetView.isShowing = true
    sheetView.onShown()
}
