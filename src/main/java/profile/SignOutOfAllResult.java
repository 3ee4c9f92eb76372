/*
 * Sign-out result carrying the account count and the online state. The fragment formats the count
 * into the sign-out-all message and shows a title only when offline.
 */
package profile;

public final class SignOutOfAllResult extends SignOutResultBase {
    public final boolean isOnline;
    public final int userAccountCount;

    /**
     * The constructor takes the count first and the online flag second, the reverse of the field
     * order.
     */
    public SignOutOfAllResult(int i, boolean z) {
        this.isOnline = z;
        this.userAccountCount = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SignOutOfAllResult)) {
            return false;
        }
        SignOutOfAllResult signOutOfAllResult = (SignOutOfAllResult) obj;
        return this.isOnline == signOutOfAllResult.isOnline && this.userAccountCount == signOutOfAllResult.userAccountCount;
    }

    @Override
    public final int hashCode() {
        // Uses the Boolean hash values 1231 and 1237. For example, online with 3 accounts gives
        // 1231*31 + 3 = 38164.
        return ((this.isOnline ? 1231 : 1237) * 31) + this.userAccountCount;
    }

    @Override
    public final String toString() {
        return "SignOutOfAll(isOnline=" + this.isOnline + ", userAccountCount=" + this.userAccountCount + ")";
    }
}
