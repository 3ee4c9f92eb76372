package app.core;

import database.RealmExecutor;
import discussions.DiscussionDb;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * A read of a repository's store on subscription (DiscussionRepository, kind 9): the stored
 * discussions, as copies, once, then completion.
 */
public final class StoreTask implements ObservableOnSubscribe {
    public final Object store;
    public final int kind;
    public final Object argument;

    public StoreTask(Object store, int kind, Object argument) {
        this.store = store;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        emitter.onNext(RealmExecutor.execute(realm -> realm.copyFromRealm(realm.where(DiscussionDb.class).findAll())));
        emitter.onComplete();
    }
}
