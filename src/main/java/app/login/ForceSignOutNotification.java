/*
 * An immutable value holding one int, named as the resource for the sign-out reason. Instances
 * with the same int are equal and hash to that int.
 */
package app.login;

import io.realm.StringOutlines;

public final class ForceSignOutNotification {
    /**
     * Stored as given with no range check, so zero or negative values are kept as they are.
     */
    public final int signOutReasonRes;

    public ForceSignOutNotification(int i) {
        this.signOutReasonRes = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ForceSignOutNotification)) {
            return false;
        }
        if (this.signOutReasonRes == ((ForceSignOutNotification) obj).signOutReasonRes) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The int itself is the hash, so equal values always give equal hashes.
        return this.signOutReasonRes;
    }

    @Override
    public final String toString() {
        return StringOutlines.finishInt(new StringBuilder("ForceSignOutNotification(signOutReasonRes="), this.signOutReasonRes, ")");
    }
}
