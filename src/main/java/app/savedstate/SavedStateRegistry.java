package app.savedstate;

/** The screens' state kept across a theme change; its holder is SavedStateSlots.holder. */
public final class SavedStateRegistry {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
