package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

/**
 * One sync job of a session (launched by UnitSyncManager.startSyncJob): submits the unit updates and
 * views made offline, then waits an interval in PeriodicFlushTask, which starts the next job.
 */
public final class StartSessionCoroutine implements Function2 {
    public final UnitSyncManager manager;
    public final Ref.ObjectRef sessionId;

    public StartSessionCoroutine(UnitSyncManager manager, Ref.ObjectRef sessionId, Continuation completion) {
        this.manager = manager;
        this.sessionId = sessionId;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        new SyncTimerTask(manager, 0).run();
        new SyncTimerTask(manager, 1).run();
        return new PeriodicFlushTask(manager, sessionId).run((Continuation) continuation);
    }
}
