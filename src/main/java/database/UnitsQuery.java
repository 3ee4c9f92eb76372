/*
 * Builds one Realm read of unit downloads: it starts from the base query that
 * DownloadRepository.queryDownloads returns, keeps rows whose status name is one of five
 * UnitDownloadStatusEnum names, and orders them by progress. RealmExecutor can run it inside a
 * transaction, since it is a Function1 taking the Realm.
 */
package database;

import app.sync.tasks.DownloadRepository;
import com.ixnolor.android.core.domain.entities.unit.UnitDownloadStatusEnum;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Sort;
import java.util.ArrayList;

/**
 * Realm read: the downloads waiting or running (queued, downloading, post-processing, refreshing,
 * or with their metadata only), in queue order.
 */
public final class UnitsQuery implements kotlin.jvm.functions.Function1 {
    public final DownloadRepository repository;
    public final int kind;

    public UnitsQuery(DownloadRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object realm) {
        RealmQuery query = DownloadRepository.queryDownloads((Realm) realm);
        // Statuses are matched by their stored constant names, so renaming an enum constant would
        // drop rows saved under the old name from this result.
        query.in("statusName", new String[]{UnitDownloadStatusEnum.queued.name(), UnitDownloadStatusEnum.downloading.name(),
                UnitDownloadStatusEnum.post_processing.name(), UnitDownloadStatusEnum.completed_but_refreshing.name(),
                UnitDownloadStatusEnum.completed_metadata_only.name()});
        query.sort("progress", Sort.ASCENDING);
        // Copies the matches into an ArrayList at the time of the call.
        return new ArrayList(query.findAll());
    }
}
