/*
 * Persists a nullable Boolean and a nullable Long as a Realm object; Availability reads them back,
 * isEnabled as the Boolean and getStartDate as the Long, and null comes back unchanged.
 */
package app.data.realm;

import io.realm.RealmObject;

import app.model.Availability;

import io.realm.internal.RealmObjectProxy;

/**
 * Realm-backed {@link Availability} holding a nullable flag and a long value.
 */
public class RealmFlagValue extends RealmObject implements Availability {
    public Boolean flag;
    public Long longValue;

    public RealmFlagValue() {
        // Only a Realm managed proxy subclass passes this check, and it attaches its object
        // context here.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public final Long getStartDate() {
        return getLongValue();
    }

    public Boolean getFlag() {
        return flag;
    }

    public Long getLongValue() {
        return longValue;
    }

    @Override
    public final Boolean isEnabled() {
        return getFlag();
    }
}
