@file:JvmName("AlertDialogs")

package app.dialog

import app.ui.DialogButton

/**
 * Shows a message dialog: [text] under an optional [title], with [buttons] (a close button when
 * there is at most one and it is not [isLoading]). The dialog is found again by [id]; a tap on a
 * button goes to [AlertDialogState.onButtonClick]. Returns null when no activity is attached.
 */
@JvmOverloads
fun AlertDialogState.showAlert(
    text: CharSequence,
    title: CharSequence? = null,
    isLoading: Boolean = false,
    id: String = "",
    checkboxLabel: String? = null,
    checked: Boolean = false,
    iconRes: Int? = null,
    secondaryIconRes: Int? = null,
    buttons: List<DialogButton>? = null
): MessageDialog? {
    val dialog = MessageDialog()
    dialog.viewCreatedAction = ApplyConfigAction(
        dialog, this, id, isLoading, iconRes, secondaryIconRes, checkboxLabel, checked, text,
        buttons ?: emptyList<DialogButton>(), title
    )
    return if (showDialog(dialog, id)) dialog else null
}

/**
 * Shows a picker of [items], each labelled by [titleForItem], with [selectedIndex] marked. It
 * opens at the anchor [AlertDialogState.showBranchPicker] stored for [id]; the chosen item goes to
 * [AlertDialogState.onResult]. Returns null when no activity is attached.
 */
@JvmOverloads
fun <OPTION> AlertDialogState.showPicker(
    items: List<OPTION>,
    titleForItem: (OPTION, Int) -> String,
    selectedIndex: Int? = null,
    id: String = "",
    multiSelect: Boolean = false
): PickerDialogFragment<OPTION>? {
    val dialog = PickerDialogFragment<OPTION>()
    @Suppress("UNCHECKED_CAST")
    dialog.viewCreatedAction = ApplyListConfigAction(
        dialog, this, id, items, titleForItem as (Any?, Int) -> String, selectedIndex, multiSelect
    )
    return if (showDialog(dialog, id)) dialog else null
}
