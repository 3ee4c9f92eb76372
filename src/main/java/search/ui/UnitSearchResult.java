/*
 * Immutable pair of a unit and the course it came with, one per unit a search finds. ResultMapper
 * builds these from unit results and sorts them before they go into CourseAndUnitResults.
 */
package search.ui;

import kotlin.jvm.internal.Intrinsics;

import course.CourseItem;

import units.UnitInfo;

public final class UnitSearchResult {

    public final CourseItem course;

    public final UnitInfo unit;

    public UnitSearchResult(CourseItem course, UnitInfo unit) {
        this.course = course;
        this.unit = unit;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnitSearchResult)) {
            return false;
        }
        UnitSearchResult unitSearchResult = (UnitSearchResult) obj;
        if (!Intrinsics.areEqual(this.course, unitSearchResult.course) || !Intrinsics.areEqual(this.unit, unitSearchResult.unit)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Equal pairs give equal hashes, because both equals and hashCode use course and unit.
        return this.unit.hashCode() + (this.course.hashCode() * 31);
    }

    public final String toString() {
        return "UnitSearchResult(course=" + this.course + ", unit=" + this.unit + ")";
    }
}
