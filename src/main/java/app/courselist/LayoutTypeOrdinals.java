/*
 * Maps each LayoutType ordinal to a case index, LIST to 1 and GRID to 2, so a switch can branch on
 * a layout type through this array; any other slot stays 0.
 */
package app.courselist;

import com.ixnolor.android.core.application.app.settings.LayoutType;

/**
 * Switch table from {@link LayoutType} ordinals to case indices.
 */
public abstract class LayoutTypeOrdinals {

    public static final int[] $SwitchMap$com$ixnolor$android$core$application$app$settings$LayoutType;

    static {
        int[] ordinals = new int[LayoutType.values().length];
        try {
            // A constant missing at run time raises NoSuchFieldError, which is swallowed so its
            // slot stays 0 instead of class initialization failing.
            ordinals[LayoutType.LIST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[LayoutType.GRID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$ixnolor$android$core$application$app$settings$LayoutType = ordinals;
    }
}
