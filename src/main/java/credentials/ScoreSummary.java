package credentials;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import keyvalue.KeyValueStore;

/**
 * The signed-in user's credentials, kept in the key-value store: the user name and password, the
 * session token (its auth method; "legacy" for credentials migrated from an older version, until
 * they are exchanged for a token) and the session cookie. Loaded once at construction.
 */
public final class ScoreSummary {
    public final KeyValueStore prefs;
    public String username;
    public String password;
    public String token;
    public String cookieValue;
    /** Credentials an older version of the app saved (its "application_prefs") are still there. */
    public final boolean hasLegacy;

    public ScoreSummary(KeyValueStore keyValueStore, Context context) {
        Intrinsics.checkNotNullParameter(keyValueStore, "keyValueStore");
        prefs = keyValueStore;
        username = keyValueStore.getString("session.username");
        password = keyValueStore.getString("session.password");
        token = keyValueStore.getString("session.token");
        cookieValue = keyValueStore.getString("session.phpSessionCookieValue");
        hasLegacy = !context.getSharedPreferences("application_prefs", Context.MODE_PRIVATE).getAll().isEmpty();
    }

    public final void setCredentials(String username, String password) {
        this.username = username;
        this.password = password;
        prefs.putString(username, "session.username");
        prefs.putString(password, "session.password");
    }

    public final void setAuthMethod(String token) {
        this.token = token;
        prefs.putString(token, "session.token");
    }

    public final void clear() {
        setCredentials(null, null);
        setAuthMethod(null);
        cookieValue = null;
        prefs.putString(null, "session.phpSessionCookieValue");
    }
}
