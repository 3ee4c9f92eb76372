package app.dialog.launcher

import app.dialog.AlertDialogState
import app.dialog.showAlert
import app.ui.DialogButton

/** Shows the message dialogs of the editor screens. */
object DialogLauncher {
    /** A message dialog; [defaults] tells which of the arguments were left at their defaults. */
    @JvmStatic
    fun show(
        state: AlertDialogState,
        title: CharSequence?,
        message: CharSequence,
        isLoading: Boolean,
        id: String,
        checkboxLabel: String?,
        checked: Boolean,
        iconRes: Int?,
        buttons: List<DialogButton>?,
        defaults: Int,
    ) = state.showAlert(message, title, isLoading, id, checkboxLabel, checked, iconRes, null, buttons)
}
