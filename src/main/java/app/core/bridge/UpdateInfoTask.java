/*
 * Service task with two behaviours, picked by the constructor that is used. Kind 0 calls
 * requestUpdateInfo on the adapter's remote service and passes an InstallCallbackStub that shares
 * its TaskSource; if the binder call throws, the source fails. Kind 1 runs under the connector's
 * lock: it records the TaskSource as pending, attaches a cleanup listener, counts the connection
 * and submits the wrapped UpdateInfoTask. Owner and argument are plain Objects, cast according to
 * kind.
 */
package app.core.bridge;

import service.ServiceConnector;
import service.ServiceLogger;
import service.ServiceTask;

import cleanup.TaskCleanup;

import tasks.TaskSource;

import android.os.RemoteException;
import android.util.Log;

public final class UpdateInfoTask extends ServiceTask {
    public final int kind;
    public final Object owner;
    public final Object argument;
    public final TaskSource completer;

    /**
     * Kind 0: owner is the adapter and argument is the package name. The first TaskSource goes to
     * ServiceTask, and the second is the one completed or failed here.
     */
    public UpdateInfoTask(InfiniteAdapter owner, TaskSource completer, String argument, TaskSource completer2) {
        super(completer);
        this.kind = 0;
        this.owner = owner;
        this.argument = argument;
        this.completer = completer2;
    }

    /**
     * Kind 1: owner is the connector and argument is the UpdateInfoTask to submit once
     * registration is done.
     */
    public UpdateInfoTask(ServiceConnector owner, TaskSource completer, TaskSource completer2, UpdateInfoTask finishedRunnable) {
        super(completer);
        this.kind = 1;
        this.owner = owner;
        this.completer = completer2;
        this.argument = finishedRunnable;
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 0:
                {
                    TaskSource completionHandlerTask = this.completer;
                    String packageName = (String) this.argument;
                    InfiniteAdapter updater = (InfiniteAdapter) this.owner;
                    try {
                        // The stub holds the same TaskSource, so the remote reply can complete the
                        // caller's task.
                        updater.manager.service.requestUpdateInfo(
                                updater.context,
                                InfiniteAdapter.buildRequestParams(updater, packageName),
                                new InstallCallbackStub(updater, completionHandlerTask, packageName));
                    } catch (RemoteException e) {
                        ServiceLogger logger = InfiniteAdapter.logger;
                        Object[] args = {packageName};
                        logger.getClass();
                        // Level 6 is Log.ERROR; the message is formatted only when that level is
                        // enabled for the tag.
                        if (Log.isLoggable("PlayCore", 6)) {
                            Log.e("PlayCore", ServiceLogger.format(logger.tag,
                                    "requestUpdateInfo(%s)", args), e);
                        }
                        // Wrapping the checked RemoteException fails the task instead of throwing
                        // to the caller.
                        completionHandlerTask.fail(new RuntimeException(e));
                    }
                    return;
                }
            default:
                TaskSource completionHandlerTask2 = this.completer;
                // Holding the connector's lock keeps the pending-list update, counting and
                // submission together with respect to other callers.
                synchronized (((ServiceConnector) this.owner).lock) {
                    ServiceConnector connector = (ServiceConnector) this.owner;
                    UpdateInfoTask finishedCallback = (UpdateInfoTask) this.argument;
                    connector.pendingTasks.add(completionHandlerTask2);
                    // The TaskCleanup listener gets the connector and this source, so the
                    // connector is involved once the task finishes.
                    completionHandlerTask2.task.addListener(new TaskCleanup(connector, 1, completionHandlerTask2));
                    // getAndIncrement returns the count from before the increment. The message
                    // therefore appears for every request after the first: counts 0 then 1 log
                    // only the second time.
                    if (((ServiceConnector) this.owner).connectionCount.getAndIncrement() > 0) {
                        ((ServiceConnector) this.owner).logger.info("Already connected to the service.");
                    }
                    ServiceConnector.submit((ServiceConnector) this.owner, finishedCallback);
                }
                return;
        }
    }
}
