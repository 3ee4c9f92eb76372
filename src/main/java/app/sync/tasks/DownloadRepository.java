package app.sync.tasks;

import app.data.realm.RealmUnitDownload;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import java.util.List;

/**
 * The stored unit downloads (RealmUnitDownload rows, one per unit id).
 */
public final class DownloadRepository {
    /**
     * The live results the download subscription listens to; null while nothing listens.
     */
    public RealmResults subscription;

    public static RealmQuery queryDownloads(Realm realm) {
        return realm.where(RealmUnitDownload.class);
    }

    /**
     * The downloads of the given unit ids.
     */
    public static RealmQuery queryDownloads(Realm realm, List ids) {
        RealmQuery where = queryDownloads(realm);
        where.in("unitId", (Integer[]) ids.toArray(new Integer[0]));
        return where;
    }

    /** The stored download record of the unit (an empty list when there is none). */
    public final List findById(int unitId) {
        return database.RealmExecutor.execute((Realm realm) -> new java.util.ArrayList(queryDownloads(realm, java.util.Collections.singletonList(unitId)).findAll()));
    }

    public final List findByUnitId(int unitId) {
        return findById(unitId);
    }
}
