/*
 * Three Realm jobs are chosen by branch. Branch 0 applies viewed-unit timing records to stored
 * courses, collecting one response object for each course that has a matching record. Branch 1
 * reads a folder's messages newest first and emits detached copies once. Any other branch deletes
 * the recent-search rows that match a context and a list, then emits whether any were deleted.
 * Branch 1 and the other branches each emit a single value and then complete their emitter.
 */
package app.sync.tasks;

import kotlin.collections.CollectionsKt;
import com.ixnolor.android.core.domain.entities.app.RecentSearchContext;
import com.ixnolor.android.core.domain.entities.message.MessageFolder;
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitViewedUpdateResponseJson;
import courses.CourseDb;
import kotlin.jvm.functions.Function1;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import kotlin.jvm.internal.Intrinsics;
import com.google.common.reflect.Outlines;
import messages.MessageDb;
import app.model.TimingInfo;
import app.model.UnitEntity;
import kotlin.Unit;
import app.util.AppUtils;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import io.reactivex.rxjava3.core.ObservableEmitter;

/**
 * Runs one of four unrelated jobs chosen by branch, and the four Object fields change meaning with
 * it. In branch 0, owner is a LocalCourseRepository, argument holds course ids, sFeedback holds
 * TimingInfo entries and sUserId collects the responses. In branch 1, owner is ActionModeCompat,
 * argument is an optional message id, sUserId is the folder and sFeedback is the emitter. In
 * branch 2, owner is TypeResolver, argument is the search context, sFeedback is a list and sUserId
 * is the emitter. Any other branch takes a AlvoNixRequest, SessionCache, StateHolder and
 * AlvoNixObserver.
 */
public final class SyncRealmAction implements Function1 {
    public final int branch;

    public final Object argument;

    public final Object owner;
    public final Object sFeedback;
    public final Object sUserId;

