/*
 * Realm-stored link that serves UnitSummaryBlock by joining two other Realm objects.
 * getSummaryLines returns the UnitDb in progress as a QuestionGroup, and getStateInfo returns the
 * Status2 in status as a UnitState. Both links can be replaced through realmSet$progress and
 * realmSet$status, and either may be null when unset.
 */
package app.data.realm;

import app.model.QuestionGroup;
import app.model.UnitState;
import app.model.UnitSummaryBlock;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class ProgressLink extends RealmObject implements UnitSummaryBlock {
    public UnitDb progress;
    public Status2 status;

    public ProgressLink() {
        // A managed proxy has to bind its realm context before any field is touched
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public final QuestionGroup getSummaryLines() {
        return realmGet$progress();
    }

    public Status2 realmGet$status() {
        return status;
    }

    public UnitDb realmGet$progress() {
        return progress;
    }

    public void realmSet$status(Status2 status) {
        this.status = status;
    }

    public void realmSet$progress(UnitDb progress) {
        this.progress = progress;
    }

    @Override
    public final UnitState getStateInfo() {
        return realmGet$status();
    }
}
