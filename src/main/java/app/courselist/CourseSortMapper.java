/*
 * One RxJava mapper class whose type code picks its behaviour. Types 0 to 3 ignore a Unit input
 * and return a fixed course list sort. Any other type wraps a list of courses as course list
 * items. Each static instance fixes one type, and the refresh action maps fetched courses through
 * COURSES_TO_ITEMS.
 */
package app.courselist;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import com.ixnolor.android.core.application.app.settings.CourseListSort;

import course.CourseItem;

import courses.Course;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Function;

public final class CourseSortMapper implements Function {
    public static final CourseSortMapper NAME_SORT = new CourseSortMapper(0);
    public static final CourseSortMapper DATE_SORT = new CourseSortMapper(1);
    public static final CourseSortMapper STATUS_SORT = new CourseSortMapper(2);
    public static final CourseSortMapper CATEGORY_SORT = new CourseSortMapper(3);
    public static final CourseSortMapper COURSES_TO_ITEMS = new CourseSortMapper(4);
    /**
     * Any value outside 0 to 3 takes the list-wrapping branch, not only 4.
     */
    public final int type;

    public CourseSortMapper(int type) {
        this.type = type;
    }

    @Override
    public final Object apply(Object o) {
        switch (type) {
            case 0:
                // The Unit input is only null-checked; the result depends on the type alone.
                Intrinsics.checkNotNullParameter((Unit) o, "it");
                return CourseListSort.NAME;
            case 1:
                Intrinsics.checkNotNullParameter((Unit) o, "it");
                return CourseListSort.DATE;
            case 2:
                Intrinsics.checkNotNullParameter((Unit) o, "it");
                return CourseListSort.STATUS;
            case 3:
                Intrinsics.checkNotNullParameter((Unit) o, "it");
                return CourseListSort.CATEGORY;
            default:
                {
                    // Wraps every course in a list item
                    List list = (List) o;
                    Intrinsics.checkNotNullParameter(list, "courses");
                    Iterable iterable = (Iterable) list;
                    // Presized to the list's size; the default of 10 applies only to iterables
                    // that are not collections, which a List never is.
                    ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (Course course : (Iterable<Course>) iterable) {
                        // Every item is built with false as its second argument.
                        items.add(new CourseItem(course, false));
                    }
                    return items;
                }
        }
    }
}
