@file:JvmName("Alerts")

package app.alerts

import app.dialog.AlertDialogState
import app.dialog.MessageDialog
import app.dialog.showAlert
import app.ui.DialogButton

/** Shows a message dialog with a [title] over its [message], found again by [id]. */
fun AlertDialogState.show(
    title: CharSequence,
    message: CharSequence,
    isLoading: Boolean,
    id: String,
    buttons: List<DialogButton>? = null,
): MessageDialog? = showAlert(message, title, isLoading, id, buttons = buttons)

/** Shows [message] in a message dialog with a close button. */
fun AlertDialogState.showAlert(message: CharSequence): MessageDialog? = showAlert(message, null, false, "")
