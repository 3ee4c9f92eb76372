package app.unit;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import messages.MessageDb;

/**
 * A Realm write of a repository, run through RealmExecutor. Kind 3 deletes the stored message with
 * the given id (the messages repository, once the server deleted it), then emits once and completes.
 */
public final class RepositoryTask implements Function1 {
    public final Object repository;
    public final int id;
    public final ObservableEmitter emitter;
    public final int kind;

    public RepositoryTask(Object repository, int id, ObservableEmitter emitter, int kind) {
        this.repository = repository;
        this.id = id;
        this.emitter = emitter;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj) {
        Realm realm = (Realm) obj;
        for (Object message : realm.where(MessageDb.class).equalTo("id", Integer.valueOf(id)).findAll().toArray()) {
            RealmObject.deleteFromRealm((RealmModel) message);
        }
        emitter.onNext(Unit.INSTANCE);
        emitter.onComplete();
        return Unit.INSTANCE;
    }
}
