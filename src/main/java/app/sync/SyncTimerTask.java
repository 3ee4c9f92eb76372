/*
 * Runs one of a UnitSyncManager's two pending-update submissions when its timer fires: mode 0
 * submits unit updates, and any other mode submits unit view updates.
 */
package app.sync;

import java.util.TimerTask;

public final class SyncTimerTask extends TimerTask {
    public final int mode;
    public final UnitSyncManager owner;

    public SyncTimerTask(UnitSyncManager unitSyncManager, int i) {
        this.mode = i;
        this.owner = unitSyncManager;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.owner.submitPendingUnitUpdates();
                return;
            default:
                this.owner.submitPendingUnitViewUpdates();
                return;
        }
    }
}
