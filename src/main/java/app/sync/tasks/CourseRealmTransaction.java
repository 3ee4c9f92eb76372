/*
 * Realm write jobs for cached courses, chosen by kind. Kind 0 reconciles the stored courses with a
 * fetched list: incoming courses with no stored match are inserted, matched pairs go through
 * CourseStatusUtils.mergeLocalState, and stored courses missing from the list are deleted. Kind 1
 * takes unit ids, finds each course that contains one of them, stamps its update and sync times,
 * recomputes its progress and derives its completion status from its completion rule and units.
 * Any other kind returns copies of the units with the given ids. Kind 0 reads the courses list as
 * CourseDb objects; the other kinds read it as unit ids.
 */
package app.sync.tasks;

import app.courses.CourseStatusUtils;
import courses.CourseDb;
import app.data.realm.UnitDetailsDb;
import app.data.units.UnitExtensions;
import app.util.AppUtils;
import app.mapping.CourseMappers;
import app.model.CourseCompletionSettings;
import app.model.NamedEntity;
import app.model.UnitEntity;
import common.Clock;

import com.ixnolor.android.core.domain.entities.course.CourseCompletionStatus;
import com.ixnolor.android.core.domain.entities.unit.CourseCompletionRule;
import com.ixnolor.android.core.domain.entities.unit.UnitCompletionStatus;
import com.ixnolor.android.core.domain.entities.unit.UnitType;

