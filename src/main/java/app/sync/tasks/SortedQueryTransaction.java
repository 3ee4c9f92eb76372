/*
 * Realm reads that return every stored row of one table, sorted, as a list sent to an RxJava
 * emitter. Kind 0 reads RealmProgressValues by descending course_id; any other kind reads
 * UnitUpdateDb by ascending time. Each branch emits one list and then completes, so a subscriber
 * gets a single item, which is an empty list when the table has no rows.
 */
package app.sync.tasks;

import com.google.common.reflect.Outlines;
import app.data.realm.RealmProgressValues;
import app.data.realm.UnitUpdateDb;

import io.realm.RealmQuery;
import io.realm.Sort;
import io.realm.Realm;
import io.realm.RealmResults;
import java.util.Iterator;

import java.util.ArrayList;
import io.reactivex.rxjava3.core.ObservableEmitter;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SortedQueryTransaction implements Function1 {
    public final int kind;
    public final LocalCourseRepository dataSource;
    public final ObservableEmitter emitter;

    public SortedQueryTransaction(LocalCourseRepository unitRepository2, ObservableEmitter emitter, int i) {
        this.kind = i;
        this.dataSource = unitRepository2;
        this.emitter = emitter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    Realm realm = (Realm) obj;
                    Intrinsics.checkNotNullParameter(realm, "realm");
                    this.dataSource.getClass();
                    RealmQuery where = realm.where(RealmProgressValues.class);
                    where.sort("course_id", Sort.DESCENDING);
                    RealmResults findAll = where.findAll();
                    // RealmResults is a Collection, so collectionSizeOrDefault returns its size
                    // and the list is presized to the row count rather than to 10.
                    ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(findAll, 10));
                    Iterator it = findAll.iterator();
                    while (it.hasNext()) {
                        RealmProgressValues progressValues = (RealmProgressValues) it.next();
                        Intrinsics.checkNotNull(progressValues);
                        // checkNotNull throws if the iterator yields null. Each row goes through
                        // detachedCopy with a null second argument, the same call
                        // CourseByIdTransaction makes when it excludes nothing.
                        arrayList.add(Outlines.detachedCopy(progressValues, null));
                    }
                    this.emitter.onNext(arrayList);
                    this.emitter.onComplete();
                    return Unit.INSTANCE;
                }
            default:
                {
                    Realm realm2 = (Realm) obj;
                    Intrinsics.checkNotNullParameter(realm2, "realm");
                    this.dataSource.getClass();
                    RealmQuery where2 = realm2.where(UnitUpdateDb.class);
                    // Ascending time puts the oldest update first, e.g. times 30, 10, 20 are
                    // emitted as 10, 20, 30.
                    where2.sort("time", Sort.ASCENDING);
                    RealmResults findAll2 = where2.findAll();
                    ArrayList arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(findAll2, 10));
                    Iterator it2 = findAll2.iterator();
                    while (it2.hasNext()) {
                        UnitUpdateDb unitUpdateDb = (UnitUpdateDb) it2.next();
                        Intrinsics.checkNotNull(unitUpdateDb);
                        arrayList2.add(Outlines.detachedCopy(unitUpdateDb, null));
                    }
                    this.emitter.onNext(arrayList2);
                    this.emitter.onComplete();
                    return Unit.INSTANCE;
                }
        }
    }
}
