package app.ui.events;

/**
 * An event a unit page sends to the unit screen: its content loaded, an item chosen (a completion),
 * or a navigation (back, close).
 */
public abstract class ScreenEvent {
}
