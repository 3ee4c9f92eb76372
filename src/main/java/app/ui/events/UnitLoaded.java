package app.ui.events;

import app.model.UnitEntity;

/**
 * The unit container's phase once its unit is ready to show (downloaded where it needs to be).
 */
public final class UnitLoaded extends app.util.AppUtils {
    public final UnitEntity unit;

    public UnitLoaded(UnitEntity unit) {
        this.unit = unit;
    }
}
