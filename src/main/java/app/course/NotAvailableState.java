/*
 * Resume state wrapping a course that is not available. bindButtonState reads the course's
 * accessible and ended flags to choose the label and color, and always makes the button
 * unclickable.
 */
package app.course;

import app.startup.CourseResumeState;

import course.CourseItem;

import kotlin.jvm.internal.Intrinsics;

public final class NotAvailableState extends CourseResumeState {
    public final CourseItem course;

    public NotAvailableState(CourseItem course) {
        Intrinsics.checkNotNullParameter(course, "course");
        this.course = course;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotAvailableState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.course, ((NotAvailableState) other).course)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The constructor rejects a null course, so unlike StartedState this needs no null guard.
        return this.course.hashCode();
    }

    public String toString() {
        return "NotAvailable(course=" + this.course + ')';
    }
}
