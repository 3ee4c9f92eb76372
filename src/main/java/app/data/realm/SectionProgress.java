/*
 * Realm-stored counts that serve RatingSummary: getNumerator returns percent, getDenominator
 * returns completed and getRatingCount returns total. Nothing here derives percent from the other
 * two; each getter passes its stored column through unchanged.
 */
package app.data.realm;

import app.model.RatingSummary;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class SectionProgress extends RealmObject implements RatingSummary {
    public Integer completed;
    public Integer total;
    public Integer percent;

    public SectionProgress() {
        // A managed proxy has to bind its realm context before any field is touched
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * With percent 40 and completed 80 stored, getNumerator gives 40 and getDenominator gives 80.
     */
    @Override
    public final Integer getNumerator() {
        return realmGet$percent();
    }

    @Override
    public final Integer getRatingCount() {
        return realmGet$total();
    }

    public Integer realmGet$total() {
        return total;
    }

    public Integer realmGet$completed() {
        return completed;
    }

    @Override
    public final Integer getDenominator() {
        return realmGet$completed();
    }

    public Integer realmGet$percent() {
        return percent;
    }
}
