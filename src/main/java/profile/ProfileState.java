/*
 * Mutable holder of the profile screen's state: the open sheet and its content, the account list
 * with its saved scroll state, the account being switched to, and several flags. equals, hashCode
 * and toString all cover the same nine fields. Because the fields are mutable and feed hashCode,
 * changing one after the object is placed in a hash-based collection changes its hash.
 */
package profile;

import android.os.Parcelable;

import com.ixnolor.android.core.application.ui.profile.ActiveSheetContent;

import app.unit.ScoreSummary;

import sheet.SheetState;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileState {

    /**
     * Compared by identity in equals and dereferenced without a null check in hashCode, so it must
     * never be null; the same holds for userAccounts.
     */
    public ActiveSheetContent activeSheetContent;
    public boolean isFirstAppearance;
    public boolean isPendingSuccessfulAccountSwitchHandling;
    public boolean justRefreshed;
    public ScoreSummary currentlySwitchingToAccount;
    public SheetState sheet;
    public List userAccounts;
    /**
     * Saved list layout state, of the kind AccountsSheetView passes to
     * LinearLayoutManager.onRestoreInstanceState.
     */
    public Parcelable userAccountsState;
    public boolean shouldShowAbsoluteValues;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileState)) {
            return false;
        }
        ProfileState profileState = (ProfileState) obj;
        return this.justRefreshed == profileState.justRefreshed &&
                this.shouldShowAbsoluteValues == profileState.shouldShowAbsoluteValues &&
                Intrinsics.areEqual(this.sheet, profileState.sheet) &&
                this.activeSheetContent == profileState.activeSheetContent &&
                Intrinsics.areEqual(this.userAccounts, profileState.userAccounts) &&
                Intrinsics.areEqual(this.currentlySwitchingToAccount, profileState.currentlySwitchingToAccount) &&
                Intrinsics.areEqual(this.userAccountsState, profileState.userAccountsState) &&
                this.isPendingSuccessfulAccountSwitchHandling == profileState.isPendingSuccessfulAccountSwitchHandling &&
                this.isFirstAppearance == profileState.isFirstAppearance;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the hash values Boolean gives for true and false, and null fields
        // contribute 0. For example, with both flags false and no sheet: (1237*31 + 1237)*31 + 0 =
        // 1227104.
        int hashCode = ((((this.justRefreshed ? 1231 : 1237) * 31) + (this.shouldShowAbsoluteValues ? 1231 : 1237)) * 31)
                + (this.sheet == null ? 0 : this.sheet.hashCode());
        return (((((((((((hashCode * 31)
                + this.activeSheetContent.hashCode()) * 31)
                + this.userAccounts.hashCode()) * 31)
                + (this.currentlySwitchingToAccount == null ? 0 : this.currentlySwitchingToAccount.hashCode())) * 31)
                + (this.userAccountsState != null ? this.userAccountsState.hashCode() : 0)) * 31)
                + (this.isPendingSuccessfulAccountSwitchHandling ? 1231 : 1237)) * 31)
                + (this.isFirstAppearance ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        boolean z = this.justRefreshed;
        boolean z2 = this.shouldShowAbsoluteValues;
        SheetState sheetState = this.sheet;
        ActiveSheetContent profileViewModel$ActiveSheetContent = this.activeSheetContent;
        List list = this.userAccounts;
        ScoreSummary scoreSummary = this.currentlySwitchingToAccount;
        Parcelable parcelable = this.userAccountsState;
        boolean z3 = this.isPendingSuccessfulAccountSwitchHandling;
        boolean z4 = this.isFirstAppearance;
        StringBuilder sb = new StringBuilder();
        // The text starts with "State(" rather than the class name.
        sb.append("State(justRefreshed=").append(z).append(", shouldShowAbsoluteValues=").append(z2).append(", sheet=").append(sheetState).append(", activeSheetContent=").append(profileViewModel$ActiveSheetContent).append(", userAccounts=").append(list).append(", currentlySwitchingToAccount=").append(scoreSummary).append(", userAccountsState=").append(parcelable).append(", isPendingSuccessfulAccountSwitchHandling=").append(z3).append(", isFirstAppearance=").append(z4).append(")");
        return sb.toString();
    }
}
