/*
 * Zero-argument callback over a UnitContainerFragment with two behaviors chosen by kind. Kind 0
 * returns a tag that StringOutlines.prefixed builds from UNIT_ and the current unit's id, using -1
 * when there is no unit. Any other kind asks the held unit fragment to update its status, and does
 * nothing when currentUnit holds no fragment.
 */
package app.ui.events;

import kotlin.Unit;
import com.ixnolor.android.core.application.ui.units.types.base.AbstractUnitFragment;
import kotlin.jvm.functions.Function0;
import io.realm.StringOutlines;
import app.model.UnitEntity;

public final class UnitTitleProvider implements Function0 {

    public final int kind;
    public final UnitContainerFragment fragment;

    public UnitTitleProvider(UnitContainerFragment unitContainerFragment, int i) {
        this.kind = i;
        this.fragment = unitContainerFragment;
    }

    @Override
    public final Object invoke() {
        UnitContainerFragment containerFragment = this.fragment;
        switch (this.kind) {
            case 0: {
                UnitEntity currentUnit = containerFragment.getUnitViewModel().state.unit;
                return StringOutlines.prefixed(currentUnit != null ? currentUnit.getId() : -1, "UNIT_");
            }
            default: {
                AbstractUnitFragment unitFragment = containerFragment.currentUnit.get();
                if (unitFragment != null) {
                    unitFragment.updateUnitStatus();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
