/*
 * An AccessStatus carrying the CourseAvailability of an expired course. Equality uses a
 * null-tolerant comparison of the availability, hashCode returns 0 when it is null, and toString
 * embeds it.
 */
package app.model;

import course.CourseAvailability;
import kotlin.jvm.internal.Intrinsics;

public final class CourseAccessExpired extends AccessStatus {


    public final CourseAvailability availability;

    /**
     * The availability is stored as passed, with no check, and null is allowed by equals and
     * hashCode.
     */
    public CourseAccessExpired(CourseAvailability availability) {
        this.availability = availability;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof CourseAccessExpired)) {
            return false;
        } else {
            CourseAccessExpired other = (CourseAccessExpired)o;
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
        return "CourseAccessExpired(availability=" + this.availability + ")";
    }
}
