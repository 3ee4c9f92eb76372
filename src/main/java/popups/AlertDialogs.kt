package popups

import app.dialog.AlertDialogState
import app.dialog.MessageDialog
import app.dialog.showAlert
import dialogs.DialogButton

object AlertDialogs {
    /** Shows a message dialog with [buttons], found again by [id] (the last argument is unused). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun showAlert(
        state: AlertDialogState, text: CharSequence, title: CharSequence?, isLoading: Boolean, id: String?,
        checkboxLabel: String?, checked: Boolean, iconRes: Int?, buttons: List<DialogButton>?, defaults: Int,
    ): MessageDialog? =
        state.showAlert(text, title, isLoading, id ?: "", checkboxLabel, checked, iconRes, null, buttons?.map { it.toButton() })
}
