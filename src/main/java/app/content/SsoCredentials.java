/*
 * Value type around one combined token-and-username string; equals, hashCode and toString are all
 * derived from that single field.
 */
package app.content;

import kotlin.jvm.internal.Intrinsics;

public final class SsoCredentials extends android.support.v4.media.session.CredentialsOutlines {
    public final String tokenAndUsername;

    public SsoCredentials(String tokenAndUsername) {

        this.tokenAndUsername = tokenAndUsername;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SsoCredentials)) {
            return false;
        }
        SsoCredentials other = (SsoCredentials) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise compares by equals, so two
        // instances match on string content, not identity.
        if (!Intrinsics.areEqual(tokenAndUsername, other.tokenAndUsername)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return tokenAndUsername.hashCode();
    }

    @Override
    public final java.lang.String toString() {
        return io.realm.StringOutlines
                .finish(new java.lang.StringBuilder("SSO(tokenAndUsername="), tokenAndUsername, ")");
    }
}
