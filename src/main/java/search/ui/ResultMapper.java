/*
 * RxJava mapping function whose int type picks one of three conversions, each exposed as a shared
 * constant. A pair of course and unit lists becomes a sorted CourseAndUnitResults, shared-file
 * JSON becomes search result items, and unit records become their models. Each branch casts its
 * input to the pair or list it expects, rejects null, and builds a new list with the input's size
 * as initial capacity, so an empty input yields empty output. UnifiedSearchAction uses the
 * constants as map steps in its search and recent-search pipelines.
 */
package search.ui;

import app.sync.SortComparator;

import kotlin.jvm.internal.Intrinsics;

import collections.CollectionSizes;

import com.ixnolor.android.core.application.app.settings.CourseListSort;
import com.ixnolor.android.core.domain.entities.unit.UnitCompletionStatus;
import com.ixnolor.android.core.domain.entities.unit.UnitType;
import com.ixnolor.android.core.platform.data.entities.generated.course.SharedFileJson;

import comparators.CollatorComparator;

import course.CourseItem;

import units.UnitInfo;

import files.SearchResultItem;

import java.text.Collator;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.functions.Function;

import courses.Course;

import records.UnitRecord;

import course.CourseSorting;

import app.data.realm.UnitDetailsDb;

import unitsearch.UnitResult;

import kotlin.Pair;

public final class ResultMapper implements Function {

    public static final ResultMapper COURSES_AND_UNITS = new ResultMapper(0);

    public static final ResultMapper FILES = new ResultMapper(1);

    public static final ResultMapper RECENT_SEARCHES = new ResultMapper(2);
    /**
     * 0 and 1 select the first two branches of apply, and any other value takes the default. The
     * RECENT_SEARCHES constant uses 2 and so lands there.
     */
    public final int type;

    public ResultMapper(int type) {
        this.type = type;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                {
                    Pair pair = (Pair) obj;
                    // The cast above lets null through, so this check is what rejects it.
                    Intrinsics.checkNotNullParameter(pair, "courseAndUnitResults");
                    List courses = (List) pair.getFirst();
                    List unitResults = (List) pair.getSecond();
                    Iterable courseIterable = (Iterable) courses;
                    int courseCount = CollectionSizes.sizeOf(courseIterable);
                    // Courses are wrapped as CourseItem with a false second argument before
                    // CourseSorting.sort orders them by CourseListSort.NAME.
                    ArrayList courseItems = new ArrayList<>(courseCount);
                    for (Course course : (Iterable<Course>) courseIterable) {
                        courseItems.add(new CourseItem(course, false));
                    }
                    List sortedCourses = CourseSorting.sort(courseItems, CourseListSort.NAME, "");
                    // Collator.getInstance uses the default locale, so the unit order this
                    // collator yields follows that locale's rules.
                    Collator collator = Collator.getInstance();
                    Iterable unitIterable = (Iterable) unitResults;
                    int unitCount = CollectionSizes.sizeOf(unitIterable);
                    ArrayList unitSearchResults = new ArrayList<>(unitCount);
                    for (UnitResult unitResult : (Iterable<UnitResult>) unitIterable) {
                        CourseItem courseItem = new CourseItem(unitResult.course, false);
                        UnitDetailsDb unitDetailsDb = unitResult.unit;
                        UnitInfo unitEntity = new UnitInfo();
                        // These defaults are set before fill is given the stored unit details, and
                        // any of them that fill leaves alone stay as set here.
                        unitEntity.id = -1;
                        unitEntity.name = "";
                        unitEntity.type = UnitType.unknown;
                        unitEntity.completionStatus = UnitCompletionStatus.not_attempted;
                        unitEntity.locked = Boolean.FALSE;
                        unitEntity.fill(unitDetailsDb);
                        unitSearchResults.add(new UnitSearchResult(courseItem, unitEntity));
                    }
                    CollatorComparator collatorComparator = new CollatorComparator(14, collator);
                    // sortedWith returns a new, stably sorted list and leaves unitSearchResults
                    // unchanged.
                    List sortedUnits = kotlin.collections.CollectionsKt.sortedWith(unitSearchResults, new SortComparator(5, collatorComparator));
                    return new CourseAndUnitResults(sortedCourses, sortedUnits);
                }
            case 1:
                {
                    List sharedFiles = (List) obj;
                    Intrinsics.checkNotNullParameter(sharedFiles, "sharedFiles");
                    Iterable iterable = (Iterable) sharedFiles;
                    int count = CollectionSizes.sizeOf(iterable);
                    ArrayList searchResultItems = new ArrayList<>(count);
                    // Each shared-file record becomes one SearchResultItem in input order, and
                    // this branch does no sorting.
                    for (SharedFileJson json : (Iterable<SharedFileJson>) iterable) {
                        searchResultItems.add(new SearchResultItem(json));
                    }
                    return searchResultItems;
                }
            default:
                {
                    List list = (List) obj;
                    Intrinsics.checkNotNullParameter(list, "list");
                    Iterable iterable = (Iterable) list;
                    int count = CollectionSizes.sizeOf(iterable);
                    ArrayList models = new ArrayList<>(count);
                    for (UnitRecord unitRecord : (Iterable<UnitRecord>) iterable) {
                        // Input order is kept, and each UnitRecord contributes its toModel result.
                        models.add(unitRecord.toModel());
                    }
                    return models;
                }
        }
    }
}
