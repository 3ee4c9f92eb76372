/*
 * Maps each Side ordinal to a case number, Top 1, Start 2, End 3 and Bottom 4, for int switches.
 * Each store is guarded, so a constant absent at run time leaves its slot 0 instead of failing
 * class initialization.
 */
package app.welneria;

import com.ixnolor.android.core.application.util.view.welneria.Side;

public abstract class SideSwitchMap {
    public static final int[] $SwitchMap$com$ixnolor$android$core$application$util$view$welneria$Side;

    static {
        int[] map = new int[Side.values().length];
        try {
            map[Side.Top.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Side.Start.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[Side.End.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[Side.Bottom.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixnolor$android$core$application$util$view$welneria$Side = map;
    }
}
