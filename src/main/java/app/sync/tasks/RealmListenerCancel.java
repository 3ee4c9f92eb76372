package app.sync.tasks;

import cancellation.Cancellable;
import database.RealmExecutor;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.realm.BaseRealm;
import io.realm.OrderedRealmCollectionImpl;
import io.realm.Realm;
import io.realm.log.RealmLog;

/**
 * Teardown for UnitRealmSubscription.subscribe; undoes the listener and the Realm opened there.
 */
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
        // Completes the stream before the listeners go, so subscribers see completion rather than
        // silence.
        this.emitter.onComplete();
        DownloadRepository downloadRepository = this.owner;
        OrderedRealmCollectionImpl realmSubscription = downloadRepository.subscription;
        if (realmSubscription != null) {
            BaseRealm subscriptionRealm = realmSubscription.baseRealm;
            if (subscriptionRealm.isClosed()) {
                RealmLog.warn("Calling removeChangeListener on a closed Realm %s, make sure to close all listeners before closing the Realm.",
                        subscriptionRealm.configuration.canonicalPath);
            }
            realmSubscription.osResults.removeAllListeners();
        }
        // Closes the instance opened in subscribe and clears the owner's subscription, so the next
        // subscribe has nothing to remove.
        RealmExecutor.close(this.realm);
        downloadRepository.subscription = null;
    }
}
