package app.sync.tasks;

import io.reactivex.rxjava3.core.ObservableEmitter;

/**
 * Holds the emitter that UnitRealmSubscription registers as the change listener.
 */
public final class RealmChangeEmitter implements io.realm.E_2 {

    public final ObservableEmitter emitter;

    public RealmChangeEmitter(ObservableEmitter emitter) {
        this.emitter = emitter;
    }
}
