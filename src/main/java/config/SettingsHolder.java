/*
 * Holds one Settings reference, fixed at construction in a final field.
 */
package config;

import settings.Settings;

public final class SettingsHolder {
    public final Settings settings;

    public SettingsHolder(Settings settings) {
        this.settings = settings;
    }
}
