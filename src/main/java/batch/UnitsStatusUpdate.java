/*
 * Invoked with an open Realm, looks up the download records stored for the unit ids and hands them
 * to the callback in one call, then returns Unit and drops whatever the callback returned.
 */
package batch;

import app.sync.tasks.DownloadRepository;
import io.realm.Realm;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Realm write: the callback changes the stored download records of the units, as one list. */
public final class UnitsStatusUpdate implements Function1 {
    public final DownloadRepository repository;
    public final List unitIds;
    public final Function1 callback;
    public final int kind;

    public UnitsStatusUpdate(DownloadRepository repository, List unitIds, Function1 callback, int kind) {
        this.repository = repository;
        this.unitIds = unitIds;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object realm) {
        // Copying into an ArrayList gives the callback a plain list instead of live query results,
        // but the records in it stay managed and are only readable while this Realm is open.
        callback.invoke(new ArrayList(DownloadRepository.queryDownloads((Realm) realm, unitIds).findAll()));
        return Unit.INSTANCE;
    }
}
