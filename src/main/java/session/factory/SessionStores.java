package session.factory;

import Q9.z_2;

import core.CoreServices;

import yf.k_2;

public final class SessionStores {

    public static final SessionStores INSTANCE = new SessionStores();

    /**
     * Each store is built from one SessionFactory singleton, so the store for a kind always draws
     * on the same factory object.
     */
    public static final z_2 mapStore = x8.a_2.T(SessionFactory.mapFactory);
    public static final z_2 dispatcherStore = x8.a_2.T(SessionFactory.dispatcherFactory);
    public static final z_2 sessionStore = x8.a_2.T(SessionFactory.sessionFactory);
    public static final z_2 storageStore = x8.a_2.T(SessionFactory.storageFactory);

    public static CoreServices getCoreInstance() {
        CoreServices core = CoreServices.getInstance();
        k_2.d(core, "getInstance()");
        return core;
    }
}
