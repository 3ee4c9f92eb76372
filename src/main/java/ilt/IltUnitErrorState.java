package ilt;

import com.ixnolor.android.core.application.ui.units.types.ilt.Error;

/** The instructor-led unit's screen when loading or registering failed. */
public final class IltUnitErrorState extends IltUnitState {
    public final Error error;

    public IltUnitErrorState(Error error) {
        this.error = error;
    }
}
