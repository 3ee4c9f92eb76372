// Stand-in for Realm Java's io.realm.RealmModel (marker of the classes Realm stores); see Realm.java.
package io.realm;

public interface RealmModel {
}
