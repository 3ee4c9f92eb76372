package schedule;

import common.Clock;

import course.CourseAvailability;

import courses.Course;

/**
 * A course's availability window, in seconds since the epoch. The availability's dates take
 * precedence over the course's own; a course without an end never ends.
 */
public final class CourseDates {
    private CourseDates() {
    }

    public static long getStartTime(Course course) {
        CourseAvailability availability = course.getAvailability();
        Long start = availability != null && availability.getStartDate() != null ? availability.getStartDate() : course.getStartDate();
        return start != null ? start : 0L;
    }

    public static long getEndTime(Course course) {
        CourseAvailability availability = course.getAvailability();
        Long end = availability != null && availability.getEndDate() != null ? availability.getEndDate() : course.getEndDate();
        return end != null ? end : Long.MAX_VALUE;
    }

    /** Whether the course can be opened now: not switched off and already started. */
    public static boolean isAccessible(Course course) {
        CourseAvailability availability = course.getAvailability();
        if (availability != null && Boolean.FALSE.equals(availability.isAvailable())) {
            return false;
        }
        return Clock.nowSeconds() >= getStartTime(course);
    }
}
