package app.data;

import java.util.ArrayList;
import java.util.List;

import app.model.UnitUpdate;
import app.data.realm.UnitDetailsDb;
import io.realm.Realm;
import kotlin.jvm.functions.Function1;

/**
 * A Realm read (run through app.store.CourseStore): the stored units of the given ids, as copies that
 * outlive the Realm. The units are given as ids or as their updates (MultiDispatcher 13, after a sync).
 */
public final class QueryTask implements Function1 {
    public final int kind;
    public final List ids;

    public QueryTask(int kind, List ids) {
        this.kind = kind;
        this.ids = ids;
    }

    @Override
    public Object invoke(Object obj) {
        Realm realm = (Realm) obj;
        ArrayList<Integer> unitIds = new ArrayList<>();
        for (Object id : ids) {
            unitIds.add(id instanceof UnitUpdate ? ((UnitUpdate) id).getId() : (Integer) id);
        }
        return realm.copyFromRealm(realm.where(UnitDetailsDb.class).in("id", unitIds.toArray(new Integer[0])).findAll());
    }
}
