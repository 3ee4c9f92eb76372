/*
 * Invoked with an open Realm inside a write, it finds the first stored unit whose id is unitId,
 * calls reset on it and returns Unit.
 */
package app.sync.tasks;

import app.data.realm.UnitDetailsDb;
import io.realm.Realm;
import java.util.Collections;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Realm write: the stored unit is made available (its content is on the phone). */
public final class UnitTransaction implements Function1 {
    public final LocalCourseRepository repository;
    public final int unitId;
    public final int kind;

    public UnitTransaction(LocalCourseRepository repository, int unitId, int kind) {
        this.repository = repository;
        this.unitId = unitId;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object realm) {
        UnitDetailsDb unit = (UnitDetailsDb) LocalCourseRepository.queryUnits((Realm) realm, Collections.singletonList(unitId)).findFirst();
        // A missing unit is skipped, so an unknown id changes nothing and still returns Unit.
        if (unit != null) {
            unit.reset();
        }
        return Unit.INSTANCE;
    }
}
