package app.sync.tasks;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.realm.RealmChangeListener;

/**
 * Holds the emitter that UnitRealmSubscription registers as the change listener.
 */
public final class RealmChangeEmitter implements RealmChangeListener {

    public final ObservableEmitter emitter;

    public RealmChangeEmitter(ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    /**
     * Each change of the watched downloads is passed on as the new list of rows.
     */
    @Override
    public void onChange(Object results) {
        this.emitter.onNext(results);
    }
}
