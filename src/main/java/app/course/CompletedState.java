/*
 * The completed case of the course resume state, holding an optional unit-and-index pair.
 * CourseViewBinder.bindButtonState gives it the completed label and color, and equality and
 * hashing depend only on that pair.
 */
package app.course;

import app.startup.CourseResumeState;

import app.units.UnitItemAndIndex;

import kotlin.jvm.internal.Intrinsics;

public final class CompletedState extends CourseResumeState {
    /**
     * May be null; equals compares it with Intrinsics.areEqual, so two null pairs count as equal.
     */
    public final UnitItemAndIndex unitAndIndex;

    public CompletedState(UnitItemAndIndex unitItemAndIndex) {
        this.unitAndIndex = unitItemAndIndex;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CompletedState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unitAndIndex, ((CompletedState) other).unitAndIndex)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        UnitItemAndIndex unitItemAndIndex = this.unitAndIndex;
        // A null pair hashes to 0, so two CompletedState objects with null pairs stay equal and
        // hash alike.
        if (unitItemAndIndex == null) {
            return 0;
        }
        return unitItemAndIndex.hashCode();
    }

    public String toString() {
        return "Completed(unitAndIndex=" + this.unitAndIndex + ')';
    }
}
