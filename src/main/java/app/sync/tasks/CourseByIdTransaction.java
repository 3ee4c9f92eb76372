/*
 * Looks up one course by id inside a Realm transaction and sends the result to an RxJava emitter.
 * invoke takes the first match from LocalCourseRepository.queryCourseById and passes it through
 * Outlines.detachedCopy, with a "units" exclusion set when includeUnits is false. It then wraps
 * the result in a SearchState, emits it and completes.
 */
package app.sync.tasks;

import courses.CourseDb;
import com.google.common.reflect.Outlines;
import common.SearchState;
import io.reactivex.rxjava3.core.ObservableEmitter;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.realm.Realm;

public final class CourseByIdTransaction implements Function1 {
    public final LocalCourseRepository dataSource;
    public final int courseId;
    public final boolean includeUnits;
    public final ObservableEmitter emitter;

    public CourseByIdTransaction(LocalCourseRepository unitRepository2, int i, boolean z, ObservableEmitter emitter) {
        this.dataSource = unitRepository2;
        this.courseId = i;
        this.includeUnits = z;
        this.emitter = emitter;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer num = this.courseId;
        Realm realm = (Realm) obj;
        Intrinsics.checkNotNullParameter(realm, "realm");
        this.dataSource.getClass();
        // firstOrNull yields null when no course has this id; the subscriber still gets exactly
        // one SearchState, holding null, rather than an empty stream.
        CourseDb courseDb = (CourseDb) CollectionsKt.firstOrNull(LocalCourseRepository.queryCourseById(realm, num).findAll());
        boolean z = this.includeUnits;
        CourseDb courseModel = null;
        if (z) {
            if (courseDb != null) {
                courseModel = Outlines.detachedCopy(courseDb, null);
            }
        } else if (courseDb != null) {
            // Copy without the units
            courseModel = Outlines.detachedCopy(courseDb, common.AppOutlines.singleton("units"));
        }
        SearchState result = new SearchState(courseModel);
        // onNext must come before onComplete, because an emitter drops items sent after
        // completion.
        this.emitter.onNext(result);
        this.emitter.onComplete();
        return Unit.INSTANCE;
    }
}
