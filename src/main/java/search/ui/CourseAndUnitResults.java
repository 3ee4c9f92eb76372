/*
 * Immutable pair of result lists, the sorted courses and the sorted unit results, with value
 * equality so that two instances holding equal lists compare equal. The course-and-unit branches
 * of ResultMapper and UnifiedSearchAction build it.
 */
package search.ui;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CourseAndUnitResults {
    public final List courses;

    public final List units;

    public CourseAndUnitResults(List<Object> list, List<Object> list2) {
        this.courses = list;
        this.units = list2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CourseAndUnitResults)) {
            return false;
        }
        CourseAndUnitResults courseAndUnitResults = (CourseAndUnitResults) obj;
        if (!Intrinsics.areEqual(this.courses, courseAndUnitResults.courses) || !Intrinsics.areEqual(this.units, courseAndUnitResults.units)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Example: two empty lists give 1 + 31 * 1 = 32, since an empty List hashes to 1.
        return this.units.hashCode() + (this.courses.hashCode() * 31);
    }

    public final String toString() {
        return "CourseAndUnitResults(courses=" + this.courses + ", units=" + this.units + ")";
    }
}
