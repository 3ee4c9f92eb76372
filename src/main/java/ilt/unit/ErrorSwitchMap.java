/*
 * Builds the table once, when the class loads, so that an Error constant becomes a small switch
 * case number. Callers index the table by ordinal().
 */
package ilt.unit;

import com.ixnolor.android.core.application.ui.units.types.ilt.Error;

/**
 * Maps each IltUnitViewModel Error ordinal to a case number from 1 to 6 for switching. Slots not
 * set stay 0.
 */
public abstract class ErrorSwitchMap {
    public static final int[] $SwitchMap$com$ixnolor$android$core$application$ui$units$types$ilt$IltUnitViewModel$Error;

    static {
        // The array is sized to the runtime constant count, so every ordinal falls inside it.
        int[] is = new int[Error.values().length];
        // Each assignment has its own try. A constant missing at runtime throws NoSuchFieldError,
        // which is caught, so only that slot stays unmapped and class initialization still
        // completes.
        try {
            is[Error.USER_NOT_IN_SESSION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Error.UNKNOWN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[Error.INVALID_ACTION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[Error.SESSION_FULL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[Error.SESSION_EXPIRED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[Error.INVALID_PERMISSION.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixnolor$android$core$application$ui$units$types$ilt$IltUnitViewModel$Error = is;
    }
}
