/*
 * Defers a sign-in on a UserSessionManager's session until invoke is called. Kind 0 passes name
 * and value to signInWithCredentials, and any other kind passes them to signInWithToken, both with
 * true as the last argument. UserSessionManager.login builds kind 1 with the token string as name
 * and null as value.
 */
package app.content;

import kotlin.jvm.functions.Function0;

public final class SessionTaskFunction implements Function0 {
    public final int kind;
    public final UserSessionManager manager;
    public final String name;
    public final String value;

    public SessionTaskFunction(UserSessionManager manager, String name, String value, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.name = name;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return this.manager.userSession
                        .signInWithCredentials(name, value, true);
            default:
                return this.manager.userSession
                        .signInWithToken(name, value, true);
        }
    }
}
