/*
 * Realm-stored score record that serves SessionStats: getSeatCount returns the score column,
 * getCode returns comment and getVersionTimestamp returns the Long timestamp. The class only
 * reads. Each getter goes through its realmGet$ accessor, and each result is null when its column
 * was never set.
 */
package app.data.realm;

import app.model.SessionStats;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Score extends RealmObject implements SessionStats {
    public Integer score;
    public String comment;
    public Long timestamp;

    public Score() {
        // A managed proxy has to bind its realm context before any field is touched
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public final Integer getSeatCount() {
        return realmGet$score();
    }

    @Override
    public final String getCode() {
        return realmGet$comment();
    }

    public String realmGet$comment() {
        return comment;
    }

    public Integer realmGet$score() {
        return score;
    }

    public Long realmGet$timestamp() {
        return timestamp;
    }

    @Override
    public final Long getVersionTimestamp() {
        return realmGet$timestamp();
    }
}
