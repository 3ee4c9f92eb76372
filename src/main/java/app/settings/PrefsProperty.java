/*
 * Writes or removes this property's single preference key through an editor and commits with
 * `apply`, which Android performs asynchronously.
 */
package app.settings;

import app.helpers.DelegateProperty;

import android.content.SharedPreferences;

/**
 * Delegated property backed by {@link PreferenceProperty} storage.
 */
public final class PrefsProperty extends PreferenceProperty {

    public PrefsProperty(SharedPreferences preferences, String key, Object defaultValue) {
        super(preferences, key, defaultValue);
    }

    @Override
    public void setValue(DelegateProperty property, Object value) {
        // When preferences or the editor are missing the call silently does nothing; `write`
        // decides how the value is stored.
        SharedPreferences prefs = getPreferences();
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            if (editor != null) {
                write(editor, value);
                editor.apply();
            }
        }
    }

    @Override
    public void clear() {
        SharedPreferences prefs = getPreferences();
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            if (editor != null) {
                // Removes only this property's key, so the next read falls back to the inherited
                // default handling.
                SharedPreferences.Editor result = editor.remove(key);
                if (result != null) {
                    result.apply();
                }
            }
        }
    }
}
