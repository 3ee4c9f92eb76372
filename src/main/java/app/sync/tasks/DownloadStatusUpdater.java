/*
 * Loads the download rows for the ids in ids from the given Realm, sorted by
 * supportsDownloadableContent and then by orderWithinCourse, both descending. It walks them in
 * that order, writing the shared counter's current value into each row's retry count and moving
 * some statuses to queued. The counter is a Ref.IntRef passed in by reference, so its final value
 * is visible to the code that built this object once invoke returns.
 */
package app.sync.tasks;

import com.ixnolor.android.core.domain.entities.unit.UnitDownloadStatusEnum;
import app.data.realm.RealmUnitDownload;
import kotlin.jvm.functions.Function1;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import java.util.Iterator;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import java.util.ArrayList;

public final class DownloadStatusUpdater implements Function1 {
    /**
     * When true, rows already in completed_metadata_only keep that status; when false they are
     * re-queued along with the other eligible rows.
     */
    public final boolean includeMetadataOnly;

    public final ArrayList ids;
    public final DownloadRepository owner;
    public final Ref.IntRef progress;

    public DownloadStatusUpdater(DownloadRepository downloadRepository, ArrayList arrayList, Ref.IntRef intRef, boolean includeMetadataOnly) {
        this.owner = downloadRepository;
        this.ids = arrayList;
        this.progress = intRef;
        this.includeMetadataOnly = includeMetadataOnly;
    }

    @Override
    public final Object invoke(Object obj) {
        Realm it = (Realm) obj;
        Intrinsics.checkNotNullParameter(it, "realm");
        ArrayList arrayList = this.ids;
        DownloadRepository downloadRepository = this.owner;
        downloadRepository.getClass();
        // The ids from the constructor choose which download rows are visited.
        RealmQuery queryByIds = DownloadRepository.queryDownloads(it, arrayList);
        Sort sort = Sort.DESCENDING;
        queryByIds.sort("supportsDownloadableContent", sort);
        RealmResults results = queryByIds.findAll();
        // Query the sorted results again to add the secondary sort order
        RealmQuery orderedQuery = results.where();
        // Among rows with equal supportsDownloadableContent, the one with the higher
        // orderWithinCourse comes first. For example, rows (true, 2), (false, 9) and (true, 5) are
        // visited as (true, 5), (true, 2), (false, 9).
        orderedQuery.sort(new String[]{"supportsDownloadableContent", "orderWithinCourse"}, new Sort[]{sort, sort});
        RealmResults results2 = orderedQuery.findAll();
        Iterator it3 = results2.iterator();
        while (it3.hasNext()) {
            RealmUnitDownload record = (RealmUnitDownload) it3.next();
            Ref.IntRef intRef = this.progress;
            // Every record is numbered, including those not re-queued. The Ref.IntRef is shared, so a
            // counter starting at 0 over three records sets 0, 1 and 2 and leaves 3 for the
            // caller.
            record.setRetryCount(intRef.element);
            // not_downloaded and paused_with_error_will_retry are always re-queued, and
            // completed_metadata_only only when includeMetadataOnly is false. A row already
            // queued, or in any other status, keeps its status.
            if (record.getStatus() == UnitDownloadStatusEnum.not_downloaded || record.getStatus() == UnitDownloadStatusEnum.paused_with_error_will_retry || (record.getStatus() == UnitDownloadStatusEnum.completed_metadata_only && !this.includeMetadataOnly)) {
                record.setStatus(UnitDownloadStatusEnum.queued);
            }
            // The counter goes up once per row after it is written, whether or not the status
            // changed.
            intRef.element++;
        }
        return Unit.INSTANCE;
    }
}
