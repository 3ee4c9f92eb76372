package course;

import comparison.ItemComparison;

import java.text.Collator;

import ordering.CourseOrdering;

/**
 * Shared comparators for the course list. The collator takes the default locale once at class
 * initialization, so a later locale change is not picked up.
 */
public abstract class CourseSorting {

    public static final Collator collator;

    public static final CourseOrdering titleSorter;

    public static final ItemComparison categorySorter;

    public static final CourseOrdering dateSorter;

    public static final ItemComparison statusSorter;

    public static final ItemComparison progressSorter;

    public static final ItemComparison durationSorter;

    static {
        Collator instance = Collator.getInstance();
        collator = instance;
        titleSorter = new CourseOrdering(8);
        categorySorter = new ItemComparison(4);
        dateSorter = new CourseOrdering(9);
        statusSorter = new ItemComparison(2);
        progressSorter = new ItemComparison(5);
        durationSorter = new ItemComparison(3);
    }
}
