/*
 * Immutable value object bundling the profile screen's outputs: fourteen ErrorResult fields plus
 * the domain and app version strings. Equality, hashing and the text form all cover the same
 * sixteen fields, so two outputs compare equal only when every field matches. Instances are built
 * once through the constructor and never modified, since every field is final.
 */
package profile;

import io.realm.StringOutlines;

import kotlin.jvm.internal.Intrinsics;

import results.ErrorResult;

public final class ProfileOutput {
    public final ErrorResult addAccount;
    public final String appVersion;
    public final ErrorResult clearDb;
    public final ErrorResult deleteAccount;
    public final String domain;
    public final ErrorResult forceSignOut;
    public final ErrorResult gracefulSignOutResult;
    public final ErrorResult isLoading;
    public final ErrorResult isSwitchingUserAccounts;
    public final ErrorResult navigation;
    public final ErrorResult showAdminView;
    public final ErrorResult showSwitchAccount;
    public final ErrorResult switchAccountResultWithAccount;
    public final ErrorResult userAccounts;
    public final ErrorResult userProfile;
    public final ErrorResult webPortal;

    /**
     * Arguments map by position: first userProfile, then domain and appVersion, then navigation,
     * showAdminView, userAccounts, showSwitchAccount, addAccount, deleteAccount,
     * gracefulSignOutResult, forceSignOut, isLoading, isSwitchingUserAccounts,
     * switchAccountResultWithAccount, webPortal and clearDb. The numbered parameter names do not
     * line up with these positions.
     */
    public ProfileOutput(ErrorResult errorResult, String domain, String appVersion, ErrorResult errorResult4, ErrorResult errorResult5, ErrorResult errorResult6, ErrorResult errorResult7, ErrorResult errorResult8, ErrorResult errorResult9, ErrorResult errorResult10, ErrorResult errorResult11, ErrorResult errorResult12, ErrorResult errorResult13, ErrorResult errorResult14, ErrorResult errorResult15, ErrorResult errorResult16) {
        // Only domain is checked for null; appVersion and every ErrorResult argument are stored as
        // given.
        Intrinsics.checkNotNullParameter(domain, "domain");
        this.userProfile = errorResult;
        this.domain = domain;
        this.appVersion = appVersion;
        this.navigation = errorResult4;
        this.showAdminView = errorResult5;
        this.userAccounts = errorResult6;
        this.showSwitchAccount = errorResult7;
        this.addAccount = errorResult8;
        this.deleteAccount = errorResult9;
        this.gracefulSignOutResult = errorResult10;
        this.forceSignOut = errorResult11;
        this.isLoading = errorResult12;
        this.isSwitchingUserAccounts = errorResult13;
        this.switchAccountResultWithAccount = errorResult14;
        this.webPortal = errorResult15;
        this.clearDb = errorResult16;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileOutput)) {
            return false;
        }
        ProfileOutput profileOutput = (ProfileOutput) obj;
        // Compares field by field with Intrinsics.areEqual, which treats two nulls as equal, and
        // stops at the first field that differs.
        return Intrinsics.areEqual(this.userProfile, profileOutput.userProfile) && Intrinsics.areEqual(this.domain, profileOutput.domain) && Intrinsics.areEqual(this.appVersion, profileOutput.appVersion) && Intrinsics.areEqual(this.navigation, profileOutput.navigation) && Intrinsics.areEqual(this.showAdminView, profileOutput.showAdminView) && Intrinsics.areEqual(this.userAccounts, profileOutput.userAccounts) && Intrinsics.areEqual(this.showSwitchAccount, profileOutput.showSwitchAccount) && Intrinsics.areEqual(this.addAccount, profileOutput.addAccount) && Intrinsics.areEqual(this.deleteAccount, profileOutput.deleteAccount) && Intrinsics.areEqual(this.gracefulSignOutResult, profileOutput.gracefulSignOutResult) && Intrinsics.areEqual(this.forceSignOut, profileOutput.forceSignOut) && Intrinsics.areEqual(this.isLoading, profileOutput.isLoading) && Intrinsics.areEqual(this.isSwitchingUserAccounts, profileOutput.isSwitchingUserAccounts) && Intrinsics.areEqual(this.switchAccountResultWithAccount, profileOutput.switchAccountResultWithAccount) && Intrinsics.areEqual(this.webPortal, profileOutput.webPortal) && Intrinsics.areEqual(this.clearDb, profileOutput.clearDb);
    }

    @Override
    public final int hashCode() {
        // Starts from userProfile's hash times 31, then passes each following field, the running
        // value and 31 to StringOutlines.hashStep, in the same order equals uses; clearDb's hash
        // is added last. A field added to equals must also be added here, or equal outputs could
        // hash differently.
        int iHashCode = this.userProfile.hashCode() * 31;
        int iHashString = StringOutlines.hashStep(this.domain, iHashCode, 31);
        int iHashString2 = StringOutlines.hashStep(this.appVersion, iHashString, 31);
        int iHashObject = StringOutlines.hashStep(this.navigation, iHashString2, 31);
        int iHashObject2 = StringOutlines.hashStep(this.showAdminView, iHashObject, 31);
        int iHashObject3 = StringOutlines.hashStep(this.userAccounts, iHashObject2, 31);
        int iHashObject4 = StringOutlines.hashStep(this.showSwitchAccount, iHashObject3, 31);
        int iHashObject5 = StringOutlines.hashStep(this.addAccount, iHashObject4, 31);
        int iHashObject6 = StringOutlines.hashStep(this.deleteAccount, iHashObject5, 31);
        int iHashObject7 = StringOutlines.hashStep(this.gracefulSignOutResult, iHashObject6, 31);
        int iHashObject8 = StringOutlines.hashStep(this.forceSignOut, iHashObject7, 31);
        int iHashObject9 = StringOutlines.hashStep(this.isLoading, iHashObject8, 31);
        int iHashObject10 = StringOutlines.hashStep(this.isSwitchingUserAccounts, iHashObject9, 31);
        int iHashObject11 = StringOutlines.hashStep(this.switchAccountResultWithAccount, iHashObject10, 31);
        int iHashObject12 = StringOutlines.hashStep(this.webPortal, iHashObject11, 31);
        return this.clearDb.hashCode() + iHashObject12;
    }

    @Override
    public final String toString() {
        // The text form starts with "Output(" rather than the class name and lists every field as
        // name=value in constructor order; StringOutlines.finish appends clearDb and the closing
        // parenthesis.
        StringBuilder sb = new StringBuilder("Output(userProfile=");
        sb.append(this.userProfile);
        sb.append(", domain=");
        sb.append(this.domain);
        sb.append(", appVersion=");
        sb.append(this.appVersion);
        sb.append(", navigation=");
        sb.append(this.navigation);
        sb.append(", showAdminView=");
        sb.append(this.showAdminView);
        sb.append(", userAccounts=");
        sb.append(this.userAccounts);
        sb.append(", showSwitchAccount=");
        sb.append(this.showSwitchAccount);
        sb.append(", addAccount=");
        sb.append(this.addAccount);
        sb.append(", deleteAccount=");
        sb.append(this.deleteAccount);
        sb.append(", gracefulSignOutResult=");
        sb.append(this.gracefulSignOutResult);
        sb.append(", forceSignOut=");
        sb.append(this.forceSignOut);
        sb.append(", isLoading=");
        sb.append(this.isLoading);
        sb.append(", isSwitchingUserAccounts=");
        sb.append(this.isSwitchingUserAccounts);
        sb.append(", switchAccountResultWithAccount=");
        sb.append(this.switchAccountResultWithAccount);
        sb.append(", webPortal=");
        sb.append(this.webPortal);
        sb.append(", clearDb=");
        return StringOutlines.finish(sb, this.clearDb, ")");
    }
}
