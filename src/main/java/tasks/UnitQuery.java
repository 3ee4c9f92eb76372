package tasks;

import app.sync.tasks.LocalCourseRepository;
import courses.CourseDb;
import io.realm.Realm;
import java.util.ArrayList;

/** Realm read: the stored course of the id, as a list (empty when it isn't stored). */
public final class UnitQuery implements kotlin.jvm.functions.Function1 {
    public final LocalCourseRepository repository;
    public final int courseId;
    public final int kind;

    public UnitQuery(LocalCourseRepository repository, int courseId, int kind) {
        this.repository = repository;
        this.courseId = courseId;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object realm) {
        return new ArrayList(LocalCourseRepository.queryCourseById((Realm) realm, courseId).findAll());
    }
}
