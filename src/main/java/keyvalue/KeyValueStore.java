package keyvalue;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * Small string settings (domain, branch, appearance, sort order, …) in encrypted shared
 * preferences, keyed by the master key in the Android key store.
 */
public final class KeyValueStore {

    public static final String PREFERENCES_NAME = "preferences";

    public EncryptedSharedPreferences preferences;

    /** A key store or file failure throws IllegalStateException (the decompiled callers declare no checked exceptions). */
    public static EncryptedSharedPreferences createPreferences(Context context) {
        try {
            return create(context);
        } catch (GeneralSecurityException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static EncryptedSharedPreferences create(Context context) throws GeneralSecurityException, IOException {
        MasterKey masterKey = new MasterKey.Builder(context)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build();
        return (EncryptedSharedPreferences) EncryptedSharedPreferences.create(
                context,
                PREFERENCES_NAME,
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public String getOrDefault(String defaultValue, String key) {
        return preferences.getString(key, defaultValue);
    }

    /** Stores the value under the key; a null value removes the key. */
    public void putString(String value, String key) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value);
        }
        editor.apply();
    }
}
