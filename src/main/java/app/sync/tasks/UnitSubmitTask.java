package app.sync.tasks;

import io.realm.Realm;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The Realm write of UnitRepository2.submitUnits: the given rows are stored, replacing rows with the same keys. */
public final class UnitSubmitTask implements Function1 {
    public final UnitRepository2 repository;
    public final ArrayList rows;
    public final int kind;

    public UnitSubmitTask(UnitRepository2 repository, ArrayList rows, int kind) {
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
