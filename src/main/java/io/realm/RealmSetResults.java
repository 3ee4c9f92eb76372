/*
 * Set-flavoured results that hand the realm, native results, element class and converter to the
 * superclass.
 */
package io.realm;

import io.realm.internal.OsResults;

public final class RealmSetResults<E> extends t_2 {

    public RealmSetResults(Realm realm, OsResults results, Class<E> clazz, delegate.FragmentBindingDelegate converter) {
        super(realm, results, clazz, converter);
    }
}
