// Stand-in for Realm Java's io.realm.Case (string comparison mode of a query); see Realm.java.
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
