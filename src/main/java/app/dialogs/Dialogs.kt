package app.dialogs

import app.dialog.AlertDialogFragment

/** A message dialog as its button listener gets it. */
typealias DialogHost = AlertDialogFragment

/** A button of a message dialog. */
typealias DialogButton = app.ui.DialogButton

/** A sheet as the user left it. */
typealias SheetState = sheet.SheetState

/** A dialog button under the names the test screen gives: its label, its id, and whether it is the suggested choice. */
fun DialogButton(text: CharSequence, id: String, isDefault: Boolean = false): DialogButton =
    app.ui.DialogButton(text, id, isDefault)
