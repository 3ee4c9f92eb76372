/*
 * Holds the SessionManager passed in as userSession in a final field; a null argument makes the
 * constructor throw.
 */
package app.content;

import kotlin.jvm.internal.Intrinsics;

import app.sync.SessionManager;

public final class UserSessionHolder {
    public final SessionManager userSession;

    public UserSessionHolder(SessionManager userSession) {
        Intrinsics.checkNotNullParameter(userSession, "userSession");
        this.userSession = userSession;
    }
}
