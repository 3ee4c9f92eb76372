/*
 * A Realm transaction body: given the open Realm, it finds the download record of unitId and
 * passes it to callback to change in place. With no record, the callback is not called.
 */
package updates;

import app.data.realm.RealmUnitDownload;
import app.sync.tasks.DownloadRepository;
import io.realm.Realm;
import java.util.Collections;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Realm write: the callback changes the stored download record of one unit (none: nothing changes). */
public final class UnitStatusUpdate implements Function1 {
    public final DownloadRepository repository;
    public final int unitId;
    public final Function1 callback;
    public final int kind;

    public UnitStatusUpdate(DownloadRepository repository, int unitId, Function1 callback, int kind) {
        this.repository = repository;
        this.unitId = unitId;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object realm) {
        // The query gets a one-id list and findFirst takes the first match, so the callback sees
        // at most one record.
        RealmUnitDownload record = (RealmUnitDownload) DownloadRepository.queryDownloads((Realm) realm, Collections.singletonList(unitId)).findFirst();
        if (record != null) {
            callback.invoke(record);
        }
        return Unit.INSTANCE;
    }
}
