/*
 * A unit snapshot with its row position; the open and clear inputs of the view model take one, and
 * the index comes back unchanged in the open result.
 */
package app.units;

import kotlin.jvm.internal.Intrinsics;
import app.unit.snapshot.UnitSnapshot;

public final class UnitItemAndIndex {
    public final UnitSnapshot unit;
    public final int index;

    public UnitItemAndIndex(UnitSnapshot unitItem, int index2) {
        this.unit = unitItem;
        this.index = index2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnitItemAndIndex)) {
            return false;
        }
        UnitItemAndIndex unitItemAndIndex = (UnitItemAndIndex) obj;
        // Snapshots compare with UnitSnapshot's equals, so pairs match only for equal snapshots at
        // the same index.
        if (!Intrinsics.areEqual(this.unit, unitItemAndIndex.unit)) {
            return false;
        }
        return this.index == unitItemAndIndex.index;
    }

    @Override
    public final int hashCode() {
        // Same 31-based combination as UnitAccessStatusAndIndex, with the index adding itself.
        return (this.unit.hashCode() * 31) + Integer.hashCode(this.index);
    }

    @Override
    public final String toString() {
        UnitSnapshot unit2 = this.unit;
        return "UnitItemAndIndex(unit=" + ((Object) unit2) + ", index=" + this.index + ')';
    }
}
