package app.sync;

import api.IxnoLorApi;
import kotlin.jvm.functions.Function1;

/** The sign-in call: GET login with the given Authorization header (kind 0). */
public final class AuthorizationRequest implements Function1 {
    public final String authorization;
    public final int kind;

    public AuthorizationRequest(String authorization, int kind) {
        this.authorization = authorization;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object api) {
        return ((IxnoLorApi) api).login(authorization);
    }
}
