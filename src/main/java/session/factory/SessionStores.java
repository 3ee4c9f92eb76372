/*
 * Holds four process-wide lazy values, each built by its SessionFactory supplier on first access
 * and then reused. It also gives null-checked access to CoreServices.
 */
package session.factory;

import Q9.z_2;

import core.CoreServices;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class SessionStores {

    public static final SessionStores INSTANCE = new SessionStores();

    public static final z_2 mapStore = LazyKt.lazy(SessionFactory.mapFactory);
    public static final z_2 dispatcherStore = LazyKt.lazy(SessionFactory.dispatcherFactory);
    public static final z_2 sessionStore = LazyKt.lazy(SessionFactory.sessionFactory);
    public static final z_2 storageStore = LazyKt.lazy(SessionFactory.storageFactory);

    /**
     * Throws at once if CoreServices.getInstance() returns null, rather than passing null to
     * callers.
     */
    public static CoreServices getCoreInstance() {
        CoreServices core = CoreServices.getInstance();
        Intrinsics.checkNotNullExpressionValue(core, "getInstance()");
        return core;
    }
}
