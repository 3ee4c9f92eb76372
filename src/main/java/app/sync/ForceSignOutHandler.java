package app.sync;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Answers FORCE_SIGN_OUT (kind 0, on the session): signs out of this account, or of all when the
 * broadcast asks, and hands its reason on with the sign-out.
 */
public final class ForceSignOutHandler implements Function1 {
    public final int kind;
    public final SessionManager session;

    public ForceSignOutHandler(int kind, SessionManager session) {
        this.kind = kind;
        this.session = session;
    }

    @Override
    public final Object invoke(Object data) {
        Map extras = data instanceof Map ? (Map) data : null;
        boolean signOutAll = extras != null && Boolean.TRUE.equals(extras.get("signOutAll"));
        session.forceSignOutReason = extras != null ? (String) extras.get("reason") : null;
        session.signOut(signOutAll, true);
        return Unit.INSTANCE;
    }
}
