/*
 * Immutable pair of a unit access status and the course it was computed for, which the course-open
 * action returns so the screen can react to a status other than active. Both fields are checked
 * non-null on construction, and equality and hashing cover both.
 */
package app.courselist;

import app.model.AccessStatus;

import course.CourseItem;

import kotlin.jvm.internal.Intrinsics;

public final class AccessStatusAndCourse {
    public final AccessStatus unitAccessStatus;
    public final CourseItem courseItem;

    public AccessStatusAndCourse(AccessStatus unitAccessStatus, CourseItem courseItem) {
        Intrinsics.checkNotNullParameter(unitAccessStatus, "unitAccessStatus");
        Intrinsics.checkNotNullParameter(courseItem, "courseItem");
        this.unitAccessStatus = unitAccessStatus;
        this.courseItem = courseItem;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AccessStatusAndCourse)) {
            return false;
        }
        AccessStatusAndCourse other = (AccessStatusAndCourse) o;
        AccessStatus unitAccessStatus = other.unitAccessStatus;
        if (!Intrinsics.areEqual(this.unitAccessStatus, unitAccessStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(courseItem, other.courseItem)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines as 31 * status hash + course hash; both fields are non-null, so neither call
        // can throw here.
        int i = unitAccessStatus.hashCode() * 31;
        return courseItem.hashCode() + i;
    }

    @Override
    public final String toString() {
        return "AccessStatusAndCourse(unitAccessStatus=" + unitAccessStatus + ", courseItem=" + courseItem + ")";
    }
}
