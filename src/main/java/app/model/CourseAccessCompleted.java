/*
 * A single AccessStatus instance with no fields, shared as COMPLETED_ACCESS.
 */
package app.model;

public final class CourseAccessCompleted extends AccessStatus {

    public static final CourseAccessCompleted COMPLETED_ACCESS = new CourseAccessCompleted();
}
