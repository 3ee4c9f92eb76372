/*
 * Realm-stored key/value entry that serves KeyValueEntry. The constructor starts key and value as
 * empty strings, so a new Option returns empty strings rather than null from getKey and getValue.
 * label, enabled and position stay null until they are written. setName writes the value column,
 * while getName reads label.
 */
package app.data.realm;

import app.model.KeyValueEntry;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Option extends RealmObject implements KeyValueEntry {
    public String key;
    public String value;
    public Boolean enabled;
    public String label;
    public Integer position;

    public Option() {
        // A managed proxy has to bind its realm context before any field is touched
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The defaults are written after the context binding above, so the rule that no field is
        // touched before binding still holds.
        realmSet$key("");
        realmSet$value("");
    }

    @Override
    public final Integer getSortOrder() {
        return realmGet$position();
    }

    @Override
    public final String getName() {
        return realmGet$label();
    }

    public String realmGet$key() {
        return key;
    }

    public Integer realmGet$position() {
        return position;
    }

    @Override
    public final String getKey() {
        return realmGet$key();
    }

    /**
     * getType returns the enabled flag as a boxed Boolean, which is null when it was never stored.
     */
    @Override
    public final Boolean getType() {
        return realmGet$enabled();
    }

    @Override
    public final String getValue() {
        return realmGet$value();
    }

    public String realmGet$label() {
        return label;
    }

    public Boolean realmGet$enabled() {
        return enabled;
    }

    public String realmGet$value() {
        return value;
    }

    public void realmSet$key(String key) {
        this.key = key;
    }

    public void realmSet$value(String value) {
        this.value = value;
    }

    @Override
    public final void setName(String value) {
        realmSet$value(value);
    }
}
