package app.welneria;

/** What a morphing button shows after a transition: its label, or an icon alone. */
public enum MorphMode {
    TEXT,
    ICON
}
