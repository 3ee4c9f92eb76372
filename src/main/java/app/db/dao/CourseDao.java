package app.db.dao;

import app.sync.tasks.UnitRepository2;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.List;

/**
 * The stored courses as the merged dispatcher reads them: UnitRepository2 is this store, and its
 * queries are the ones used here.
 */
public interface CourseDao {
    static RealmQuery queryCourse(Realm realm, Integer id) {
        return UnitRepository2.queryCourseById(realm, id);
    }

    static RealmQuery queryUnits(Realm realm, List ids) {
        return UnitRepository2.queryUnits(realm, ids);
    }
}
