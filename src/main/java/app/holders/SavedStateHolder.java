package app.holders;

import java.util.Map;

/**
 * What screens keep of their state across a theme change (the profile's scroll positions), by
 * screen name, and whether that state is still to be restored.
 */
public final class SavedStateHolder {
    public Map<String, Object> states;
    public boolean active;

    /** The kept states, as the screens that save them read them (ScreenStateCache.holder.entries). */
    public Map<String, Object> getEntries() {
        return states;
    }

    public void setEntries(Map<String, Object> entries) {
        states = entries;
        active = entries != null;
    }
}
