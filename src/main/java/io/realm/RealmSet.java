/*
 * Declares a set type that is both a Set and a RealmCollection.
 */
package io.realm;

import java.util.Set;

public abstract class RealmSet<E> implements Set<E>, RealmCollection<E> { }
