package app.sync.tasks;

import app.data.courses.CourseDb;
import app.detach.RealmCopies;
import app.util.OptionalValue;

/**
 * Looks up one course by id and always emits exactly one OptionalValue before completing. A
 * missing course gives an empty optional rather than an error.
 */
public final class CourseByIdTransaction implements xf.b_2 {
    public final UnitRepository2 dataSource;
    public final int courseId;
    public final boolean includeUnits;
    public final io.reactivex.rxjava3.internal.operators.observable.i emitter;

    public CourseByIdTransaction(UnitRepository2 unitRepository2, int i, boolean z, io.reactivex.rxjava3.internal.operators.observable.i iVar) {
        this.dataSource = unitRepository2;
        this.courseId = i;
        this.includeUnits = z;
        this.emitter = iVar;
    }

    @Override // xf.b_2
    public final Object c(Object obj) {
        Integer num = this.courseId;
        io.realm.v_2 realm = (io.realm.v_2) obj;
        yf.k_2.e(realm, "realm");
        this.dataSource.getClass();
        // The first match is used if the query returns more than one row. No match yields null.
        CourseDb courseDb = (CourseDb) lf.l_2.l0(UnitRepository2.queryCourseById(realm, num).d());
        boolean z = this.includeUnits;
        CourseDb courseModel = null;
        if (z) {
            if (courseDb != null) {
                courseModel = RealmCopies.detachedCopy(courseDb, null);
            }
        } else if (courseDb != null) {
            // Copy without the units
            courseModel = RealmCopies.detachedCopy(courseDb, Ef.C_2.A("units"));
        }
        OptionalValue result = new OptionalValue(courseModel);
        io.reactivex.rxjava3.internal.operators.observable.i iVar = this.emitter;
        iVar.onNext(result);
        iVar.onComplete();
        return kf.n_2.a;
    }
}
