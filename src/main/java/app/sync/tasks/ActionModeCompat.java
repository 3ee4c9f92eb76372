package app.sync.tasks;

import com.ixnolor.android.core.domain.entities.message.MessageFolder;
import io.realm.Realm;
import io.realm.RealmQuery;
import messages.MessageDb;

/** The stored messages (MessageDb rows), by folder; "all" holds every folder's. */
public final class ActionModeCompat {

    public static RealmQuery queryMessages(Realm realm, MessageFolder folder) {
        RealmQuery where = realm.where(MessageDb.class);
        if (folder != MessageFolder.all) {
            where.equalTo("folder", folder.name());
        }
        return where;
    }
}
