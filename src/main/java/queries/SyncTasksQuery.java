/*
 * Reads, in the Realm it is handed, the stored download records of the given units and returns
 * them in a new ArrayList.
 */
package queries;

import app.sync.tasks.DownloadRepository;
import io.realm.Realm;
import java.util.ArrayList;
import java.util.List;

/** Realm read: the stored download records of the units. */
public final class SyncTasksQuery implements kotlin.jvm.functions.Function1 {
    public final DownloadRepository repository;
    public final int kind;
    public final List unitIds;

    public SyncTasksQuery(DownloadRepository repository, int kind, List unitIds) {
        this.repository = repository;
        this.kind = kind;
        this.unitIds = unitIds;
    }

    @Override
    public Object invoke(Object realm) {
        // The argument is cast to Realm, so the caller must pass one; findAll() results are put
        // into a fresh list.
        return new ArrayList(DownloadRepository.queryDownloads((Realm) realm, unitIds).findAll());
    }
}
