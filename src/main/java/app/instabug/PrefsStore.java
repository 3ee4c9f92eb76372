/*
 * Lazily created singleton around the SharedPreferences returned by InstabugPreferences, with one
 * shared editor. Removal methods write through that editor and apply asynchronously; reads fall
 * back to the caller's default when no preferences exist.
 */
package app.instabug;

import app.storage.InstabugPreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.instabug.library.InstabugCore;

public final class PrefsStore {
    public static PrefsStore instance;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    /**
     * Returns null while no instance exists and Instabug has no application context; once created
     * the instance is kept even if its preferences were null.
     */
    public static synchronized PrefsStore getInstance() {
        Context context = InstabugCore.getApplicationContext();
        if (instance == null && context != null) {
            PrefsStore prefsStore = new PrefsStore();
            SharedPreferences sharedPreferences = InstabugPreferences.get();
            prefsStore.preferences = sharedPreferences;
            if (sharedPreferences != null) {
                // One editor is created and reused for all writes instead of calling edit() each
                // time.
                prefsStore.editor = sharedPreferences.edit();
            }
            instance = prefsStore;
        }
        return instance;
    }

    public void removePercentage(String str) {
        SharedPreferences.Editor editor = this.editor;
        // Removes the key formed by appending "_percentage" to the given name, for example
        // "upload" becomes "upload_percentage".
        editor.remove(str.concat("_percentage"));
        // apply commits in the background without reporting failure.
        editor.apply();
    }

    public boolean getBoolean(String str, boolean defaultValue) {
        SharedPreferences sharedPreferences = this.preferences;
        return sharedPreferences == null ? defaultValue : sharedPreferences.getBoolean(str, defaultValue);
    }

    public void remove(String str) {
        SharedPreferences.Editor editor = this.editor;
        editor.remove(str);
        editor.apply();
    }
}
