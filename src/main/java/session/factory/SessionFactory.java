/*
 * Packs four zero-argument suppliers into one lambda class, with kind choosing what invoke builds.
 * The four shared instances are handed to LazyKt.lazy in SessionStores. invoke creates a new
 * object on every call: a HashMap, a SessionManager, a SessionStorage, or a SessionDispatcher that
 * wraps a SessionMapper. The manager and the dispatcher both get c_2.h("v3-session") together with
 * the shared SessionContext and Dependencies singletons.
 */
package session.factory;

import com.instabug.library.util.threading.c_2;

import java.util.HashMap;

import database.SessionDatabase;

import dependencies.Dependencies;
import dependencies.SessionContext;

import handlers.SessionDispatcher;
import handlers.SessionManager;

import mapping.SessionMapper;

import steps.FirstVersionStep;

import storage.SessionStorage;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class SessionFactory extends Lambda implements Function0 {

    /**
     * Arity 0 matches Function0. The second argument selects the invoke branch: 0 map, 1 manager,
     * 2 storage, 3 dispatcher.
     */
    public static final SessionFactory mapFactory = new SessionFactory(0, 0);
    public static final SessionFactory sessionFactory = new SessionFactory(0, 1);
    public static final SessionFactory storageFactory = new SessionFactory(0, 2);
    public static final SessionFactory dispatcherFactory = new SessionFactory(0, 3);

    public final int kind;

    public SessionFactory(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new HashMap<>();
            case 1: {
                SessionStores stores = SessionStores.INSTANCE;
                return new SessionManager(
                        SessionContext.INSTANCE,
                        Dependencies.INSTANCE,
                        c_2.h("v3-session")
                );
            }
            case 2: {
                SessionStores stores = SessionStores.INSTANCE;
                SessionDatabase sessionDatabase = SessionDatabase.INSTANCE;
                return new SessionStorage();
            }
            default: {
                SessionStores stores = SessionStores.INSTANCE;
                // Reached for kind 3 and for any other kind value not listed above.
                return new SessionDispatcher(
                        c_2.h("v3-session"),
                        new SessionMapper(

                                new FirstVersionStep(13)
                        ),
                        SessionContext.INSTANCE,
                        Dependencies.INSTANCE
                );
            }
        }
    }
}
