package profile

import android.os.Parcelable
import app.unit.ScoreSummary
import com.ixnolor.android.core.application.ui.profile.ActiveSheetContent
import sheet.SheetState

// The profile screen's state under the names its fragment reads and writes (ProfileState's fields).

/** The account being switched to, while a switch runs. */
var ProfileState.pendingAccount: ScoreSummary?
    get() = currentlySwitchingToAccount
    set(value) { currentlySwitchingToAccount = value }

/** The sheet shown (or to show again after a stop). */
var ProfileState.activeSheet: ActiveSheetContent
    get() = activeSheetContent ?: ActiveSheetContent.NONE
    set(value) { activeSheetContent = value }

/** Whether the course counts show as counts rather than percentages. */
var ProfileState.showCounts: Boolean
    get() = shouldShowAbsoluteValues
    set(value) { shouldShowAbsoluteValues = value }

/** The sheet's state saved at a stop. */
var ProfileState.sheetState: SheetState?
    get() = sheet
    set(value) { sheet = value }

/** The signed-in accounts on this device. */
@Suppress("UNCHECKED_CAST")
var ProfileState.accounts: List<ScoreSummary>
    get() = (userAccounts as List<ScoreSummary>?) ?: emptyList()
    set(value) { userAccounts = value }

/** The accounts list's scroll position saved at a stop. */
var ProfileState.accountListState: Parcelable?
    get() = userAccountsState
    set(value) { userAccountsState = value }

/** Whether the account label still has to be read (only at the screen's first appearance). */
var ProfileState.needsRefresh: Boolean
    get() = isFirstAppearance
    set(value) { isFirstAppearance = value }
