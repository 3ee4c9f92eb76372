/*
 * Deletes rows whose key appears in ids using the given Realm, then returns Unit. Branch 0 deletes
 * UnitUpdateDb rows by id, and every other branch value deletes RealmProgressValues rows by
 * course_id. The matched results are removed in one call to AppUtils.deleteRealmList.
 */
package app.sync.tasks;

import app.data.realm.RealmProgressValues;
import app.data.realm.UnitUpdateDb;
import kotlin.jvm.functions.Function1;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.util.AppUtils;

public final class RealmDeleteAction implements Function1 {
    /**
     * Only 0 is a distinct case; any other value selects the progress-values delete.
     */
    public final int branch;

    public final Integer[] ids;

    public final LocalCourseRepository owner;

    /**
     * The owner is only null-checked through getClass and takes no other part in the delete.
     */
    public RealmDeleteAction(LocalCourseRepository unitRepository2, Integer[] ids, int branch) {
        this.branch = branch;
        this.owner = unitRepository2;
        this.ids = ids;
    }

    @Override
    public final Object invoke(Object obj) {
        int branch = this.branch;
        Integer[] ids = this.ids;
        LocalCourseRepository unitRepository2 = this.owner;
        Realm realm = (Realm) obj;
        switch (branch) {
            case 0:
                Intrinsics.checkNotNullParameter(realm, "realm");
                unitRepository2.getClass();
                RealmQuery where = realm.where(UnitUpdateDb.class);
                where.in("id", ids);
                RealmResults results = where.findAll();
                AppUtils.deleteRealmList(results);
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(realm, "realm");
                unitRepository2.getClass();
                RealmQuery where2 = realm.where(RealmProgressValues.class);
                // Sorting only orders the matches; the set of deleted rows is the same without it.
                where2.sort("course_id", Sort.DESCENDING);
                where2.in("course_id", ids);
                RealmResults results2 = where2.findAll();
                AppUtils.deleteRealmList(results2);
                return Unit.INSTANCE;
        }
    }
}
