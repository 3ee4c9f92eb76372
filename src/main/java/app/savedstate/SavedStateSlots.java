package app.savedstate;

import app.holders.SavedStateHolder;

/** The one holder of the screens' state kept across a theme change (SavedStateRegistry's slot). */
public final class SavedStateSlots {
    public static final SavedStateHolder holder = new SavedStateHolder();

    private SavedStateSlots() {
    }
}
