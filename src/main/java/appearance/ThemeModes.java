package appearance;

import app.wiring.Sentinel;

import theme.ThemeMode;

/**
 * The appearance modes under the names the screens compare with: automatic (also called system),
 * dark and light, the same singletons the settings store hands out.
 */
public final class ThemeModes {
    public static final ThemeMode AUTO = Sentinel.first;
    public static final ThemeMode SYSTEM = Sentinel.first;
    public static final ThemeMode DARK = Sentinel.second;
    public static final ThemeMode LIGHT = Sentinel.third;

    private ThemeModes() {
    }
}
