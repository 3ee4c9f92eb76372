/*
 * Sign-out result that records only whether the device was online; the fragment requests a reload
 * when online and shows an offline warning dialog otherwise.
 */
package profile;

public final class SignOutResult extends SignOutResultBase {
    public final boolean isOnline;

    public SignOutResult(boolean z) {
        this.isOnline = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SignOutResult) && this.isOnline == ((SignOutResult) obj).isOnline;
    }

    @Override
    public final int hashCode() {
        // Same values as Boolean.hashCode for true and false.
        return this.isOnline ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "SignOut(isOnline=" + this.isOnline + ")";
    }
}
