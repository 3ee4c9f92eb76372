/*
 * Persists two ints and a long as a Realm object keyed by completedCount, stored under the columns
 * course_id, unit_id and viewed_timestamp, and serves them as TimingInfo.
 */
package app.data.realm;

import io.realm.RealmObject;
import io.realm.annotations.RealmField;
import io.realm.annotations.PrimaryKey;

import app.model.TimingInfo;

import io.realm.internal.RealmObjectProxy;

/**
 * Realm-backed {@link TimingInfo} holding two counters and a long millisecond value.
 */
public class RealmProgressValues extends RealmObject implements TimingInfo {
    @RealmField("unit_id")
    public int totalCount;
    @RealmField("viewed_timestamp")
    public long elapsedMillis;
    /**
     * As the primary key, at most one stored row holds each completedCount value.
     */
    @PrimaryKey
    @RealmField("course_id")
    public int completedCount;

    public RealmProgressValues() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public final long getDurationMillis() {
        return getElapsedMillis();
    }

    /**
     * getSequence reads totalCount (column unit_id), and getCount reads completedCount (column
     * course_id).
     */
    @Override
    public final int getSequence() {
        return getTotalCount();
    }

    @Override
    public final int getCount() {
        return getCompletedCount();
    }

    public int getCompletedCount() {
        return completedCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public long getElapsedMillis() {
        return elapsedMillis;
    }
}
