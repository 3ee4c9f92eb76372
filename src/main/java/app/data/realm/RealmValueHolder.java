/*
 * Persists one nullable String as a Realm object and serves it as the Labeled label through
 * getValueField, returning null when nothing is stored.
 */
package app.data.realm;

import io.realm.RealmObject;

import app.model.Labeled;

import io.realm.internal.RealmObjectProxy;

/**
 * Realm-backed {@link Labeled} wrapping a single string value.
 */
public class RealmValueHolder extends RealmObject implements Labeled {
    public String value;

    public RealmValueHolder() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public final String getLabel() {
        return getValueField();
    }

    public String getValueField() {
        return value;
    }
}
