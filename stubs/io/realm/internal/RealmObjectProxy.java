// Stand-in for Realm Java's io.realm.internal.RealmObjectProxy. The real Realm generates a proxy
// subclass per model; this in-memory stand-in keeps the model objects themselves, so nothing
// implements it and the decompiled models' "this instanceof RealmObjectProxy" checks stay false.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
