/*
 * Realm-stored numbers that serve UnitMetrics: getViewCount returns max, getCompletionCount
 * returns count and getLastViewedLabel returns label. All three columns are nullable, and this
 * class has no setters for them.
 */
package app.data.realm;

import app.model.UnitMetrics;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Rating extends RealmObject implements UnitMetrics {
    public Integer count;
    public String label;
    public Integer max;

    public Rating() {
        // A managed proxy has to bind its realm context before any field is touched
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The view count comes from max, not count; count feeds getCompletionCount.
     */
    @Override
    public final Integer getViewCount() {
        return realmGet$max();
    }

    @Override
    public final Integer getCompletionCount() {
        return realmGet$count();
    }

    public Integer realmGet$count() {
        return count;
    }

    public String realmGet$label() {
        return label;
    }

    public Integer realmGet$max() {
        return max;
    }

    @Override
    public final String getLastViewedLabel() {
        return realmGet$label();
    }
}
