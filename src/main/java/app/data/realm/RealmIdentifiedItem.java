/*
 * Persists a nullable Integer id and a String name as a Realm object and serves them as a
 * NamedEntity; getId and getName go through the plain getters, so a stored null is returned as is.
 */
package app.data.realm;

import io.realm.RealmObject;

import app.model.NamedEntity;

import io.realm.internal.RealmObjectProxy;

/**
 * Realm-backed {@link NamedEntity} holding a numeric identifier and a name.
 */
public class RealmIdentifiedItem extends RealmObject implements NamedEntity {
    public Integer id;
    public String name;

    public RealmIdentifiedItem() {
        // A managed proxy attaches its Realm context here; a plain new instance skips this.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Integer getIdValue() {
        return id;
    }

    public String getNameValue() {
        return name;
    }

    @Override
    public final Integer getId() {
        return getIdValue();
    }

    @Override
    public final String getName() {
        return getNameValue();
    }
}
