package app.sync.tasks;

import app.data.realm.RecentSearchDb;
import com.ixnolor.android.core.domain.entities.app.RecentSearchContext;
import io.realm.Realm;
import io.realm.RealmQuery;
import java.util.List;
import org.koin.java.KoinJavaComponent;
import schedulers.SchedulerProvider;

/** The learner's recent searches (RecentSearchDb rows), by the context they were made in. */
public final class ProfileRepository {
    public final SchedulerProvider schedulers = KoinJavaComponent.get(SchedulerProvider.class);

    /** The searches of the context; with queries given, only those. */
    public static RealmQuery queryRecent(Realm realm, RecentSearchContext context, List queries) {
        RealmQuery where = realm.where(RecentSearchDb.class);
        where.equalTo("context", context.name());
        if (queries != null && !queries.isEmpty()) {
            where.in("query", (String[]) queries.stream().map(String::valueOf).toArray(String[]::new));
        }
        return where;
    }
}
