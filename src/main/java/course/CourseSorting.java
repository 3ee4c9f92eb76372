/*
 * Shared static sorting helpers for course lists: one Collator and several ItemComparison
 * comparators, each built with a different number. sort filters courses by category, orders them
 * by title, then applies the second key chosen through CourseListSortMapping.
 */
package course;

import comparison.ItemComparison;

import java.text.Collator;

import com.ixnolor.android.core.application.app.settings.CourseListSort;
import java.util.ArrayList;
import java.util.List;

public abstract class CourseSorting {

    public static final Collator collator;

    public static final ItemComparison titleSorter;

    public static final ItemComparison categorySorter;

    public static final ItemComparison dateSorter;

    public static final ItemComparison statusSorter;

    public static final ItemComparison progressSorter;

    public static final ItemComparison durationSorter;

    static {
        // Collator for the default locale, created once when the class loads.
        Collator instance = Collator.getInstance();
        collator = instance;
        titleSorter = new ItemComparison(8);
        categorySorter = new ItemComparison(4);
        dateSorter = new ItemComparison(9);
        statusSorter = new ItemComparison(2);
        progressSorter = new ItemComparison(5);
        durationSorter = new ItemComparison(3);
    }

    /**
     * The courses of one category (all of them when category is empty), ordered by title and then
     * by the given sort; the sort is stable, so courses equal under it stay in title order.
     */
    public static List<CourseItem> sort(List<CourseItem> courses, CourseListSort sort, String category) {
        // Builds a new list, so the caller's list is left unchanged. category must be non-null. An
        // empty category keeps every course; otherwise only exact category-name matches are kept.
        ArrayList<CourseItem> sorted = new ArrayList<>();
        for (CourseItem course : courses) {
            if (category.isEmpty() || category.equals(course.categoryName)) {
                sorted.add(course);
            }
        }
        sorted.sort(titleSorter);
        // NAME maps to 1, and unmapped sorts map to 0; both reach default and keep title order
        // only. DATE maps to 3 and re-sorts with dateSorter.
        switch (CourseListSortMapping.$SwitchMap$com$ixnolor$android$core$application$app$settings$CourseListSort[sort.ordinal()]) {
            case 2:
                sorted.sort(categorySorter);
                break;
            case 3:
                sorted.sort(dateSorter);
                break;
            case 4:
                sorted.sort(statusSorter);
                break;
            default:
                break;
        }
        return sorted;
    }
}
