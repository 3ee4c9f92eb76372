/*
 * Mutable state of the unit container screen: the selected position, course and unit, the current
 * phase, and three flags. Its fields are public and written directly, for example by
 * UnitContainerSetupAction and UnitContainerStateUpdater. Equality, hash and text cover all seven
 * fields. Because every field can change, the hash changes with the state, so an instance stored
 * in a hash set or used as a map key can no longer be found after it is modified.
 */
package app.ui.events;

import courses.Course;
import app.util.AppUtils;
import app.model.UnitEntity;
import kotlin.jvm.internal.Intrinsics;

public final class UnitContainerState {
    /**
     * Boxed so that no selection (null) stays distinct from position 0.
     */
    public Integer position;
    public Course course;
    public UnitEntity unit;
    /**
     * Takes values such as the UnitContainerStatus constants or a DownloadFailure; a kind other
     * than 0 of UnitContainerStateUpdater writes it.
     */
    public AppUtils phase;

    public boolean shouldRefreshUnit;

    public boolean wasLogged;

    public boolean doNotReDownloadUnit;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnitContainerState)) {
            return false;
        }
        UnitContainerState unitContainerState = (UnitContainerState) obj;
        // Intrinsics.areEqual counts two nulls as equal, so two fresh states with nothing set
        // compare equal.
        if (!Intrinsics.areEqual(this.position, unitContainerState.position) || !Intrinsics.areEqual(this.course, unitContainerState.course) || !Intrinsics.areEqual(this.unit, unitContainerState.unit) || !Intrinsics.areEqual(this.phase, unitContainerState.phase) || this.shouldRefreshUnit != unitContainerState.shouldRefreshUnit || this.wasLogged != unitContainerState.wasLogged || this.doNotReDownloadUnit != unitContainerState.doNotReDownloadUnit) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int i;
        int i2;
        int i3;
        Integer num = this.position;
        // Null object fields add 0, which is what iHashCode stays at when phase is null.
        int iHashCode = 0;
        if (num == null) {
            i = 0;
        }
        else {
            i = num.hashCode();
        }
        int hashCode = i * 31;
        Course courseModel = this.course;
        if (courseModel == null) {
            i2 = 0;
        }
        else {
            i2 = courseModel.hashCode();
        }

        int hashCode2 = (i2 + hashCode) * 31;
        UnitEntity unitModel = this.unit;
        if (unitModel == null) {
            i3 = 0;
        }
        else {
            i3 = unitModel.hashCode();
        }

        AppUtils currentPhase = this.phase;
        if (currentPhase != null) {
            iHashCode = currentPhase.hashCode();
        }
        int doNotReDownloadHashCode;
        if (!this.doNotReDownloadUnit) {
            doNotReDownloadHashCode = 1237;
        }
        else {
            doNotReDownloadHashCode = 1231;
        }

        int shouldRefreshUnitHashCode;
        if (!this.shouldRefreshUnit) {
            shouldRefreshUnitHashCode = 1237;
        }
        else {
            shouldRefreshUnitHashCode = 1231;
        }

        int wasLoggedHashCode = (!this.wasLogged) ? 1237 : 1231;
        // Folds position, course, unit, phase, wasLogged, shouldRefreshUnit and
        // doNotReDownloadUnit in that order, multiplying by 31 at each step; with everything null
        // and all flags false the result is ((1237 * 31 + 1237) * 31) + 1237 = 1228341.
        return ((((((iHashCode + ((hashCode2 + i3) * 31)) * 31) + wasLoggedHashCode) * 31) + shouldRefreshUnitHashCode) * 31) + doNotReDownloadHashCode;
    }

    @Override
    public final String toString() {
        Integer position = this.position;

        Course course = this.course;

        UnitEntity unit = this.unit;

        AppUtils currentPhase = this.phase;

        boolean wasLogged = this.wasLogged;

        boolean shouldRefreshUnit = this.shouldRefreshUnit;

        boolean doNotReDownloadUnit = this.doNotReDownloadUnit;

        // The flags are printed in the same order in which hashCode folds them, not in the order
        // they are declared.
        String printedState = "State(position=" + position + ", course=" + course + ", unit=" + unit + ", phase=" + currentPhase +
                ", wasLogged=" + wasLogged + ", shouldRefreshUnit=" + shouldRefreshUnit + ", doNotReDownloadUnit=" + doNotReDownloadUnit +")";

        return printedState;
    }
}
