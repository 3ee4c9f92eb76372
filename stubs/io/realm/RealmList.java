// Stand-in for Realm Java's io.realm.RealmList; see Realm.java. A plain list; a stored object's
// list knows its owner, and the objects added to it are stored at commit.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
    /** The stored object that holds this list, null for an unmanaged list. */
    Object owner;

    public RealmList() {
    }

    public boolean isValid() {
        return owner == null || !RealmStore.DELETED.contains(owner);
    }
}
