/*
 * Resume state for a started course, holding a possibly null unit-and-index pair; bindButtonState
 * gives it the resume label and the started color. Equality, hashing and the string form depend
 * only on that pair.
 */
package app.course;

import app.startup.CourseResumeState;

import app.units.UnitItemAndIndex;

import kotlin.jvm.internal.Intrinsics;

public final class StartedState extends CourseResumeState {
    public final UnitItemAndIndex unitAndIndex;

    public StartedState(UnitItemAndIndex unitItemAndIndex) {
        this.unitAndIndex = unitItemAndIndex;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StartedState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unitAndIndex, ((StartedState) other).unitAndIndex)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        UnitItemAndIndex unitItemAndIndex = this.unitAndIndex;
        // A null pair hashes to 0, which matches equals, where two null pairs compare equal.
        if (unitItemAndIndex == null) {
            return 0;
        }
        return unitItemAndIndex.hashCode();
    }

    public String toString() {
        return "Started(unitAndIndex=" + this.unitAndIndex + ')';
    }
}
