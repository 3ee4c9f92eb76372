/*
 * A Runnable that, when run, reports the code of the owner's Announcement payload to Reporter:
 * mode 0 passes 2, and every other mode passes 1.
 */
package app.startup;

import app.announcements.Announcement;
import app.holders.Holder;
import app.reporting.Reporter;

public final class DelayedAction implements Runnable {
    public final int mode;
    public final Holder owner;

    public DelayedAction(Holder owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                // The payload is cast to Announcement, so any other payload type throws
                // ClassCastException when the action runs.
                Reporter.report(((Announcement) this.owner.payload).code, 2);
                return;
            default:
                Reporter.report(((Announcement) this.owner.payload).code, 1);
                return;
        }
    }
}