import io.realm.RealmQuery;
import io.realm.StringOutlines;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CourseRealmTransaction implements Function1 {
    /**
     * Selects the branch of invoke: 0 for course reconciliation, 1 for the status recompute,
     * anything else for the unit lookup.
     */
    public final int kind;
    public final LocalCourseRepository dataSource;
    public final ArrayList courses;

    public CourseRealmTransaction(LocalCourseRepository unitRepository2, ArrayList arrayList, int i) {
        this.kind = i;
        this.dataSource = unitRepository2;
        this.courses = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        Realm realm = (Realm) obj;
        switch (this.kind) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(realm, "realm");
                    LocalCourseRepository dataSource = this.dataSource;
                    dataSource.getClass();
                    // All stored courses are loaded; if the results are not valid, nothing is
                    // inserted, merged or deleted and the job just returns.
                    RealmResults storedResults = realm.where(CourseDb.class).findAll();
                    if (storedResults.isValid()) {
                        // Incoming courses that are already stored are not inserted again;
                        // stored courses that are not matched are deleted.
                        ArrayList storedCourses = new ArrayList(storedResults);
                        // Collects incoming courses whose id matches no stored course; only these
                        // are passed to insertOrUpdate.
                        ArrayList newCourses = new ArrayList<>();
                        ArrayList incoming = this.courses;
                        // Example: stored ids 1, 2, 3 and incoming ids 2, 4 leave storedCourses
                        // holding 1 and 3 for deletion and newCourses holding 4 for insertion,
                        // while the pair with id 2 is merged below.
                        nextCourse: for (CourseDb course : (ArrayList<CourseDb>) incoming) {
                            for (CourseDb storedCourse : (ArrayList<CourseDb>) storedCourses) {
                                if (storedCourse.getId() == course.getId()) {
                                    // Removing the match from storedCourses keeps it from being
                                    // deleted. A later incoming course with the same id then finds
                                    // no match and is treated as new.
                                    int indexOf = storedCourses.indexOf(storedCourse);
                                    if (indexOf > -1) {
                                        storedCourses.remove(indexOf);
                                        // Jumping to the next incoming course right after the
                                        // removal also stops iterating the list that was just
                                        // changed, which an ArrayList iterator would reject with
                                        // ConcurrentModificationException.
                                        continue nextCourse;
                                    }
                                    // Only reached when indexOf cannot find the matched course in
                                    // storedCourses; the id is logged and the search goes on with
                                    // the next stored course.
                                    String message = StringOutlines.prefixed(storedCourse.getId(), "Could not delete course with id: ");
                                    com.google.common.reflect.Outlines.logError(dataSource.log, message);
                                }
                            }
                            newCourses.add(course);
                        }
                        // Checks every incoming course against every live stored result, so the
                        // cost is incoming × stored. Only pairs with equal ids that both pass
                        // RealmObject.isValid reach mergeLocalState.
                        for (CourseDb course : (ArrayList<CourseDb>) incoming) {
                            Iterator iterator = storedResults.iterator();
                            while (iterator.hasNext()) {
                                CourseDb storedCourse = (CourseDb) iterator.next();
                                if (RealmObject.isValid(storedCourse)) {
                                    if (!RealmObject.isValid(course) || storedCourse.getId() != course.getId()) {
                                        continue;
                                    }
                                    CourseStatusUtils.mergeLocalState(storedCourse, course);
                                }
                            }
                        }
                        // New courses are written after the merges and before the deletions;
                        // matched incoming courses are not passed to insertOrUpdate here.
                        realm.insertOrUpdate(newCourses);
                        // What remains in storedCourses is every stored course whose id was absent
                        // from the incoming list.
                        AppUtils.deleteRealmList(storedCourses);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Intrinsics.checkNotNullParameter(realm, "realm");
                    this.dataSource.getClass();
                    // Here the list holds unit ids; an empty list builds no query, so the job
                    // writes nothing.
                    Collection unitIds = this.courses;
                    RealmQuery where;
                    // The in filter on _units.id matches a course when any of its units has one of
                    // the ids, e.g. ids 5 and 8 match a course holding units 2 and 8.
                    if (!unitIds.isEmpty()) {
                        where = realm.where(CourseDb.class);
                        where.in("_units.id", (Integer[]) unitIds.toArray(new Integer[0]));
                    } else {
                        where = null;
                    }
                    if (where != null) {
                        RealmResults results = where.findAll();
                        Iterator iterator = results.iterator();
                        while (iterator.hasNext()) {
                            CourseDb courseDb = (CourseDb) iterator.next();
                            // The clock is read once per course, and the same seconds value goes
                            // to both updatedAt (widened to long) and syncedAt.
                            int now = Clock.nowSeconds();
                            courseDb.setUpdatedAt((long) now);
                            courseDb.setSyncedAt(now);
                            // Progress is set from completionPercent before the status is worked
                            // out; the unit_percentage rule below calls completionPercent again
                            // for its comparison.
                            courseDb.setProgress(CourseMappers.completionPercent(courseDb));
                            CourseCompletionStatus status = courseDb.getCompletionStatus();
                            // Completed and failed courses keep their status; the rest is derived from the completion rule.
                            computeStatus: {
                                // A stored completed or failed status is final and is written back
                                // unchanged at the end.
                                if (status == null || status != CourseCompletionStatus.completed) {
                                    CourseCompletionStatus failed = CourseCompletionStatus.failed;
                                    if (status != failed) {
                                        CourseCompletionSettings settings = courseDb.getCompletionSettings();
                                        Enum rule;
                                        // Without settings or a rule, the rule falls back to
                                        // CourseCompletionStatus.unknown, which the next check
                                        // treats like all_units.
                                        if (settings == null || (rule = settings.getCompletionRule()) == null) {
                                            rule = CourseCompletionStatus.unknown;
                                        }
                                        // unknown and all_units take the status wholly from
                                        // CourseStatusUtils.statusFromUnits.
                                        if (rule != CourseCompletionStatus.unknown && rule != CourseCompletionRule.all_units) {
                                            // certain_units and test_passed are judged on the
                                            // units listed in the settings' sections, in the else
                                            // branch below.
                                            if (rule != CourseCompletionRule.certain_units
                                                    && rule != CourseCompletionRule.test_passed) {
                                                // unit_percentage compares completionPercent with
                                                // passingScore; any other rule keeps the status
                                                // unchanged.
                                                if (rule == CourseCompletionRule.unit_percentage) {
                                                    CourseCompletionStatus currentStatus = courseDb.getCompletionStatus();
                                                    if (currentStatus != null && currentStatus != failed) {
                                                        float percent = CourseMappers.completionPercent(courseDb);
                                                        CourseCompletionSettings percentSettings = courseDb.getCompletionSettings();
                                                        Integer requiredPercent;
                                                        if (percentSettings != null) {
                                                            requiredPercent = percentSettings.getPassingScore();
                                                        } else {
                                                            requiredPercent = null;
                                                        }
                                                        // With a passing score, the course completes at or
                                                        // above it: for a score of 80, 85 percent completes
                                                        // and 79 does not. Without a score it needs exactly
                                                        // 100.
                                                        if (percentSettings != null && requiredPercent != null ? percent >= requiredPercent.intValue()
                                                                : percent == 100) {
                                                            status = CourseCompletionStatus.completed;
                                                        } else {
                                                            // Below the threshold the stored status is kept, or
                                                            // not_attempted when it is null.
                                                            status = courseDb.getCompletionStatus();
                                                            if (status == null) {
                                                                status = CourseCompletionStatus.not_attempted;
                                                            }
                                                        }
                                                    } else {
                                                        // A null stored status skips the threshold test and
                                                        // becomes not_attempted.
                                                        status = courseDb.getCompletionStatus();
                                                        if (status == null) {
                                                            status = CourseCompletionStatus.not_attempted;
                                                        }
                                                    }
                                                } else {
                                                    // For any other rule the status is kept as it is,
                                                    // and checkNotNull throws when it is null.
                                                    Intrinsics.checkNotNull(status);
                                                }
                                            } else {
                                                CourseCompletionSettings unitSettings = courseDb.getCompletionSettings();
                                                List requiredUnits;
                                                if (unitSettings != null) {
                                                    requiredUnits = unitSettings.getSections();
                                                } else {
                                                    requiredUnits = null;
                                                }
                                                // units stays empty when the settings list no
                                                // sections.
                                                List units = EmptyList.INSTANCE;
                                                if (requiredUnits != null && !requiredUnits.isEmpty()) {
                                                    ArrayList matchedUnits = new ArrayList<>();
                                                    units = matchedUnits;
                                                    // Each section id is looked up among the course's
                                                    // units. Sections with a null id or no matching unit
                                                    // are dropped, and a repeated id adds the same unit
                                                    // twice.
                                                    for (NamedEntity idResource : (List<NamedEntity>) requiredUnits) {
                                                        Integer id = idResource.getId();
                                                        if (id != null) {
                                                            int intValue = id;
                                                            // The do-while stops at the first unit with the
                                                            // section's id, or leaves unitEntity null after the
                                                            // last unit.
                                                            Iterator unitIterator = courseDb.getUnits().iterator();
                                                            UnitEntity unitEntity;
                                                            do {
                                                                if (!unitIterator.hasNext()) {
                                                                    unitEntity = null;
                                                                    break;
                                                                }
                                                                unitEntity = (UnitEntity) unitIterator.next();
                                                            } while (unitEntity.getId() != intValue);
                                                            if (unitEntity != null) {
                                                                matchedUnits.add(unitEntity);
                                                            }
                                                        }
                                                    }
                                                }
                                                // If no listed section matched a unit, the status
                                                // falls back to statusFromUnits, as for all_units.
                                                if (units.isEmpty()) {
                                                    status = CourseStatusUtils.statusFromUnits(courseDb);
                                                } else {
                                                    int completedCount = 0;
                                                    for (UnitEntity unitEntity : (List<UnitEntity>) units) {
                                                        // A failed unit that is not a test fails the course
                                                        // at once, leaving the computeStatus block and
                                                        // skipping the count.
                                                        if (unitEntity.getCompletionStatus() == UnitCompletionStatus.failed) {
                                                            if (UnitExtensions.typeOf(unitEntity) != UnitType.test) {
                                                                status = CourseCompletionStatus.failed;
                                                                break computeStatus;
                                                            }
                                                            // A failed test fails the course only when
                                                            // attemptsInfo's first value is true and its second
                                                            // is 0; otherwise it counts as not completed.
                                                            Pair attempts = UnitExtensions.attemptsInfo(unitEntity);
                                                            boolean booleanValue = (Boolean) attempts.getFirst();
                                                            int intValue = ((Number) attempts.getSecond()).intValue();
                                                            if (booleanValue && intValue == 0) {
                                                                status = CourseCompletionStatus.failed;
                                                                break computeStatus;
                                                            }
                                                        }
                                                        if (unitEntity.getCompletionStatus() == UnitCompletionStatus.completed) {
                                                            completedCount++;
                                                        }
                                                    }
                                                    // Every matched unit must be completed: 3 of 3 gives
                                                    // completed, while 2 of 3 keeps the stored status or
                                                    // not_attempted.
                                                    if (completedCount == units.size()) {
                                                        status = CourseCompletionStatus.completed;
                                                    } else {
                                                        status = courseDb.getCompletionStatus();
                                                        if (status == null) {
                                                            status = CourseCompletionStatus.not_attempted;
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            status = CourseStatusUtils.statusFromUnits(courseDb);
                                        }
                                    }
                                }
                            }
                            // Every course the query returned is written, including those whose
                            // status was kept.
                            courseDb.setCompletionStatus(status);
                        }
                    }
                    return Unit.INSTANCE;
                }
            // Here the list holds unit ids; each unit found is passed through detachedCopy, and
            // the resulting list is the job's return value instead of Unit.
            default:
                {
                    Intrinsics.checkNotNullParameter(realm, "realm");
                    ArrayList unitIds = this.courses;
                    this.dataSource.getClass();
                    RealmResults results = LocalCourseRepository.queryUnits(realm, unitIds).findAll();
                    // Presized to the number of units found, since RealmResults is a collection.
                    ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(results, 10));
                    Iterator iterator = results.iterator();
                    while (iterator.hasNext()) {
                        UnitDetailsDb unitDb = (UnitDetailsDb) iterator.next();
                        Intrinsics.checkNotNull(unitDb);
                        list.add(com.google.common.reflect.Outlines.detachedCopy(unitDb, null));
                    }
                    return list;
                }
        }
    }
}
