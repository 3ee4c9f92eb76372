package settings

import app.navigation.SettingsStore
import app.settings.AppSettings
import keyvalue.KeyValueStore
import theme.ThemeMode

/** The app's settings as this device stores them. */
class DefaultAppSettings(private val settingsStore: SettingsStore) : AppSettings() {
    @JvmField val store = SettingsReader(settingsStore.keyValueStore)

    /** The appearance the user chose (light, dark or the system's). */
    fun themeMode(): ThemeMode = settingsStore.appearanceMode

    /** Reads stored settings. */
    class SettingsReader(private val keyValueStore: KeyValueStore) {
        /** The switch stored under [key], or [default] where none is stored. */
        fun read(default: Boolean, key: String): Boolean? =
            keyValueStore.getString(key)?.toBooleanStrictOrNull() ?: default
    }
}
