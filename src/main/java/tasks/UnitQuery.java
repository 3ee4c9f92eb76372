package tasks;

import app.sync.tasks.UnitRepository2;
import courses.CourseDb;
import io.realm.Realm;
import java.util.ArrayList;

/** Realm read: the stored course of the id, as a list (empty when it isn't stored). */
public final class UnitQuery implements kotlin.jvm.functions.Function1 {
    public final UnitRepository2 repository;
    public final int courseId;
    public final int kind;

    public UnitQuery(UnitRepository2 repository, int courseId, int kind) {
        this.repository = repository;
        this.courseId = courseId;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object realm) {
        return new ArrayList(UnitRepository2.queryCourseById((Realm) realm, courseId).findAll());
    }
}
