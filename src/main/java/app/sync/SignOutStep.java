package app.sync;

import java.util.HashMap;

import database.RealmExecutor;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import kotlin.Unit;

/**
 * The sign-out work done off the main thread: forgets the credentials and the current account (or
 * every account), empties the offline database and, when asked, broadcasts SIGN_OUT with the
 * reason of a forced sign-out.
 */
public final class SignOutStep implements ObservableOnSubscribe {
    public final boolean signOutAll;
    public final SessionManager session;
    public final boolean broadcast;

    public SignOutStep(boolean signOutAll, SessionManager session, boolean broadcast) {
        this.signOutAll = signOutAll;
        this.session = session;
        this.broadcast = broadcast;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        session.userCredentials.clear();
        session.userAccountStore.removeAccounts(signOutAll);
        RealmExecutor.execute(realm -> {
            realm.deleteAll();
            return Unit.INSTANCE;
        });
        if (broadcast) {
            HashMap extras = new HashMap();
            extras.put("reason", session.forceSignOutReason);
            session.eventBus.sendEvent("com.epignosishq.action.USER_SESSION.SIGN_OUT", extras);
        }
        session.forceSignOutReason = null;
        emitter.onNext(Boolean.TRUE);
        emitter.onComplete();
    }
}
