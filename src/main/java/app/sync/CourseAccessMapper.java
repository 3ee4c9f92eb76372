/*
 * Provides one RxJava Function whose apply() does a different job depending on kind, with the
 * three Object fields and the two ints reused differently for each job. For kind 0 it takes a
 * found Course and yields an Observable of the unit's AccessActive state, either from a fresh
 * fetch or from CourseAccessChecker on an offline copy of the stored unit. For the other kinds it
 * records the server reply on a submit-result object, then returns an Observable that runs a
 * RealmDeleteAction over the submitted ids.
 */
package app.sync;

import schedulers.SchedulerProvider;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.functions.Function;
import app.messages.NetworkMonitor;
import app.model.AccessActive;
import courses.Course;
import app.model.TimingInfo;
import app.data.realm.UnitDetailsDb;
import app.data.realm.UnitUpdateDb;
import app.quiz.QuizRepository;
import io.reactivex.rxjava3.core.Observable;
import app.callback.TaggedCallback;
import schedulers.AppSchedulers;
import com.ixnolor.android.core.platform.data.repositories.SubmitPendingUnitUpdatesResult;
import com.ixnolor.android.core.platform.data.repositories.SubmitPendingUnitViewUpdatesResult;
import app.sync.tasks.RealmDeleteAction;
import app.sync.tasks.LocalCourseRepository;
import app.unit.UnitTypes;
import kotlin.collections.CollectionsKt;
import session.model.CourseHolder;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class CourseAccessMapper implements Function {

    public final Object target;
    public final Object output;
    public final Object units;
    // Selects the behaviour of apply(); instances of kind 3 build a Realm object schema instead.
    public final int kind;
    /**
     * For kind 0 this is the unit id. For the other kinds it is the first term of the count stored
     * on the result, index minus baseCount.
     */
    public int index;
    public int baseCount;

    /**
     * Used for the submit kinds: target is the submit-result object, output is the QuizRepository
     * whose dbCourses is read, and units is the submitted list.
     */
    public CourseAccessMapper(Object target, int index, int baseCount, QuizRepository output, List units, int kind) {
        this.target = target;
        this.baseCount = baseCount;
        this.index = index;
        this.output = output;
        this.units = units;
        this.kind = kind;
    }

    /**
     * Kind 0 form: output receives the found Course and units receives the offline clone, both
     * through CourseHolder.value.
     */
    public CourseAccessMapper(CourseAccessChecker target, int index, CourseHolder output, int baseCount, CourseHolder units) {
        this.kind = 0;
        this.target = target;
        this.index = index;
        this.output = output;
        this.baseCount = baseCount;
        this.units = units;
    }

        /**
         * Leaves index and baseCount at 0. Output is a zeroed long array with columnCount slots,
         * and units is an empty long array.
         */
        public CourseAccessMapper(String tableName, int columnCount) {
        this.kind = 3;
        this.target = tableName;
        this.output = new long[columnCount];
        this.units = new long[0];
    }

    @Override
    public Object apply(Object result) {
        switch (kind) {
            case 0: {
            Course courseFound = (Course) result;
                Intrinsics.checkNotNullParameter(courseFound, "courseFound");
                CourseAccessChecker target = (CourseAccessChecker) this.target;
                int unitId = index;
                UnitDetailsDb unitFound = (UnitDetailsDb) CollectionsKt.firstOrNull(target.dbCourses.loadList(unitId));
                // With no local unit, the state depends on connectivity alone: LOCKED offline and
                // NOT_STARTED online.
                if (unitFound == null) {
                    boolean isOnline = ((NetworkMonitor) target.reachabilityManager).isOnline();
                    boolean isLocked = !isOnline;
                    Observable resultJoin = isLocked ? Observable.just(AccessActive.LOCKED) : Observable.just(AccessActive.NOT_STARTED);
                    return resultJoin;
                } else {
                    CourseHolder courseHolder = (CourseHolder) output;
                    // Stored before branching so that the error fallback below, which is given the
                    // same holder, can reach the course.
                    courseHolder.value = courseFound;
                    // A unit that cannot be used offline, or that is unreleased and empty, is
                    // fetched again, with baseCount as the first fetchUnit argument. Results are
                    // gathered into one list on the io scheduler and handed to UnitFetchAction
                    // with no concurrency limit. Any error is replaced by the stream that
                    // CourseJsonMapper builds.
                    if (!UnitTypes.isOfflineCapable(unitFound) || UnitTypes.isUnreleasedEmpty(unitFound)) {
                        return target.coursesRepository.fetchUnit(baseCount, unitId, false, true).subscribeOn(((AppSchedulers) target.schedulers).io()).observeOn(((AppSchedulers) target.schedulers).io()).toList().toObservable()
                                .flatMap(new UnitFetchAction(target, unitId, (CourseHolder) units, 0), Integer.MAX_VALUE).onErrorResumeNext(new CourseJsonMapper(courseHolder, 0));
                    } else {
                        // Access is checked on a clone rather than the stored object, and the
                        // clone is kept in the units holder.
                        UnitDetailsDb makeOfflineClone = UnitTypes.cloneUnit(unitFound);
                        ((CourseHolder) units).value = makeOfflineClone;
                        return CourseAccessChecker.checkCourseAccess(target, makeOfflineClone);
                    }
                }
            }
            case 1: {
                Map unitsUpdatedResponse = (Map) result;
                Intrinsics.checkNotNullParameter(unitsUpdatedResponse, "unitsUpdatedResponse");
                SubmitPendingUnitUpdatesResult unitsUpdateResponse = (SubmitPendingUnitUpdatesResult) target;
                unitsUpdateResponse.updated = true;
                // Example: index 12 and baseCount 5 give a count of 7.
                unitsUpdateResponse.count = index - baseCount;
                LocalCourseRepository unitRepository2 = ((QuizRepository) output).dbCourses;
                Iterable updatedUnits = (List) units;
                ArrayList<Integer> unitIds = new ArrayList<Integer>(CollectionsKt.collectionSizeOrDefault(updatedUnits, 10));
                for (Object unit : updatedUnits) {
                    unitIds.add(((UnitUpdateDb) unit).getUnitId());
                }
                Integer[] array = unitIds.toArray(new Integer[0]);
                // The scheduler provider is resolved here through KoinLazy rather than taken from
                // a field.
                SchedulerProvider schedulers = (SchedulerProvider) new KoinLazy(6).koinLazy.getValue();
                // Tag 14 wraps a RealmDeleteAction over the repository and ids with variant 0.
                // Both subscription and delivery run on the background scheduler.
                return Observable.create(new TaggedCallback(14, new RealmDeleteAction(unitRepository2, array, 0)))
                            .subscribeOn(((AppSchedulers) schedulers).background())
                            .observeOn(((AppSchedulers) schedulers).background());
            }
            // Reached by every kind other than 0 and 1. Unlike case 1, it also keeps the response
            // list on the result.
            default: {
                List unitsUpdatedResponse = (List) result;
                Intrinsics.checkNotNullParameter(unitsUpdatedResponse, "unitsUpdatedResponse");
                SubmitPendingUnitViewUpdatesResult unitsUpdateResponse = (SubmitPendingUnitViewUpdatesResult) target;
                unitsUpdateResponse.updated = true;
                unitsUpdateResponse.count = index - baseCount;
                unitsUpdateResponse.response = unitsUpdatedResponse;
                LocalCourseRepository unitRepository2 = ((QuizRepository) output).dbCourses;
                Iterable updatedUnits = (List) units;
                ArrayList<Integer> unitIds = new ArrayList<Integer>(CollectionsKt.collectionSizeOrDefault(updatedUnits, 10));
                for (Object unit : updatedUnits) {
                    // Here the ids come from each TimingInfo's getCount(), and the delete action
                    // below uses variant 1.
                    unitIds.add(((TimingInfo) unit).getCount());
                }
                Integer[] array = unitIds.toArray(new Integer[0]);
                SchedulerProvider schedulers = (SchedulerProvider) new KoinLazy(6).koinLazy.getValue();
                return Observable.create(new TaggedCallback(14, new RealmDeleteAction(unitRepository2, array, 1)))
                            .subscribeOn(((AppSchedulers) schedulers).background())
                            .observeOn(((AppSchedulers) schedulers).background());
            }
        }
    }

}
