/*
 * Two shared instances, Back and Close, which the unit screen's dispatcher matches with equals.
 */
package app.ui.events;

public final class NavigationEvent extends ScreenEvent {
    public static final NavigationEvent Back = new NavigationEvent();
    public static final NavigationEvent Close = new NavigationEvent();
}
