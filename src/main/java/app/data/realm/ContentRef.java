package app.data.realm;

import app.model.UnitAccess;
import app.model.UnitDetails;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm entity holding one link to Content. getDetails returns it as UnitDetails, or null when
 * unset.
 */
public class ContentRef extends RealmObject implements UnitAccess {
    public Content content;

    public ContentRef() {
        // A managed proxy has to bind its realm context before any field is touched
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Content realmGet$content() {
        return content;
    }

    @Override
    public final UnitDetails getDetails() {
        return realmGet$content();
    }
}
