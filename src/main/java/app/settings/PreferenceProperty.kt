/*
 * Stores one typed preference through one of two sources picked by the constructor: a given
 * SharedPreferences, or a PropertyAccessStrategy whose own kind selects the format. With a
 * strategy, values are read and written here, either as a StoredValue serialized into a string or
 * as a primitive matched by runtime type. Otherwise both reading and writing go to BasePreference,
 * and only getPreferences changes.
 */
package app.settings

import android.content.SharedPreferences
import android.content.SharedPreferences.Editor
import app.preferences.BasePreference
import app.preferences.PreferencesProvider
import app.store.PropertyAccessStrategy
import app.store.StoredValue

internal open class PreferenceProperty<T : Any> : BasePreference<T> {
    /**
     * 0 for the SharedPreferences constructor and 1 for the strategy one. Each override branches
     * on it and casts source to match, so the two must stay in step.
     */
    private val kind: Int
    private val source: Any

    constructor(preferences: SharedPreferences, key: String, defaultValue: T) : super(defaultValue, key) {
        kind = 0
        this.source = preferences
    }

    constructor(key: String, defaultValue: T, propertyAccessStrategy: PropertyAccessStrategy) : super(defaultValue, key) {
        kind = 1
        this.source = propertyAccessStrategy
    }

    override fun readValue(preferences: SharedPreferences): T {
        return when (kind) {
            1 -> {
                val strategy = source as PropertyAccessStrategy
                // A strategy kind other than 0 picks the getter by the default's runtime type. For
                // example, default 5 reads getInt(key, 5), and a default of any other class throws
                // UnsupportedOperationException.
                when (strategy.kind) {
                    0 -> {
                        // In this mode T must be StoredValue, or the cast throws. A missing key
                        // returns the default, which may be null.
                        val defaultStoredValue = defaultValue as StoredValue?
                        val preferenceValue = preferences.getString(key, null)
                        if (preferenceValue != null) {
                            StoredValue().also { it.load(preferenceValue) }
                        } else defaultStoredValue
                    }
                    else -> when (val fallback = defaultValue) {
                        is String -> preferences.getString(key, fallback)
                        is Float -> preferences.getFloat(key, fallback)
                        is Int -> preferences.getInt(key, fallback)
                        is Long -> preferences.getLong(key, fallback)
                        is Boolean -> preferences.getBoolean(key, fallback)
                        is Set<*> -> preferences.getStringSet(key, fallback as Set<String>)
                        else -> throw UnsupportedOperationException("can't persist non-primitive type")
                    }
                }
            }
            else -> super.readValue(preferences)
        } as T
    }

    /**
     * Kind 0 uses the instance given to the constructor, while kind 1 asks PreferencesProvider on
     * every call.
     */
    override fun getPreferences(): SharedPreferences {
        return when (kind) {
            0 -> source as SharedPreferences
            else -> PreferencesProvider.getPreferences()
        }
    }

    override fun write(editor: Editor, value: T): Editor {
        when (kind) {
            1 -> {
                val strategy = source as PropertyAccessStrategy
                // Writes match on the value's type while reads match on the default's, so both
                // must share a type for one key.
                when (strategy.kind) {
                    0 -> {
                        // A null value passes null to putString, which SharedPreferences treats as
                        // removing the key.
                        val storedValue = value as StoredValue?
                        editor.putString(key, storedValue?.serialize())
                    }
                    else -> when (value) {
                        is String -> editor.putString(key, value)
                        is Float -> editor.putFloat(key, value)
                        is Int -> editor.putInt(key, value)
                        is Long -> editor.putLong(key, value)
                        is Boolean -> editor.putBoolean(key, value)
                        is Set<*> -> editor.putStringSet(key, value as Set<String>)
                    }
                }
                return editor
            }
            else -> {
                super.write(editor, value)
                return editor
            }
        }
    }

}
