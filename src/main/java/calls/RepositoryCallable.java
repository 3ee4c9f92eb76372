/*
 * On subscription, reads the download records for the unit ids through RealmExecutor and emits
 * them as one list of detached copies, then completes, so each subscriber gets exactly one item.
 */
package calls;

import app.sync.tasks.DownloadRepository;
import database.RealmExecutor;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.realm.Realm;
import java.util.List;

/** Emits copies of the stored download records of the units, then completes. */
public final class RepositoryCallable implements ObservableOnSubscribe {
    public final DownloadRepository repository;
    public final int kind;
    public final List unitIds;

    public RepositoryCallable(DownloadRepository repository, int kind, List unitIds) {
        this.repository = repository;
        this.kind = kind;
        this.unitIds = unitIds;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        // copyFromRealm turns the records into unmanaged objects, so the emitted list stays
        // readable after the Realm is closed and on whatever thread the observer runs on.
        emitter.onNext(RealmExecutor.execute((Realm realm) -> realm.copyFromRealm(DownloadRepository.queryDownloads(realm, unitIds).findAll())));
        emitter.onComplete();
    }
}
