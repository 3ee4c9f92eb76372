package app.sync.tasks;

import io.realm.Realm;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The Realm write of LocalCourseRepository.submitUnits: the given rows are stored, replacing rows with the same keys. */
public final class UnitSubmitTask implements Function1 {
    public final LocalCourseRepository repository;
    public final ArrayList rows;
    public final int kind;

    public UnitSubmitTask(LocalCourseRepository repository, ArrayList rows, int kind) {
        this.repository = repository;
        this.rows = rows;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj) {
        ((Realm) obj).insertOrUpdate(rows);
        return Unit.INSTANCE;
    }
}
