package comparison;

import course.CourseItem;
import course.CourseSorting;

import java.util.Comparator;

/**
 * The course list's orderings, one per kind: 2 status, 3 duration, 4 category, 5 progress,
 * 8 title and 9 start date. Text is compared with the shared collator.
 */
public final class ItemComparison implements Comparator<CourseItem> {
    public final int kind;

    public ItemComparison(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(CourseItem a, CourseItem b) {
        switch (this.kind) {
            case 2:
                return Integer.compare(a.displayStatus, b.displayStatus);
            case 3:
                return Long.compare(a.endTime - a.startTime, b.endTime - b.startTime);
            case 4:
                return CourseSorting.collator.compare(a.categoryName, b.categoryName);
            case 5:
                // Most progress first
                return Integer.compare(b.progress, a.progress);
            case 8:
                return CourseSorting.collator.compare(a.name, b.name);
            default:
                // Latest start first
                return Long.compare(b.startTime, a.startTime);
        }
    }
}
