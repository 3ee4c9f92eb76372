package app.db.units;

import app.model.QuestionSettings;
import app.model.UnitEntity;

import io.realm.RealmModel;

/**
 * A stored unit as the course and unit-update writes see it (UnitDetailsDb is the one): its row id,
 * the result fields an update response sets, and the test settings.
 */
public interface UnitDb extends UnitEntity, RealmModel {
    int getUnitId();

    void setName(String name);

    void setScore(Float score);

    void setCompletedOn(String completedOn);

    void setCompletedTimestamp(Long timestamp);

    void setAttemptsTaken(Integer attempts);

    QuestionSettings getTestSettings();

    /** The unit's kind (its type's name), as a course save copies it from the server's unit. */
    String getKind();

    void setKind(String kind);

    /** The completion date as the server wrote it. */
    String getCompletedOn();

    /** The server type's name, as a course save takes it when the stored one is unknown. */
    void setServerType(String serverType);
}
