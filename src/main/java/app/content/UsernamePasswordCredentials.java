/*
 * Value type pairing a username and a password, both required to be non-null when constructed.
 * equals requires both fields to match, and hashCode combines them in the usual 31-multiplier way,
 * so equal objects hash alike.
 */
package app.content;

import kotlin.jvm.internal.Intrinsics;

public final class UsernamePasswordCredentials extends android.support.v4.media.session.CredentialsOutlines {
    public final String username;
    public final String password;

    public UsernamePasswordCredentials(String username, String password) {
        super();
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(password, "password");
        this.username = username;

        this.password = password;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UsernamePasswordCredentials)) {
            return false;
        }
        UsernamePasswordCredentials u = (UsernamePasswordCredentials) obj;

        String otherUsername = u.username;
        if (!Intrinsics.areEqual(username, otherUsername)) {
            return false;
        }
        if (!Intrinsics.areEqual(password, u.password)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int usernameHash = username.hashCode();
        // For example, username "a" (hash 97) and password "b" (hash 98) give 98 + 97 × 31 = 3105.
        return password.hashCode() + (usernameHash * 31);
    }

    @Override
    public final java.lang.String toString() {
        return io.realm.StringOutlines.finish(new StringBuilder("UsernameAndPassword(username=").append(username).append(", password="), password, ")");
    }
}
