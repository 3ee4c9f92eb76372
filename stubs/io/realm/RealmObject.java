// Stand-in for Realm Java's io.realm.RealmObject; see Realm.java. An object is managed while its
// store holds it, and no longer valid once deleted.
package io.realm;

public abstract class RealmObject implements RealmModel {

    public static <E extends RealmModel> boolean isValid(E object) {
        return !RealmStore.DELETED.contains(object);
    }

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        RealmStore store = RealmStore.OWNERS.get(object);
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        store.delete(object);
    }

    /** The open Realm of this thread that manages the object; null for an unmanaged object. */
    public static <E extends RealmModel> Realm getRealm(E object) {
        if (!isValid(object)) {
            throw new IllegalStateException("the object is already deleted.");
        }
        RealmStore store = RealmStore.OWNERS.get(object);
        return store == null ? null : Realm.openOn(store);
    }
}
