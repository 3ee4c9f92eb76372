package profile

import com.ixnolor.android.core.application.util.impl.DefaultSheetView
import com.ixnolor.android.core.domain.entities.user.UserAccountEntry

// The profile fragment's steps that its streams hand on by reference.

/** A sheet's dismiss step that is handed the sheet. */
fun DefaultSheetView.setOnDismissListener(listener: ProfileActionHandler) =
    setOnDismissListener { listener.invoke(dialogs.BottomSheetDialog(this)) }

/** An account removed from the sheet: the sheet shows the accounts left. */
fun ProfileFragment.handleUserAccountRemoved(account: UserAccountEntry) {
    refreshRequests.onNext(Unit)
    // The store removes it in the background; the open sheet drops its row at once. Each store reading makes new
    // entries, so the row goes by the store's own match, the account's id.
    if (isSwitchAccountSheetShown()) showSwitchAccountSheet(sheetView?.currentState, viewModel.state.accounts.filter { it.id != account.id })
}

/** While a switch runs the sheet's list is redrawn with the account being switched to. */
fun ProfileFragment.handleIsSwitchingUserAccounts(isSwitching: Boolean) {
    if (isSwitchAccountSheetShown()) {
        val state = sheetView?.currentState ?: return
        showSwitchAccountSheet(state, viewModel.state.accounts)
    }
}

/** A switch that logged in closes the sheet; the screen goes on at the next resume. */
fun ProfileFragment.handleSwitchAccountLoginResult(result: SwitchAccountLoginResultWithAccount) {
    sheetView?.hide(false, null)
    resumeSignal.onNext(Unit)
}
