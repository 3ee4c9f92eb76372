/*
 * Serves the download rows of one unit id in two ways. emit sends a single findByUnitId snapshot
 * and completes. subscribe opens a default Realm, starts an async query on unitId and stores the
 * results in the owner's shared subscription field. It forwards each change through
 * RealmChangeEmitter and registers RealmListenerCancel to tear everything down on dispose. The
 * owner holds one subscription field, so a new subscribe replaces the earlier one.
 */
package app.sync.tasks;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import kotlin.jvm.internal.Intrinsics;
import reactive.CurrentValueSource;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class UnitRealmSubscription implements ObservableOnSubscribe, CurrentValueSource {
    /**
     * The value held in groupId is matched against the unitId column.
     */
    public final int groupId;
    public final DownloadRepository owner;

    public UnitRealmSubscription(DownloadRepository downloadRepository, int groupId) {
        this.owner = downloadRepository;
        this.groupId = groupId;
    }

    @Override
    public void emit(ObservableEmitter emitter) {
        emitter.onNext(this.owner.findByUnitId(this.groupId));
        emitter.onComplete();
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        DownloadRepository owner = this.owner;
        // Drop the listeners of a previous subscription before replacing it
        RealmResults realmSubscription = owner.subscription;
        if (realmSubscription != null) {
            realmSubscription.removeAllChangeListeners();
        }
        // Each subscription opens its own Realm instance, which RealmListenerCancel closes.
        Realm realm = Realm.getDefaultInstance();
        Intrinsics.checkNotNull(realm);
        RealmQuery where = DownloadRepository.queryDownloads(realm);
        where.equalTo("unitId", Integer.valueOf(this.groupId));
        // findAllAsync returns at once, and its rows reach the emitter through the change
        // listener.
        RealmResults results = where.findAllAsync();
        owner.subscription = results;
        RealmChangeEmitter listener = new RealmChangeEmitter(emitter);
        results.addChangeListener(listener);
        RealmListenerCancel cancel = new RealmListenerCancel(emitter, owner, realm);
        // Disposing the Observable runs the cancel, which completes the emitter and releases the
        // listener and the Realm.
        emitter.setCancellable(cancel);
    }
}
