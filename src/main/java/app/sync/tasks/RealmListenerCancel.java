/*
 * Runs when the Observable built by UnitRealmSubscription.subscribe is disposed. It completes the
 * emitter, removes the listeners from the owner's current subscription, closes the Realm opened
 * for that subscription and clears the owner's subscription field. Listeners are removed while the
 * Realm is still open.
 */
package app.sync.tasks;

import io.reactivex.rxjava3.functions.Cancellable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.realm.Realm;
import io.realm.RealmResults;

public final class RealmListenerCancel implements Cancellable {
    public final ObservableEmitter emitter;
    public final DownloadRepository owner;
    public final Realm realm;

    public RealmListenerCancel(ObservableEmitter emitter, DownloadRepository downloadRepository, Realm realm) {
        this.emitter = emitter;
        this.owner = downloadRepository;
        this.realm = realm;
    }

    @Override
    public final void cancel() {
        this.emitter.onComplete();
        DownloadRepository downloadRepository = this.owner;
        RealmResults realmSubscription = downloadRepository.subscription;
        if (realmSubscription != null) {
            realmSubscription.removeAllChangeListeners();
        }
        this.realm.close();
        downloadRepository.subscription = null;
    }
}
