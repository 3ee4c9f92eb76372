package credentials;

import schedulers.SchedulerProvider;
import com.ixnolor.android.core.platform.data.entities.generated.user.UserAccountJson;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.messages.DomainSettings;
import keyvalue.KeyValueStore;

/**
 * The accounts signed in on this device (one per user and school), kept in the key-value store; the
 * one of the current session is marked current.
 */
public final class ScoreFormatter {
    public final KeyValueStore store;
    public final ScoreSummary userCredentials;
    public final SchedulerProvider schedulers;
    public final DomainSettings networkParameters;
    public List items;
    private final JsonAdapter<List<UserAccountJson>> adapter = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build()
            .adapter(Types.newParameterizedType(List.class, UserAccountJson.class));

    public ScoreFormatter(KeyValueStore store, Object json, ScoreSummary userCredentials, SchedulerProvider schedulers,
                          DomainSettings networkParameters, Object db) {
        this.store = store;
        this.userCredentials = userCredentials;
        this.schedulers = schedulers;
        this.networkParameters = networkParameters;
        List stored = null;
        String text = store.getString("user_accounts");
        if (text != null) {
            try {
                stored = adapter.fromJson(text);
            } catch (IOException unreadable) {
                stored = null;
            }
        }
        items = stored != null ? stored : new ArrayList();
    }

    /** Adds the account, or replaces the one of the same user and school, and makes it the current one. */
    public final synchronized void saveAccount(UserAccountJson account) {
        ArrayList accounts = new ArrayList();
        for (Object item : items) {
            UserAccountJson other = (UserAccountJson) item;
            if (other.userId != account.userId || !other.url.equals(account.url)) {
                other.isCurrent = false;
                accounts.add(other);
            }
        }
        account.isCurrent = true;
        accounts.add(account);
        store(accounts);
    }

    /** Forgets the current account, or every account. */
    public final synchronized void removeAccounts(boolean all) {
        ArrayList accounts = new ArrayList();
        if (!all) {
            for (Object item : items) {
                if (!((UserAccountJson) item).isCurrent) {
                    accounts.add(item);
                }
            }
        }
        store(accounts);
    }

    /** Keeps the given list as the device's accounts (background.tasks.DispatchRunnable 3 and 4). */
    public final synchronized void submit(List accounts) {
        store(accounts);
    }

    private void store(List accounts) {
        items = accounts;
        store.putString(adapter.toJson(accounts), "user_accounts");
    }
}
