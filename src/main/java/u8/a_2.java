package u8;

import course.CourseAvailability;
import courses.Course;

/**
 * Static helpers R8 outlined from app classes into this class: a course's availability window, in
 * seconds, as the access check reads it.
 */
public final class a_2 {

    private a_2() {
    }

    /** True when the course has no window: no availability, or neither a start nor an end date. */
    public static boolean t(Course course) {
        CourseAvailability availability = course.getAvailability();
        return availability == null || availability.getStartDate() == null && availability.getEndDate() == null;
    }

    /** The window's end, or no end (Long.MAX_VALUE) when it has none. */
    public static long o(Course course) {
        CourseAvailability availability = course.getAvailability();
        Long end = availability != null ? availability.getEndDate() : null;
        return end != null ? end : Long.MAX_VALUE;
    }

    /** The window's start, or 0 when it has none. */
    public static long p(Course course) {
        CourseAvailability availability = course.getAvailability();
        Long start = availability != null ? availability.getStartDate() : null;
        return start != null ? start : 0L;
    }
}
