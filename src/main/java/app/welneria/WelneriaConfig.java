package app.welneria;

/**
 * The look a button takes in a transition, filled in by a WelneriaConfigurer: its label, and its
 * size in pixels (0 keeps the size the layout gives).
 */
public final class WelneriaConfig {
    public CharSequence text;
    public int width;
    public int height;
}
