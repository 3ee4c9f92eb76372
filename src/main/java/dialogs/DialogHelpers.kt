package dialogs

import app.dialog.AlertDialogState
import app.dialog.MessageDialog
import app.dialog.showAlert
import app.ui.DialogButton

object DialogHelpers {
    /** Shows a message dialog with [buttons], found again by [id] (the last argument is unused). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun show(
        state: AlertDialogState, text: CharSequence, title: CharSequence?, isLoading: Boolean, id: String,
        checkboxLabel: String?, checked: Boolean, iconRes: Int?, buttons: List<DialogButton>?, defaults: Int,
    ): MessageDialog? = state.showAlert(text, title, isLoading, id, checkboxLabel, checked, iconRes, null, buttons)
}
