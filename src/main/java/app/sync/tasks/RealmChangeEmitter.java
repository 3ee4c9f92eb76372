package app.sync.tasks;

import dispatch.Emitter;

/**
 * Holds the emitter that UnitRealmSubscription registers as the change listener.
 */
public final class RealmChangeEmitter implements io.realm.E_2 {

    public final Emitter emitter;

    public RealmChangeEmitter(Emitter emitter) {
        this.emitter = emitter;
    }
}
