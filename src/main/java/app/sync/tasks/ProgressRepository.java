package app.sync.tasks;

import com.ixnolor.android.core.domain.entities.message.MessageFolder;
import database.RealmExecutor;
import io.reactivex.rxjava3.core.Observable;
import io.realm.Realm;
import io.realm.RealmQuery;
import schedulers.AppSchedulers;
import schedulers.SchedulerProvider;

/**
 * The stored messages (MessageDb rows), read by folder on the io scheduler; a Koin single
 * (ServiceDefinitions 1).
 */
public final class ProgressRepository {
    public final SchedulerProvider schedulers;

    public ProgressRepository(SchedulerProvider schedulers) {
        this.schedulers = schedulers;
    }

    public static RealmQuery queryFolder(Realm realm, MessageFolder folder) {
        return ActionModeCompat.queryMessages(realm, folder);
    }

    /** The folder's stored messages, newest first, as one list; with an id, only that message. */
    public final Observable getMessages(MessageFolder folder, Integer id) {
        ActionModeCompat store = new ActionModeCompat();
        return Observable.create(emitter -> RealmExecutor.execute(new SyncRealmAction(store, id, folder, emitter, 1)))
                .subscribeOn(((AppSchedulers) schedulers).io());
    }

    /** The stored message with this id, looked up in the folder. */
    public final Observable loadFolder(MessageFolder folder, int id) {
        return getMessages(folder, id);
    }
}
