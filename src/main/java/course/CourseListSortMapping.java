/*
 * Lookup table from a CourseListSort ordinal to the case number that CourseSorting.sort switches
 * on: NAME 1, CATEGORY 2, DATE 3, STATUS 4. Any other constant keeps 0 and lands in the default
 * branch.
 */
package course;

import com.ixnolor.android.core.application.app.settings.CourseListSort;

public abstract class CourseListSortMapping {
    public static final int[] $SwitchMap$com$ixnolor$android$core$application$app$settings$CourseListSort;

    static {
        int[] ordinals = new int[CourseListSort.values().length];
        // Each entry is guarded by NoSuchFieldError, so a constant missing at run time just leaves
        // its slot at 0.
        try {
            ordinals[CourseListSort.NAME.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[CourseListSort.CATEGORY.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[CourseListSort.DATE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[CourseListSort.STATUS.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$ixnolor$android$core$application$app$settings$CourseListSort = ordinals;
    }
}
