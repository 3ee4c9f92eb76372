/*
 * Realm-stored entry with four nullable columns that serves ReferenceItem: getTextValue reads
 * title, getSource reads icon, and getNote and getRank read their same-named columns. The class
 * has no setters, so values come only from Realm or from direct writes to the public fields.
 */
package app.data.realm;

import app.model.ReferenceItem;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class CourseSummary extends RealmObject implements ReferenceItem {
    public Integer rank;
    public String title;
    public String note;
    public String icon;

    public CourseSummary() {
        // A managed proxy has to bind its realm context before any field is touched
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public final String getNote() {
        return realmGet$note();
    }

    @Override
    public final String getTextValue() {
        return realmGet$title();
    }

    /**
     * Rank is a boxed Integer and may be null, so callers that unbox it need a null check.
     */
    @Override
    public final Integer getRank() {
        return realmGet$rank();
    }

    public Integer realmGet$rank() {
        return rank;
    }

    public String realmGet$title() {
        return title;
    }

    public String realmGet$note() {
        return note;
    }

    public String realmGet$icon() {
        return icon;
    }

    @Override
    public final String getSource() {
        return realmGet$icon();
    }
}
