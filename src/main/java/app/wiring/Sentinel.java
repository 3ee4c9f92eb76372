/*
 * Three static instances of a ThemeMode subclass that adds no fields or methods of its own.
 */
package app.wiring;

import theme.ThemeMode;

public final class Sentinel extends ThemeMode {
    // Three distinct marker instances.
    public static final Sentinel first = new Sentinel();
    public static final Sentinel second = new Sentinel();
    public static final Sentinel third = new Sentinel();
}
