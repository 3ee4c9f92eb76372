package app.data.realm;

import app.model.UnitHeader;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm entity whose name column is exposed as the UnitHeader's header text. That text may be
 * null.
 */
public class Tag extends RealmObject implements UnitHeader {
    public String name;

    public Tag() {
        // A managed proxy has to bind its realm context before any field is touched
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String realmGet$name() {
        return name;
    }

    @Override
    public final String getHeaderText() {
        return realmGet$name();
    }
}
