package restore;

import app.content.UserSessionManager;
import io.reactivex.rxjava3.functions.Action;

/** When a domain sign-in ends, the synchronizer goes back online unless it was offline before. */
public final class SyncStateRestorer implements Action {
    public final boolean wasOffline;
    public final UserSessionManager manager;

    public SyncStateRestorer(boolean wasOffline, UserSessionManager manager) {
        this.wasOffline = wasOffline;
        this.manager = manager;
    }

    @Override
    public void run() {
        if (!wasOffline) {
            manager.contentAndProgressSynchronizer.setOffline(false);
        }
    }
}
