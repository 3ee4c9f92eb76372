/*
 * Immutable pair of a login result and the account it was obtained for, with value-based equality.
 * Both parts are checked non-null at construction, which is why hashCode dereferences them without
 * guards.
 */
package profile;

import app.unit.ScoreSummary;

import login.LoginResult;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchAccountLoginResultWithAccount {
    public final LoginResult loginResult;
    public final ScoreSummary userAccount;

    public SwitchAccountLoginResultWithAccount(LoginResult loginResult, ScoreSummary scoreSummary) {
        Intrinsics.checkNotNullParameter(loginResult, "loginResult");
        // A null argument throws at once, so no half-filled instance can exist.
        Intrinsics.checkNotNullParameter(scoreSummary, "userAccount");
        this.loginResult = loginResult;
        this.userAccount = scoreSummary;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SwitchAccountLoginResultWithAccount)) {
            return false;
        }
        SwitchAccountLoginResultWithAccount switchAccountLoginResultWithAccount = (SwitchAccountLoginResultWithAccount) obj;
        // Two instances are equal only when both the login result and the account are equal by
        // their own equals.
        return Intrinsics.areEqual(this.loginResult, switchAccountLoginResultWithAccount.loginResult) && Intrinsics.areEqual(this.userAccount, switchAccountLoginResultWithAccount.userAccount);
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes in the usual 31-based way. For example, hashes 2 and 5 give 2*31
        // + 5 = 67.
        return (this.loginResult.hashCode() * 31) + this.userAccount.hashCode();
    }

    @Override
    public final String toString() {
        return "SwitchAccountLoginResultWithAccount(loginResult=" + this.loginResult + ", userAccount=" + this.userAccount + ")";
    }
}
