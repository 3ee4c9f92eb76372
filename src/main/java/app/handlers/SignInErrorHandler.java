package app.handlers;

import app.sync.SessionManager;
import io.reactivex.rxjava3.functions.Consumer;

/** Logs a failure of the steps that end a sign-in (kind 3, on the session). */
public final class SignInErrorHandler implements Consumer {
    public final int kind;
    public final SessionManager session;

    public SignInErrorHandler(int kind, SessionManager session) {
        this.kind = kind;
        this.session = session;
    }

    @Override
    public final void accept(Object error) {
        session.log.logError((Throwable) error, "User Session - Could not complete the sign-in.");
    }
}