    /**
     * This constructor stores list in sFeedback and serializable in sUserId. The one below takes
     * sUserId before sFeedback, so swapping those arguments swaps their roles.
     */
    public SyncRealmAction(Object owner, Serializable argument, List list, Serializable serializable, int branch) {
        this.branch = branch;
        this.owner = owner;
        this.argument = argument;
        this.sFeedback = list;
        this.sUserId = serializable;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.branch) {
            case 0:
                Realm realm = (Realm) obj;
                Intrinsics.checkNotNullParameter(realm, "realm");
                ArrayList arrayList = (ArrayList) this.argument;
                LocalCourseRepository unitRepository2 = (LocalCourseRepository) this.owner;
                unitRepository2.getClass();
                RealmQuery where = realm.where(CourseDb.class);
                // An empty id list adds no filter, so every stored course is checked against the
                // timing records.
                if (!arrayList.isEmpty()) {
                    where.in("id", (Integer[]) arrayList.toArray(new Integer[0]));
                }
                RealmResults results = where.findAll();
                Iterator it = results.iterator();
                while (it.hasNext()) {
                    CourseDb next = (CourseDb) it.next();
                    // Find the viewed-unit record that belongs to this course
                    Iterator it2 = ((List) this.sFeedback).iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            // obj is reused to hold the matched record and becomes null when no
                            // record matches.
                            obj = null;
                            break;
                        }
                        obj = it2.next();
                        // getCount() carries the course id. The first matching record wins, and
                        // later records for the same course are skipped.
                        if (next.getId() == ((TimingInfo) obj).getCount()) {
                            break;
                        }
                    }
                    TimingInfo timingInfo = (TimingInfo) obj;
                    // A course with no timing record adds nothing to the response list.
                    if (timingInfo != null) {
                        CourseDb courseDb = next;
                        UnitViewedUpdateResponseJson unitViewedUpdateResponseJson = new UnitViewedUpdateResponseJson();
                        unitViewedUpdateResponseJson.courseId = timingInfo.getCount();
                        // Narrowed to int before it is compared with the stored progress.
                        int durationMillis = (int) timingInfo.getDurationMillis();
                        // getSequence() carries the id of the unit that was viewed.
                        int sequence = timingInfo.getSequence();
                        Realm realm2 = RealmObject.getRealm(courseDb);
                        UnitEntity unitEntity = null;
                        // Both paths keep the first unit whose id equals sequence, and leave
                        // unitEntity null when none does.
                        if (realm2 == null) {
                            Iterator it3 = courseDb.getUnits().iterator();
                            while (true) {
                                if (!it3.hasNext()) {
                                    break;
                                }
                                Object next2 = it3.next();
                                if (((UnitEntity) next2).getId() == sequence) {
                                    unitEntity = (UnitEntity) next2;
                                    break;
                                }
                            }
                        } else {
                            Iterator<UnitEntity> it4 = courseDb.getUnits().iterator();
                            while (true) {
                                if (it4.hasNext()) {
                                    UnitEntity next3 = it4.next();
                                    if (next3.getId() != sequence) {
                                        next3 = null;
                                        continue;
                                    }
                                    if (next3 != null) {
                                        unitEntity = next3;
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            }
                        }
                        // Only move progress forward, and never onto an expired unit
                        Integer storedProgress = courseDb.getStoredProgress();
                        // A null stored progress counts as 0. With stored 4000, a duration of 6000
                        // on a found, unexpired unit sets progress to 6000 and lastUnitId to that
                        // unit, with updated TRUE. A duration of 4000 or 3000 leaves the course as
                        // it is and reports the current last unit with updated FALSE.
                        if (durationMillis <= (storedProgress != null ? storedProgress.intValue() : 0) || unitEntity == null) {
                            unitViewedUpdateResponseJson.updated = Boolean.FALSE;
                            unitViewedUpdateResponseJson.unitId = courseDb.getLastUnitId();
                        } else if (!Intrinsics.areEqual(unitEntity.isExpired(), Boolean.TRUE)) {
                            courseDb.setProgress(durationMillis);
                            courseDb.setLastUnitId(unitEntity.getId());
                            unitViewedUpdateResponseJson.updated = Boolean.TRUE;
                            unitViewedUpdateResponseJson.unitId = unitEntity.getId();
                        } else {
                            unitViewedUpdateResponseJson.updated = Boolean.FALSE;
                            unitViewedUpdateResponseJson.unitId = courseDb.getLastUnitId();
                        }
                        ((ArrayList) this.sUserId).add(unitViewedUpdateResponseJson);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                Realm realm3 = (Realm) obj;
                Intrinsics.checkNotNullParameter(realm3, "realm");
                ((ActionModeCompat) this.owner).getClass();
                RealmQuery queryMessages = ActionModeCompat.queryMessages(realm3, (MessageFolder) this.sUserId);
                Integer num = (Integer) this.argument;
                // A null argument leaves the whole folder selected, while a value narrows it to
                // the one message with that id.
                if (num != null) {
                    int intValue = num.intValue();
                    queryMessages.equalTo("id", Integer.valueOf(intValue));
                }
                queryMessages.sort("timestamp", Sort.DESCENDING);
                RealmResults results2 = queryMessages.findAll();
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(results2, 10));
                Iterator it5 = results2.iterator();
                while (it5.hasNext()) {
                    MessageDb message = (MessageDb) it5.next();
                    Intrinsics.checkNotNull(message);
                    // Detached copies are emitted, not live rows.
                    arrayList2.add(Outlines.detachedCopy(message, null));
                }
                ObservableEmitter messageEmitter = (ObservableEmitter) this.sFeedback;
                messageEmitter.onNext(arrayList2);
                messageEmitter.onComplete();
                return Unit.INSTANCE;
            default:
                Realm baseRealm = (Realm) obj;
                Intrinsics.checkNotNullParameter(baseRealm, "realm");
                List list = (List) this.sFeedback;
                ((ProfileRepository) this.owner).getClass();
                RealmResults findAll = ProfileRepository.queryRecent(baseRealm, (RecentSearchContext) this.argument, list).findAll();
                boolean empty = findAll.isEmpty();
                ObservableEmitter resultEmitter = (ObservableEmitter) this.sUserId;
                // The rows are deleted only when something matched. The emitted TRUE or FALSE
                // tells whether anything was removed.
                if (!empty) {
                    AppUtils.deleteRealmList(findAll);
                    resultEmitter.onNext(Boolean.TRUE);
                } else {
                    resultEmitter.onNext(Boolean.FALSE);
                }
                resultEmitter.onComplete();
                return Unit.INSTANCE;
        }
    }

    public SyncRealmAction(Object owner, Object argument, Object sUserId, Object sFeedback, int branch) {
        this.branch = branch;
        this.owner = owner;
        this.argument = argument;
        this.sUserId = sUserId;
        this.sFeedback = sFeedback;
    }
}
