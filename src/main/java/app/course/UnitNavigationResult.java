package app.course;

import app.model.AccessStatus;

import functions.Action;

import internal.Intrinsics;

/**
 * Access status paired with the action that performs the navigation.
 */
public final class UnitNavigationResult {
    public final AccessStatus accessStatus;
    public final Action navigate;

    /**
     * accessStatus is required, and navigate is stored as given.
     */
    public UnitNavigationResult(AccessStatus accessStatus2, Action action) {
        Intrinsics.e(accessStatus2, "accessStatus");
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
        if (!Intrinsics.a(this.accessStatus, unitNavigationResult.accessStatus)) {
            return false;
        }
        if (!Intrinsics.a(this.navigate, unitNavigationResult.navigate)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines as 31 times the accessStatus hash plus the navigate hash. navigate must be
        // non-null here.
        return this.navigate.hashCode() + (this.accessStatus.hashCode() * 31);
    }

    public String toString() {
        return "UnitNavigationResult(accessStatus=" + this.accessStatus + ", navigate=" + this.navigate + ')';
    }

}
