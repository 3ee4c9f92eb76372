package course;

import courses.Course;

/**
 * Static helpers R8 outlined from app classes into this class: a course's availability window, in
 * seconds, as the access check reads it.
 */
public final class CourseAvailabilityWindow {

    private CourseAvailabilityWindow() {
    }

    /**
     * True when the course is open now: it has no availability, or its availability isn't switched
     * off and now lies between its start and its end. Otherwise the caller tells why it isn't.
     */
    public static boolean isOpenNow(Course course) {
        CourseAvailability availability = course.getAvailability();
        long now = common.Clock.nowSeconds();
        return availability == null || !Boolean.FALSE.equals(availability.isAvailable()) && now >= startSeconds(course) && now <= endSeconds(course);
    }

    /** The window's end, or no end (Long.MAX_VALUE) when it has none. */
    public static long endSeconds(Course course) {
        CourseAvailability availability = course.getAvailability();
        Long end = availability != null ? availability.getEndDate() : null;
        return end != null ? end : Long.MAX_VALUE;
    }

    /** The window's start, or 0 when it has none. */
    public static long startSeconds(Course course) {
        CourseAvailability availability = course.getAvailability();
        Long start = availability != null ? availability.getStartDate() : null;
        return start != null ? start : 0L;
    }
}
