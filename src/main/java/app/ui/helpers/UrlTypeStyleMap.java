/*
 * Maps each UrlType to a switch key, HTTP 1, INTENT 2 and OTHER 3; a constant missing at runtime
 * is skipped and keeps key 0 rather than failing class initialisation.
 */
package app.ui.helpers;

import com.ixnolor.android.core.application.util.UrlType;

/** Switch lookup table for [UrlType] values */
public abstract class UrlTypeStyleMap {
    public static final int[] $SwitchMap$com$ixnolor$android$core$application$util$UrlType;

    static {
        int[] map = new int[UrlType.values().length];
        try {
            map[UrlType.HTTP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[UrlType.INTENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[UrlType.OTHER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixnolor$android$core$application$util$UrlType = map;
    }
}
