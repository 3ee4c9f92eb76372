/*
 * Long-press handler for one unit row: when the row qualifies it pushes the unit and its position
 * onto the adapter's unitLongClicks subject.
 */
package app.units;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import app.unit.snapshot.UnitSnapshot;

public final class UnitLongClickListener implements View.OnLongClickListener {
    public final UnitSnapshot unit;
    public final boolean mobileAllowed;
    public final UnitsAdapter adapter;
    /**
     * Fixed when the listener is built; the press reports this value, not the row's position at
     * press time.
     */
    public final int position;

    public UnitLongClickListener(UnitSnapshot unitSnapshot, boolean z, UnitsAdapter adapter2, int position2) {
        this.unit = unitSnapshot;
        this.mobileAllowed = z;
        this.adapter = adapter2;
        this.position = position2;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View v) {
        // Qualifies when the unit is hidden, or cachedFlagB is TRUE (null counts as false) and
        // mobileAllowed is set; true consumes the press, false leaves it to the view's default
        // handling.
        if (this.unit.isHidden || (Intrinsics.areEqual(this.unit.cachedFlagB, Boolean.TRUE) && this.mobileAllowed)) {
            this.adapter.unitLongClicks.onNext(new UnitItemAndIndex(this.unit, this.position));
            return true;
        }
        return false;
    }
}
