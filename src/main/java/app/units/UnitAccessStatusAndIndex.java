/*
 * Result of an attempt to open a unit: the access state the content call returned and the unit's
 * row index, so the screen can tie a refusal to its row.
 */
package app.units;

import app.model.AccessStatus;
import kotlin.jvm.internal.Intrinsics;

public final class UnitAccessStatusAndIndex {
    public final AccessStatus accessStatus;
    public final int index;

    public UnitAccessStatusAndIndex(AccessStatus accessStatus2, int index2) {
        // Rejected when null, which lets hashCode call accessStatus.hashCode without a check.
        Intrinsics.checkNotNullParameter(accessStatus2, "accessStatus");
        this.accessStatus = accessStatus2;
        this.index = index2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnitAccessStatusAndIndex)) {
            return false;
        }
        UnitAccessStatusAndIndex unitAccessStatusAndIndex = (UnitAccessStatusAndIndex) obj;
        if (!Intrinsics.areEqual(this.accessStatus, unitAccessStatusAndIndex.accessStatus)) {
            return false;
        }
        return this.index == unitAccessStatusAndIndex.index;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode gives the int itself: a status hashing to h at index 3 gives h*31 + 3.
        return (this.accessStatus.hashCode() * 31) + Integer.hashCode(this.index);
    }

    @Override
    public final String toString() {
        return "UnitAccessStatusAndIndex(accessStatus=" + ((Object) this.accessStatus) + ", index=" + this.index + ')';
    }
}
