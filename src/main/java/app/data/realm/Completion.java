/*
 * Realm-stored pair of a Boolean flag and a Long time that serves IltSchedule. The done column
 * backs both isRecurring and setAllDay, and the timestamp column backs both getEndTime and
 * setRecurring. A value passed to either setter is what the matching getter returns afterwards.
 */
package app.data.realm;

import app.model.IltSchedule;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Completion extends RealmObject implements IltSchedule {
    public Boolean done;
    public Long timestamp;

    public Completion() {
        // A managed proxy has to bind its realm context before any field is touched
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public final Long getEndTime() {
        return realmGet$timestamp();
    }

    @Override
    public final void setAllDay(Boolean recurring) {
        realmSet$done(recurring);
    }

    /**
     * The Long passed here is read back by getEndTime; no start-time getter in this class returns
     * it.
     */
    @Override
    public final void setRecurring(Long startTime) {
        realmSet$timestamp(startTime);
    }

    public Boolean realmGet$done() {
        return done;
    }

    public Long realmGet$timestamp() {
        return timestamp;
    }

    public void realmSet$done(Boolean done) {
        this.done = done;
    }

    public void realmSet$timestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public final Boolean isRecurring() {
        return realmGet$done();
    }
}
