package app.db.dao;

import app.sync.tasks.LocalCourseRepository;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.List;

/**
 * The stored courses as the merged dispatcher reads them: LocalCourseRepository is this store, and its
 * queries are the ones used here.
 */
public interface CourseDao {
    static RealmQuery queryCourse(Realm realm, Integer id) {
        return LocalCourseRepository.queryCourseById(realm, id);
    }

    static RealmQuery queryUnits(Realm realm, List ids) {
        return LocalCourseRepository.queryUnits(realm, ids);
    }
}
