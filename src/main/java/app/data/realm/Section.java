/*
 * Realm-stored section that serves UnitStatusSummary: getId reads sectionId, getIconName reads
 * title, and getStatistics returns the linked SectionProgress as a RatingSummary. When the
 * progress link is null, getStatistics returns null and the section has no counts to show.
 */
package app.data.realm;

import app.model.RatingSummary;
import app.model.UnitStatusSummary;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Section extends RealmObject implements UnitStatusSummary {
    public String sectionId;
    public String title;
    public SectionProgress progress;

    public Section() {
        // A managed proxy has to bind its realm context before any field is touched
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public final String getIconName() {
        return realmGet$title();
    }

    public SectionProgress realmGet$progress() {
        return progress;
    }

    public String realmGet$sectionId() {
        return sectionId;
    }

    @Override
    public final String getId() {
        return realmGet$sectionId();
    }

    public String realmGet$title() {
        return title;
    }

    @Override
    public final RatingSummary getStatistics() {
        return realmGet$progress();
    }
}
