/*
 * An AccessStatus for a course whose start has not yet arrived, wrapping its CourseAvailability.
 * Two instances match when their availabilities are equal or both null, and their hashes match
 * too, because a null availability hashes to 0.
 */
package app.model;

import course.CourseAvailability;
import kotlin.jvm.internal.Intrinsics;

public final class CourseAccessPendingStart extends AccessStatus {


    public final CourseAvailability availability;

    /**
     * The availability is kept exactly as given; nothing here rejects null.
     */
    public CourseAccessPendingStart(CourseAvailability availability) {
        this.availability = availability;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof CourseAccessPendingStart)) {
            return false;
        } else {
            CourseAccessPendingStart other = (CourseAccessPendingStart)o;
            if (!Intrinsics.areEqual(this.availability, other.availability)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        CourseAvailability value = this.availability;
        return value == null ? 0 : value.hashCode();
    }

    public String toString() {
        return "CourseAccessPendingStart(availability=" + this.availability + ")";
    }
}
