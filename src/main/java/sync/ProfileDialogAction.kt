/*
 * Passes a confirmed delete-account click to the profile fragment, which gets the account on its
 * accountRemoveRequests stream; clicks from any other dialog or button are ignored.
 */
package sync

import app.dialog.AlertDialogFragment
import app.ui.DialogButton
import profile.ProfileFragment

/** The delete-account dialog's button: "ButtonDeleteAccount" removes [account] (kind tells the callers apart). */
class ProfileDialogAction(private val fragment: ProfileFragment, private val kind: Int, private val account: Any) :
    (AlertDialogFragment, DialogButton) -> Any? {
    override fun invoke(dialog: AlertDialogFragment, button: DialogButton): Any? {
        // Both the dialog id and the button id must match, so another button of this dialog or a
        // button of another dialog removes nothing.
        if (dialog.getDialogId() == "DialogDeleteAccount" && button.id == "ButtonDeleteAccount") {
            fragment.accountRemoveRequests.onNext(account)
        }
        return Unit
    }
}
