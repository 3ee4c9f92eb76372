/*
 * An e_2 whose m() returns the m_2 built as m_2(this, null, 1) in its constructor; the constructor
 * that takes a configuration also registers a SharedRealmCallback through D_2.f.
 */
package io.realm;

import callback.SharedRealmCallback;
import io.realm.internal.OsSharedRealm;

public final class h_2 extends e_2 {
    public static final int v = 0;
    /**
     * Created once in each constructor and never replaced.
     */
    public final m_2 u;

    public h_2(D_2 realmConfiguration) {
        super(realmConfiguration, null);
        D_2.f(realmConfiguration.c, new SharedRealmCallback(this, realmConfiguration));
        this.u = new m_2(this, null, 1);
    }

    public h_2(OsSharedRealm osSharedRealm) {
        super(osSharedRealm);
        this.u = new m_2(this, null, 1);
    }

    @Override
    public final m_2 m() {
        return this.u;
    }
}
