/*
 * Maps each course completion status to a fixed case number, indexed by the status's ordinal, so a
 * switch can branch on an int. The numbers run 1 to 5 in the order completed, incomplete, failed,
 * not_attempted, unknown.
 */
package app.attachments;

import com.ixnolor.android.core.domain.entities.course.CourseCompletionStatus;

public abstract class CourseCompletionStatusSwitchMap {
    public static final int[] $SwitchMap$com$ixnolor$android$core$domain$entities$course$CourseCompletionStatus;

    static {
        int[] map = new int[CourseCompletionStatus.values().length];
        // If a listed constant is absent from the enum at run time, its NoSuchFieldError is
        // ignored and the remaining mappings still load. Any status left unmapped keeps 0.
        try {
            map[CourseCompletionStatus.completed.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[CourseCompletionStatus.incomplete.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[CourseCompletionStatus.failed.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[CourseCompletionStatus.not_attempted.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[CourseCompletionStatus.unknown.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixnolor$android$core$domain$entities$course$CourseCompletionStatus = map;
    }
}
