/*
 * Realm-stored pair of strings that serves UnitState: getStateCode reads code and getState reads
 * state. Both come back through realmGet$ accessors and are null when not stored, since the class
 * has no setters or defaults.
 */
package app.data.realm;

import app.model.UnitState;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Status2 extends RealmObject implements UnitState {
    public String code;
    public String state;

    public Status2() {
        // A managed proxy has to bind its realm context before any field is touched
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public final String getStateCode() {
        return realmGet$code();
    }

    public String realmGet$state() {
        return state;
    }

    public String realmGet$code() {
        return code;
    }

    @Override
    public final String getState() {
        return realmGet$state();
    }
}
