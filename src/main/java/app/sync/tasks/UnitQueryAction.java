/*
 * Runs one of three lookups on download rows keyed by a single int. Branch 0 deletes one row whose
 * unitId equals id. Branch 1 returns copies of all rows with that unitId. Any other branch returns
 * copies of all rows whose groupId equals id. Each returned row goes through
 * AppHelpers.copyUnitFields with null, and the result is an empty list when nothing matches.
 */
package app.sync.tasks;

import kotlin.collections.CollectionsKt;
import app.data.realm.RealmUnitDownload;
import kotlin.jvm.functions.Function1;
import app.helpers.AppHelpers;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import java.util.ArrayList;
import java.util.List;

public final class UnitQueryAction implements Function1 {
    public final int branch;
    /**
     * Compared with unitId in branches 0 and 1, and with groupId in every other branch.
     */
    public final int id;
    public final DownloadRepository owner;

    public UnitQueryAction(DownloadRepository downloadRepository, int id, int branch) {
        this.branch = branch;
        this.owner = downloadRepository;
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        List list;
        switch (this.branch) {
            case 0:
                Realm it = (Realm) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                DownloadRepository downloadRepository = this.owner;
                int unitId = this.id;
                downloadRepository.getClass();
                RealmQuery queryDownloads = DownloadRepository.queryDownloads(it);
                queryDownloads.equalTo("unitId", Integer.valueOf(unitId));
                RealmResults findAll = queryDownloads.findAll();
                // With no match nothing is deleted. With several matches, only the first in result
                // order is removed.
                RealmUnitDownload realmUnitDownload = (RealmUnitDownload) CollectionsKt.firstOrNull(findAll);
                if (realmUnitDownload != null) {
                    RealmObject.deleteFromRealm(realmUnitDownload);
                }
                return Unit.INSTANCE;
            case 1:
                Realm bgRealm = (Realm) obj;
                Intrinsics.checkNotNullParameter(bgRealm, "realm");
                DownloadRepository downloadRepository2 = this.owner;
                int unitId2 = this.id;
                downloadRepository2.getClass();
                RealmQuery queryDownloads2 = DownloadRepository.queryDownloads(bgRealm);
                queryDownloads2.equalTo("unitId", Integer.valueOf(unitId2));
                RealmResults results = queryDownloads2.findAll();
                // Presized to the number of matches.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(results, 10));
                Iterator it2 = results.iterator();
                while (it2.hasNext()) {
                    RealmUnitDownload download = (RealmUnitDownload) it2.next();
                    Intrinsics.checkNotNull(download);
                    arrayList.add(AppHelpers.copyUnitFields(download, null));
                }
                return arrayList;
            default:
                Realm bgRealm2 = (Realm) obj;
                Intrinsics.checkNotNullParameter(bgRealm2, "realm");
                DownloadRepository downloadRepository3 = this.owner;
                int groupId = this.id;
                downloadRepository3.getClass();
                RealmQuery queryDownloads3 = DownloadRepository.queryDownloads(bgRealm2);
                // The same copying as branch 1, filtered on groupId instead of unitId.
                queryDownloads3.equalTo("groupId", Integer.valueOf(groupId));
                RealmResults results2 = queryDownloads3.findAll();
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(results2, 10));
                Iterator it3 = results2.iterator();
                while (it3.hasNext()) {
                    RealmUnitDownload download2 = (RealmUnitDownload) it3.next();
                    Intrinsics.checkNotNull(download2);
                    arrayList2.add(AppHelpers.copyUnitFields(download2, null));
                }
                list = arrayList2;
                return list;
        }
    }
}
