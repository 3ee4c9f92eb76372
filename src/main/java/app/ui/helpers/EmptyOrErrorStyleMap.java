/*
 * Maps each EmptyOrErrorView style to a fixed switch key, 1 to 4 in declaration order; create
 * tests for key 3 to pick the light text colour.
 */
package app.ui.helpers;



/** Switch lookup table for the EmptyOrErrorView style values */
public abstract class EmptyOrErrorStyleMap {
    public static final int[] $SwitchMap$com$ixnolor$android$core$application$util$view$EmptyOrErrorView$Style;

    static {
        int[] map = new int[EmptyOrErrorView.Style.values().length];
        // A style constant missing at runtime leaves its slot at 0 instead of failing class
        // initialisation.
        try {
            map[EmptyOrErrorView.Style.SearchEmptyView.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[EmptyOrErrorView.Style.SearchErrorView.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[EmptyOrErrorView.Style.Light.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[EmptyOrErrorView.Style.Default.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixnolor$android$core$application$util$view$EmptyOrErrorView$Style = map;
    }
}
