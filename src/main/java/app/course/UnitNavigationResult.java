/*
 * Pairs an access status with a deferred navigation action. Equality compares both fields, so two
 * results with the same status but different action objects are unequal unless the actions
 * themselves compare equal.
 */
package app.course;

import app.model.AccessStatus;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class UnitNavigationResult {
    public final AccessStatus accessStatus;
    /**
     * Zero-argument action to run for navigation; unlike accessStatus, the constructor does not
     * null-check it.
     */
    public final Function0 navigate;

    public UnitNavigationResult(AccessStatus accessStatus2, Function0 action) {
        Intrinsics.checkNotNullParameter(accessStatus2, "accessStatus");
        this.accessStatus = accessStatus2;
        this.navigate = action;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnitNavigationResult)) {
            return false;
        }
        UnitNavigationResult unitNavigationResult = (UnitNavigationResult) obj;
        if (!Intrinsics.areEqual(this.accessStatus, unitNavigationResult.accessStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.navigate, unitNavigationResult.navigate)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the two hashes with the multiplier 31: the status hash times 31, plus the
        // action's hash.
        return this.navigate.hashCode() + (this.accessStatus.hashCode() * 31);
    }

    public String toString() {
        return "UnitNavigationResult(accessStatus=" + this.accessStatus + ", navigate=" + this.navigate + ')';
    }

}
