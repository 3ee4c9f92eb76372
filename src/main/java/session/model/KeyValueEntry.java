/*
 * A serializable pair that pairs a string key with any value, and prints as "key: k, value: v".
 */
package session.model;

import java.io.Serializable;

public final class KeyValueEntry implements Serializable {

    public String key;
    public Object value;

    public KeyValueEntry() {

    }

    /**
     * The value comes first: new KeyValueEntry(5, "count") sets key "count" and value 5.
     */
    public KeyValueEntry(Object obj, String str) {
        this.key = str;
        this.value = obj;
    }

    @Override
    public final String toString() {
        return "key: " + this.key + ", value: " + this.value;
    }
}
